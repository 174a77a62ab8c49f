package com.th.hc;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.th.hc.fragemnts.*;
import com.th.standin.CloudRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HcExploreTest {
    @Rule
    public CloudRule cloud = new CloudRule();

    interface Step { void run() throws Exception; }

    HcRun hc = new HcRun();

    void step(String name, Step s) {
        try {
            s.run();
            System.out.println("STEP " + name + " OK frames=" + hc.frames() + " top=" + hc.run.top());
        } catch (Throwable t) {
            System.out.println("STEP " + name + " FAIL " + t);
            t.printStackTrace(System.out);
            System.out.println("STEP " + name + " frames=" + hc.frames());
        }
    }

    @Test
    public void explore() {
        step("open", () -> hc.open());
        step("power", () -> hc.tap(hc.screen.findViewById(R.id.iv_openclose)));
        step("power2", () -> hc.tap(hc.screen.findViewById(R.id.iv_openclose)));
        step("power3", () -> hc.tap(hc.screen.findViewById(R.id.iv_openclose)));
        step("light-seg", () -> {
            LigthFragment f = hc.fragment(hc.screen, LigthFragment.class);
            hc.tap(f.mBinding.allCheck);
            hc.tap(f.mBinding.segmentView.findViewById(com.th.common.R.id.segment3));
            hc.tapRow(f.mBinding.rvCommonColor, 0);
        });
        step("light-bright", () -> {
            LigthFragment f = hc.fragment(hc.screen, LigthFragment.class);
            View bar = f.mBinding.volumeSeekBar;
            System.out.println("bar h=" + bar.getHeight() + " w=" + bar.getWidth());
            hc.touch(bar, bar.getWidth() / 2f, bar.getHeight() / 2f);
        });
        step("light-abs", () -> {
            LigthFragment f = hc.fragment(hc.screen, LigthFragment.class);
            View bar = f.mBinding.sbAbsBright;
            System.out.println("abs h=" + bar.getHeight() + " w=" + bar.getWidth());
            hc.touch(bar, bar.getWidth() / 2f, bar.getHeight() / 2f);
        });
        step("mode", () -> {
            hc.tab(1);
            ModelFragment f = hc.fragment(hc.screen, ModelFragment.class);
            System.out.println("pages=" + f.mBinding.viewpager.getAdapter().getCount());
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof SubModelFragment) {
                    RecyclerView rv = ((SubModelFragment) c).mBinding.rvModel;
                    System.out.println("sub " + c.getArguments() + " rows=" + rv.getAdapter().getItemCount() + " vis=" + ((SubModelFragment) c).isVisibleToUser());
                }
            }
            SubModelFragment sub = null;
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof SubModelFragment && ((SubModelFragment) c).isVisibleToUser()) sub = (SubModelFragment) c;
            }
            hc.tapRow(sub.mBinding.rvModel, 1);
        });
        step("music", () -> {
            hc.tab(2);
            MuiseFragment m = hc.fragment(hc.screen, MuiseFragment.class);
            m.mBinding.viewpager.setCurrentItem(1);
            hc.settle();
        });
        step("mic-fattern", () -> {
            MuiseFragment m = hc.fragment(hc.screen, MuiseFragment.class);
            MicrophoneFragment mic = null;
            for (androidx.fragment.app.Fragment c : m.getChildFragmentManager().getFragments()) if (c instanceof MicrophoneFragment) mic = (MicrophoneFragment) c;
            hc.tap(mic.mBinding.rlMicfattern);
            androidx.fragment.app.DialogFragment d = (androidx.fragment.app.DialogFragment) mic.getChildFragmentManager().findFragmentByTag("mMicFatternDialog");
            RecyclerView rv = d.getDialog().findViewById(R.id.recycle_direction);
            System.out.println("rhythms=" + rv.getAdapter().getItemCount());
            hc.tapRow(rv, 1);
            hc.tap(d.getDialog().findViewById(R.id.ll_sure));
        });
        step("mic-on", () -> {
            MuiseFragment m = hc.fragment(hc.screen, MuiseFragment.class);
            MicrophoneFragment mic = null;
            for (androidx.fragment.app.Fragment c : m.getChildFragmentManager().getFragments()) if (c instanceof MicrophoneFragment) mic = (MicrophoneFragment) c;
            hc.tap(mic.mBinding.micRecord);
            for (int i = 0; i < 20; i++) com.project.huancaiapp.AppRun.pause();
        });
        step("diy", () -> {
            hc.tab(3);
            DiyFragment d = hc.fragment(hc.screen, DiyFragment.class);
            hc.tap(d.mBinding.llAdddynamic);
        });
        step("diy-add", () -> {
            Activity a = hc.run.top();
            hc.tap(a.findViewById(R.id.tv_other));
            androidx.fragment.app.DialogFragment dlg = (androidx.fragment.app.DialogFragment)
                    ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("mEditNametDialog");
            ((android.widget.EditText) dlg.getDialog().findViewById(com.th.common.R.id.et_name)).setText("Party");
            hc.tap(dlg.getDialog().findViewById(com.th.common.R.id.ll_sure));
            hc.tap(a.findViewById(R.id.tv_startlook));
            hc.tap(a.findViewById(R.id.ll_sureadd));
            System.out.println("saved=" + com.th.common.storage.DBManager.get().getDiyAddModeDataDao().loadAll());
        });
        step("diy-send", () -> {
            DiyFragment d = hc.fragment(hc.screen, DiyFragment.class);
            System.out.println("diy rows=" + d.mBinding.recycleDiy.getAdapter().getItemCount());
            hc.idle(300); hc.tap(d.mBinding.recycleDiy.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_equip));
        });
        step("timer", () -> hc.tab(4));
        step("alarm", () -> {
            TimeFragment t = hc.fragment(hc.screen, TimeFragment.class);
            hc.tap(t.mBinding.inOpenlight.layout);
            androidx.fragment.app.DialogFragment dlg = (androidx.fragment.app.DialogFragment) t.getChildFragmentManager().getFragments().get(0);
            System.out.println("dialog " + dlg);
            hc.tap(dlg.getDialog().findViewById(com.th.common.R.id.tv_confirm));
        });
        step("countdown", () -> {
            TimeFragment t = hc.fragment(hc.screen, TimeFragment.class);
            hc.tap(t.mBinding.switchCountdown);
            android.app.Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            System.out.println("dlg " + dlg + " showing=" + dlg.isShowing());
            android.widget.NumberPicker min = dlg.findViewById(R.id.min);
            System.out.println("min value=" + min.getValue() + " h=" + min.getHeight());
            min.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_DOWN));
            min.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DPAD_DOWN));
            hc.settle();
            System.out.println("min value after key=" + min.getValue());
            hc.tap(dlg.findViewById(R.id.tv_sure));
        });
        step("timing-dialog", () -> {
            TimeFragment t = hc.fragment(hc.screen, TimeFragment.class);
            hc.tap(t.mBinding.rlTiming);
            System.out.println("children " + t.getChildFragmentManager().getFragments());
        });
        step("deviceinfo", () -> hc.tap(hc.screen.findViewById(com.th.common.R.id.iv_right)));
        step("rename", () -> {
            androidx.fragment.app.FragmentActivity a = (androidx.fragment.app.FragmentActivity) hc.run.top();
            hc.tap(a.findViewById(R.id.rl_rightname));
            androidx.fragment.app.DialogFragment dlg = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mEditNametDialog");
            ((android.widget.EditText) dlg.getDialog().findViewById(com.th.common.R.id.et_name)).setText("Desk");
            hc.tap(dlg.getDialog().findViewById(com.th.common.R.id.ll_sure));
            System.out.println("db=" + com.th.common.storage.DBManager.get().getBlueEquiDao().loadAll());
        });
        step("pixels", () -> {
            androidx.fragment.app.FragmentActivity a = (androidx.fragment.app.FragmentActivity) hc.run.top();
            hc.tap(a.findViewById(R.id.rl_lightnum));
            androidx.fragment.app.DialogFragment dlg = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mLightDialog");
            hc.tap(dlg.getDialog().findViewById(R.id.ll_sure));
            androidx.fragment.app.DialogFragment wheel = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mNumWheelDialog");
            android.widget.NumberPicker w = wheel.getDialog().findViewById(R.id.wheelview);
            System.out.println("wheel value=" + w.getValue());
            w.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_DOWN));
            w.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DPAD_DOWN));
            hc.settle();
            System.out.println("wheel value after=" + w.getValue());
            hc.tap(wheel.getDialog().findViewById(R.id.ll_sure));
        });
    }
}
