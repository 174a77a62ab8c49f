/*
 * Builds the model-class tab pager for the current pid, first from stored or bundled data and then
 * from a server response. When the view is created, loadLocal reads the pid's ModelTab rows from
 * DBManager. If there are none, it parses a bundled JSON asset instead and stores it through
 * saveModelClass. On first visibility, the fragment requests the classes for the equipment type
 * and hands any non-null result to saveModelClass with showLocal false, which replaces the pid's
 * rows and rebuilds the pager. Both paths end in ViewExtKt.initFragment plus setupWithViewPager,
 * so the latest call decides which tabs are shown.
 */
package com.th.hc.fragemnts;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.th.common.base.BaseBindingLifeFragment;
import com.th.common.bean.ModelTab;
import com.th.common.ext.ViewExtKt;
import com.th.common.storage.DBManager;
import com.th.common.utils.PidUtil;
import com.th.common.utils.ScreenUtils;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.StringUtils;
import com.th.hc.R;
import com.th.hc.activity.EquipmentMessageActivity;
import com.th.hc.api.ModeClassApi;
import com.th.hc.databinding.FragmentModelBinding;
import com.th.hc.request.ModelUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ModelFragment extends BaseBindingLifeFragment<FragmentModelBinding> {
    /**
     * Instance method that returns a new fragment rather than configuring this one, with the
     * position stored under the "position" argument key.
     */
    public ModelFragment newInstance(int position) {
        ModelFragment mFragment = new ModelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public FragmentModelBinding initViewBinding(LayoutInflater inflater) {
        return FragmentModelBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs at view creation, before onVisibleFirst, so stored or bundled tabs fill the pager
        // before the remote request can replace them.
        loadLocal();
    }

    @Override
    public void onVisibleFirst() {
        super.onVisibleFirst();
        Log.e("JoyLight", "ScreenXY-----" + ScreenUtils.getScreenWidth() + "---" + ScreenUtils.getScreenHeight());
        // Passes false to the pager's setScanScroll.
        mBinding.viewpager.setScanScroll(false);
        // Posted to the tab layout's queue so resetVpHeight runs after the pass that gives the
        // host views real heights; run directly, getHeight would likely return 0.
        mBinding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                resetVpHeight();
            }
        });
        // A null response leaves the locally built tabs in place; only non-null data goes through
        // saveModelClass, whose remote path deletes the pid's stored rows first.
        ModelUtil.getInstance().requestModelClass(this, SharedPreferencesUtility.getEquiptype(), data -> {
            if (data != null) {
                saveModelClass(data, false);
            }
        });
    }

    private void loadLocal() {
        List<ModelTab> modelTabList = DBManager.get().loadModelTabByPid(PidUtil.INSTANCE.getPid());
        // An empty table means nothing has been stored for this pid yet, so the bundled asset
        // seeds both the pager and the database.
        if (modelTabList.isEmpty()) {
            String localData;
            // The pid is compared case-insensitively, so "p01a" also selects the
            // hc_model_class_yh.json asset.
            if ("P01A".equalsIgnoreCase(PidUtil.INSTANCE.getPid())) {
                localData = StringUtils.readAssets2String("hc_model_class_yh.json");
            } else {
                localData = StringUtils.readAssets2String("hc_model_class.json");
            }
            // A missing or empty asset string leaves the pager unset until the remote call
            // answers.
            if (!TextUtils.isEmpty(localData)) {
                Type listType = new TypeToken<ArrayList<ModeClassApi.DataBean>>() {
                }.getType();
                List<ModeClassApi.DataBean> dataList = new Gson().fromJson(localData, listType);
                saveModelClass(dataList, true);
            }
        } else {
            List<String> vpTitle = new ArrayList<>();
            List<Fragment> vpFragment = new ArrayList<>();
            for (ModelTab modelTab : modelTabList) {
                vpTitle.add(modelTab.getModelClassName());
                SubModelFragment modelFragment = new SubModelFragment();
                Bundle data = new Bundle();
                data.putInt("modelClassId", modelTab.getModelClassId());
                data.putInt("isFireworks", modelTab.getModelClassFireworks());
                // Tabs rebuilt from stored rows are always flagged showLocalData true.
                data.putBoolean("showLocalData", true);
                modelFragment.setArguments(data);
                vpFragment.add(modelFragment);
            }
            ViewExtKt.initFragment(mBinding.viewpager, getChildFragmentManager(), vpFragment, vpTitle);
            mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
        }
    }

    /**
     * @param showLocal 是否为本地数据加载
     */
    private void saveModelClass(List<ModeClassApi.DataBean> data, Boolean showLocal) {
        //远程数据
        if (!showLocal) {
            // Deletion happens only for a non-empty remote list, so the inserts below replace the
            // pid's rows rather than duplicating them. An empty remote list keeps the stored rows
            // and inserts nothing, but initFragment is still called with empty lists. The local
            // path never deletes; loadLocal only calls it when the table is empty.
            if (!data.isEmpty()) {
                DBManager.get().deleteModelTabByPid(PidUtil.INSTANCE.getPid());
            }
        }
        List<String> vpTitle = new ArrayList<>();
        List<Fragment> vpFragment = new ArrayList<>();
        for (ModeClassApi.DataBean datum : data) {
            ModelTab bean = new ModelTab();
            bean.setModelClassId(datum.getModelClassId());
            bean.setModelClassName(datum.getModelClassName());
            bean.setModelClassTime(datum.getModelClassTime());
            bean.setModelClassFireworks(datum.getModelClassFireworks());
            bean.setPid(PidUtil.INSTANCE.getPid());
            // Inserts happen on both paths, so a parsed asset is written to the database and read
            // back by loadLocal on the next view creation.
            DBManager.get().getModelTabDao().insert(bean);
            vpTitle.add(datum.getModelClassName());
            SubModelFragment modelFragment = new SubModelFragment();
            Bundle data2 = new Bundle();
            data2.putInt("modelClassId", datum.getModelClassId());
            data2.putInt("isFireworks", datum.getModelClassFireworks());
            data2.putBoolean("showLocalData", showLocal);
            modelFragment.setArguments(data2);
            vpFragment.add(modelFragment);
        }
        ViewExtKt.initFragment(mBinding.viewpager, getChildFragmentManager(), vpFragment, vpTitle);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
    }

    /**
     * Sizes the pager to fill the space left in the host activity, read from its views. The host
     * must be an EquipmentMessageActivity or the cast throws.
     */
    private void resetVpHeight() {
        View layout = ((EquipmentMessageActivity) getActivity()).findViewById(R.id.layout);
        View layoutToolbar = ((EquipmentMessageActivity) getActivity()).findViewById(R.id.layout_toolbar);
        View llTabContainer = ((EquipmentMessageActivity) getActivity()).findViewById(R.id.ll_tab_container);
        ViewGroup.LayoutParams layoutParams = mBinding.viewpager.getLayoutParams();
        // Layout 2000, toolbar 150, tab container bottom 300, 15dp = 45 at density 3, llLayout 100
        // gives 2000 − 150 − 300 − 45 − 100 = 1405 px.
        layoutParams.height = layout.getHeight() - layoutToolbar.getHeight() - llTabContainer.getBottom() - ScreenUtils.dp2px(15) - mBinding.llLayout.getHeight();
        mBinding.viewpager.setLayoutParams(layoutParams);
    }
}
