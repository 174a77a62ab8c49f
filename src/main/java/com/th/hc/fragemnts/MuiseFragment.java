/*
 * Shows a two-page tabbed pager, song and microphone, whose pages come from this fragment acting
 * as the adapter's TabPagerListener. initView runs on first visibility only: it wires the adapter,
 * restyles the selected tab, and stops audio when the second page is chosen. When the fragment
 * becomes invisible, a delayed check stops the AudioPlayer and posts a "stopMic" BlueMessage on
 * EventBus, but only if the app is still in the foreground.
 */
package com.th.hc.fragemnts;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.th.common.CaiApplication;
import com.th.common.base.BaseBindingLifeFragment;
import com.th.common.bean.BlueMessage;
import com.th.common.service.AudioPlayer;
import com.th.common.utils.ThreadUtils;
import com.th.hc.R;
import com.th.hc.adapters.CommonTabPagerAdapter;
import com.th.hc.databinding.FragmentMuiseBinding;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class MuiseFragment extends BaseBindingLifeFragment<FragmentMuiseBinding> implements CommonTabPagerAdapter.TabPagerListener {
    /**
     * Instance method returning a new fragment with "position" stored in its arguments.
     */
    public MuiseFragment newInstance(int position) {
        MuiseFragment mFragment = new MuiseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        mFragment.setArguments(bundle);
        return mFragment;
    }
    @Override
    public FragmentMuiseBinding initViewBinding(LayoutInflater inflater) {
        return FragmentMuiseBinding .inflate(inflater);
    }

    @Override
    public void onVisibleFirst() {
        super.onVisibleFirst();
        initView();
    }



    private void initView() {
        // The page count of 2 must match the two titles. The first title has a trailing space
        // appended.
        CommonTabPagerAdapter pagerAdapter = new CommonTabPagerAdapter(getChildFragmentManager(), 2, Arrays.asList(getString(R.string.song)+" ",getString(R.string.microphone)), mContext);
        pagerAdapter.setListener(this);
        mBinding.viewpager.setAdapter(pagerAdapter);
        // The listener is added before setupWithViewPager so it receives the selection made when
        // tabs are attached.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // TextView.setTextSize(float) uses sp units, so the selected tab's label is drawn
                // at 15sp in the layout_tab view. Unselecting sets the custom view back to null,
                // restoring the default tab look.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
                TextView tv_tab = (TextView) inflate.findViewById(R.id.tab_item_textview);
                tv_tab.setTextSize(15);
                tv_tab.setText(tab.getText());
                tab.setCustomView(tv_tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
        mBinding.tabLayout.setTabIndicatorFullWidth(false);

        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Moving to page 1, the microphone tab, stops any song playing. requestLayout then
                // re-measures the pager for the new page.
                if (position==1){
                    AudioPlayer.get().stopPlayer();
                }
                mBinding.viewpager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public Fragment getFragment(int pos) {
        Log.e("JoyLight", getClass().getSimpleName() + "---getFragment--" + pos);
        if (pos == 0) {
            return new SongFragment().newInstance(pos);
        }
        MicrophoneFragment mMicrophone = new MicrophoneFragment().newInstance(pos);
        return mMicrophone;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // The check runs 800 ms after the fragment is hidden, so it reads isBackground at that
        // later moment. If the app is in the background by then, neither the player nor the
        // microphone is stopped.
        ThreadUtils.runOnUiThreadDelayed(()->{
            if (!CaiApplication.getInstance().isBackground()) {//在本应用内
                Log.e("JoyLight", "isVisibleToUser===离开页面");
                AudioPlayer.get().stopPlayer();
                BlueMessage mBlueMessage = new BlueMessage();
                mBlueMessage.setType("stopMic");
                EventBus.getDefault().post(mBlueMessage);
            }
        },800);
    }
}
