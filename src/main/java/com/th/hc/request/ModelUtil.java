/*
 * Fetches mode data with EasyHttp JSON POSTs, then either caches it in DBManager tables or hands
 * it to a RequestCallback. Every body starts from one shared map of API language, trimmed app
 * version and device pid, and the list request adds paging fields. Rhythm and DIY-type results
 * replace their tables wholesale. On failure or null data the code falls back to bundled asset
 * JSON, but only when the local table is still empty. Mode classes and mode lists skip the
 * database and go straight to the caller, with null standing for both failure and no data.
 */
package com.th.hc.request;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.listener.OnHttpListener;
import com.th.common.bean.DeviceListBean;
import com.th.common.bean.DiyListQoListBean;
import com.th.common.bean.MusicListBean;
import com.th.common.bean.PhoneListBean;
import com.th.common.http.model.HttpData;
import com.th.common.http.model.HttpListData;
import com.th.common.interfaces.RequestCallback;
import com.th.common.storage.DBManager;
import com.th.common.utils.AppUtils;
import com.th.common.utils.PidUtil;
import com.th.common.utils.StringUtils;
import com.th.hc.api.DiyTypeApi;
import com.th.hc.api.ModeClassApi;
import com.th.hc.api.ModeListApi;
import com.th.hc.api.RhythmApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModelUtil {
    /**
     * Lazily created single instance, assigned only inside getInstance while the class lock is
     * held.
     */
    private static ModelUtil modelUtil;

    private ModelUtil() {
    }

    /**
     * Takes the class lock on every call, so the null check and the creation cannot interleave and
     * all threads receive the same object.
     */
    public static ModelUtil getInstance() {
        synchronized (ModelUtil.class) {
            if (modelUtil == null)
                modelUtil = new ModelUtil();
        }
        return modelUtil;
    }

    /**
     * Builds the base body shared by every request from the PidUtil pid, the API language and the
     * app version name. A new map is returned on each call, so callers can add keys without
     * touching other requests.
     */
    private HashMap<String, Object> getModelParamMap(int equiptype) {
        String pid = PidUtil.INSTANCE.getPid();
        Log.e("JoyLight", "equipType=" + equiptype + "---pid=" + pid);
        String version = AppUtils.INSTANCE.getAppVersionName(false);
        // Keeps only the text before the first hyphen, so a version name such as 2.4.0-beta is
        // sent as 2.4.0; a name without a hyphen passes unchanged.
        if (version.contains("-"))
            version = version.substring(0, version.indexOf("-"));

        HashMap<String, Object> map = new HashMap<>();
        map.put("appLanguage", AppUtils.INSTANCE.getHttpApiLanguageParam());
        map.put("versionNumber", version);
        map.put("devicePid", pid);
        return map;
    }

    /**
     * Extends the base map with paging: the page as given, the class id, and a fixed page size of
     * 20.
     */
    private HashMap<String, Object> getModelPageListParam(int modelClassId, int page, int equiptype) {
        HashMap<String, Object> map = getModelParamMap(equiptype);
        map.put("page", page);
        map.put("modelClassId", modelClassId);
        map.put("limit", 20);
        return map;
    }

    /**
     * 节奏模式
     */
    public void requestRhythmMode(LifecycleOwner lifecycleOwner, int equiptype) {
        // The request is bound to lifecycleOwner. Non-null data replaces the three rhythm tables,
        // while null data or any failure falls back to loadLocalRhythm, which keeps rows that are
        // already stored.
        EasyHttp.post(lifecycleOwner).api(new RhythmApi())
                .body(new JsonBody(getModelParamMap(equiptype)))
                .request(new OnHttpListener<HttpData<RhythmApi.DataBean>>() {
                    @Override
                    public void onSucceed(HttpData<RhythmApi.DataBean> result) {
                        if (result.getData() != null) {
                            saveRhythmApiData(result.getData());
                        } else {
                            loadLocalRhythm();
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        loadLocalRhythm();
                    }
                });
    }

    /**
     * Seeds the rhythm tables from the bundled hc_rhythm_model.json asset only when the phone list
     * table has no rows, so earlier server data survives a failed request. Only the phone table is
     * checked. The music and device tables are taken to be filled alongside it, since
     * saveRhythmApiData always writes all three together.
     */
    private void loadLocalRhythm() {
        List<PhoneListBean> phoneListBeans = DBManager.get().getPhoneListBeanDao().loadAll();
        if (phoneListBeans.isEmpty()) {
            String localData = StringUtils.readAssets2String("hc_rhythm_model.json");
            RhythmApi.DataBean theaterApiByIdRes = new Gson().fromJson(localData, RhythmApi.DataBean.class);
            saveRhythmApiData(theaterApiByIdRes);
            Log.e("JoyLight", "使用本地--loadLocalRhythm---");
        }
    }

    /**
     * Replaces all cached rhythm data by copying each server item into its table's own bean type.
     * The three lists must be non-null, because size() is called on each of them. A null direction
     * list on an item is stored as an empty list.
     */
    private void saveRhythmApiData(RhythmApi.DataBean data) {
        List<RhythmApi.RhythmBean> phoneListData = data.getPhoneList();
        List<RhythmApi.RhythmBean> musicListData = data.getMusicList();
        List<RhythmApi.RhythmBean> deviceListData = data.getDeviceList();
        // Clearing all three tables before inserting ensures entries missing from the new data do
        // not linger beside fresh ones.
        DBManager.get().getPhoneListBeanDao().deleteAll();
        DBManager.get().getMusicListBeanDao().deleteAll();
        DBManager.get().getDeviceListBeanDao().deleteAll();

        // For each phone entry, the direction sub-list is copied field by field into the nested
        // bean, then stored with the entry via insertOrReplace, so a row with an existing key is
        // overwritten.
        for (int i = 0; i < phoneListData.size(); i++) {
            List<PhoneListBean.RhythmModelDirectionBean> mPhoneData = new ArrayList<>();
            List<RhythmApi.RhythmBean.RhythmModelDirectionBean> rhythmModelDirection = phoneListData.get(i).getRhythmModelDirection();
            if (rhythmModelDirection != null) {
                for (int j = 0; j < rhythmModelDirection.size(); j++) {
                    PhoneListBean.RhythmModelDirectionBean mRhythmModelDirectionBean = new PhoneListBean.RhythmModelDirectionBean();
                    mRhythmModelDirectionBean.setRhythmId(rhythmModelDirection.get(j).getRhythmId());
                    mRhythmModelDirectionBean.setRhythmName(rhythmModelDirection.get(j).getRhythmName());
                    mRhythmModelDirectionBean.setRhythmOrder(rhythmModelDirection.get(j).getRhythmOrder());
                    mRhythmModelDirectionBean.setRhythmType(rhythmModelDirection.get(j).getRhythmType());
                    mPhoneData.add(mRhythmModelDirectionBean);
                }
            }


            PhoneListBean mPhoneListBean = new PhoneListBean();
            mPhoneListBean.setRhythmId(phoneListData.get(i).getRhythmId());
            mPhoneListBean.setRhythmName(phoneListData.get(i).getRhythmName());
            mPhoneListBean.setRhythmOrder(phoneListData.get(i).getRhythmOrder());
            mPhoneListBean.setRhythmType(phoneListData.get(i).getRhythmType());
            mPhoneListBean.setRhythmModelDirection(mPhoneData);
            DBManager.get().getPhoneListBeanDao().insertOrReplace(mPhoneListBean);
        }
        // Same copy as above for the music list, into MusicListBean.
        for (int i = 0; i < musicListData.size(); i++) {
            List<MusicListBean.RhythmModelDirectionBean> mRhythmModelData = new ArrayList<>();
            List<RhythmApi.RhythmBean.RhythmModelDirectionBean> rhythmModelDirection = musicListData.get(i).getRhythmModelDirection();
            if (rhythmModelDirection != null) {
                for (int j = 0; j < rhythmModelDirection.size(); j++) {
                    MusicListBean.RhythmModelDirectionBean mRhythmModelDirectionBean = new MusicListBean.RhythmModelDirectionBean();
                    mRhythmModelDirectionBean.setRhythmId(rhythmModelDirection.get(j).getRhythmId());
                    mRhythmModelDirectionBean.setRhythmName(rhythmModelDirection.get(j).getRhythmName());
                    mRhythmModelDirectionBean.setRhythmOrder(rhythmModelDirection.get(j).getRhythmOrder());
                    mRhythmModelDirectionBean.setRhythmType(rhythmModelDirection.get(j).getRhythmType());
                    mRhythmModelData.add(mRhythmModelDirectionBean);
                }
            }


            MusicListBean mMusicListBean = new MusicListBean();
            mMusicListBean.setRhythmId(musicListData.get(i).getRhythmId());
            mMusicListBean.setRhythmName(musicListData.get(i).getRhythmName());
            mMusicListBean.setRhythmOrder(musicListData.get(i).getRhythmOrder());
            mMusicListBean.setRhythmType(musicListData.get(i).getRhythmType());
            mMusicListBean.setRhythmModelDirection(mRhythmModelData);
            DBManager.get().getMusicListBeanDao().insertOrReplace(mMusicListBean);
        }
        // Same copy again for the device list, into DeviceListBean.
        for (int i = 0; i < deviceListData.size(); i++) {
            List<DeviceListBean.RhythmModelDirectionBean> mDeviceData = new ArrayList<>();
            List<RhythmApi.RhythmBean.RhythmModelDirectionBean> rhythmModelDirection = deviceListData.get(i).getRhythmModelDirection();
            if (rhythmModelDirection != null) {
                for (int j = 0; j < rhythmModelDirection.size(); j++) {
                    DeviceListBean.RhythmModelDirectionBean mRhythmModelDirectionBean = new DeviceListBean.RhythmModelDirectionBean();
                    mRhythmModelDirectionBean.setRhythmId(rhythmModelDirection.get(j).getRhythmId());
                    mRhythmModelDirectionBean.setRhythmName(rhythmModelDirection.get(j).getRhythmName());
                    mRhythmModelDirectionBean.setRhythmOrder(rhythmModelDirection.get(j).getRhythmOrder());
                    mRhythmModelDirectionBean.setRhythmType(rhythmModelDirection.get(j).getRhythmType());
                    mDeviceData.add(mRhythmModelDirectionBean);
                }
            }


            DeviceListBean mDeviceListBean = new DeviceListBean();
            mDeviceListBean.setRhythmId(deviceListData.get(i).getRhythmId());
            mDeviceListBean.setRhythmName(deviceListData.get(i).getRhythmName());
            mDeviceListBean.setRhythmOrder(deviceListData.get(i).getRhythmOrder());
            mDeviceListBean.setRhythmType(deviceListData.get(i).getRhythmType());
            mDeviceListBean.setRhythmModelDirection(mDeviceData);
            DBManager.get().getDeviceListBeanDao().insertOrReplace(mDeviceListBean);
        }

    }

    /**
     * Same pattern as the rhythm request. Non-null data replaces the DIY type table; null data or
     * a failure falls back to loadLocalDiyType. A non-null but empty list still goes through
     * saveDiyType, which clears the table and inserts nothing.
     */
    public void requestDiyType(LifecycleOwner lifecycleOwner, int equiptype) {
        EasyHttp.post(lifecycleOwner).api(new DiyTypeApi())
                .body(new JsonBody(getModelParamMap(equiptype)))
                .request(new OnHttpListener<HttpData<List<DiyTypeApi.DiyListQoListBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<DiyTypeApi.DiyListQoListBean>> result) {
                        //DIY类型
                        if (result.getData() != null) {
                            List<DiyTypeApi.DiyListQoListBean> data = result.getData();
                            saveDiyType(data);
                        } else {
                            loadLocalDiyType();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        loadLocalDiyType();
                    }
                });

    }

    /**
     * Parses the hc_diy_type.json asset and saves it only when the DIY table is empty. The
     * TypeToken is needed because Gson cannot recover the element type of a generic List from a
     * plain class literal.
     */
    private void loadLocalDiyType() {
        List<DiyListQoListBean> phoneListBeans = DBManager.get().getDiyListQoListBeanDao().loadAll();
        if (phoneListBeans.isEmpty()) {
            String localData = StringUtils.readAssets2String("hc_diy_type.json");
            Type type = new TypeToken<ArrayList<DiyTypeApi.DiyListQoListBean>>() {
            }.getType();
            List<DiyTypeApi.DiyListQoListBean> theaterApiByIdRes = new Gson().fromJson(localData, type);
            saveDiyType(theaterApiByIdRes);
            Log.e("JoyLight", "使用本地--loadLocalDiyType---");
        }
    }

    /**
     * Clears the table, then copies each item and its direction map into a DiyListQoListBean.
     * getDiyDirectionMap must be non-null for every item, since its getters are called on it
     * directly.
     */
    private void saveDiyType(List<DiyTypeApi.DiyListQoListBean> data) {
        DBManager.get().getDiyListQoListBeanDao().deleteAll();
        for (DiyTypeApi.DiyListQoListBean datum : data) {

            DiyListQoListBean.DiyDirectionMapBean diyTypeBean = new DiyListQoListBean.DiyDirectionMapBean();
            diyTypeBean.setDiyReverse(datum.getDiyDirectionMap().getDiyReverse());
            diyTypeBean.setDiyExtroversion(datum.getDiyDirectionMap().getDiyExtroversion());
            diyTypeBean.setDiyForward(datum.getDiyDirectionMap().getDiyForward());
            diyTypeBean.setDiyIntrovert(datum.getDiyDirectionMap().getDiyIntrovert());


            DiyListQoListBean mDiyListQoListBean = new DiyListQoListBean();
            mDiyListQoListBean.setDiyId(datum.getDiyId());
            mDiyListQoListBean.setDiyIcon(datum.getDiyIcon());
            mDiyListQoListBean.setDiyName(datum.getDiyName());
            mDiyListQoListBean.setDiyNumber(datum.getDiyNumber());
            mDiyListQoListBean.setDiyOrder(datum.getDiyOrder());
            mDiyListQoListBean.setDiyNumberMin(datum.getDiyNumberMin());
            mDiyListQoListBean.setDiyDirectionMap(diyTypeBean);
            DBManager.get().getDiyListQoListBeanDao().insertOrReplace(mDiyListQoListBean);
        }
    }

    /**
     * Passes the mode classes to callback without caching them. A null list, an empty list and a
     * failed request all produce callback.result(null), so the caller only needs one null check.
     */
    public void requestModelClass(LifecycleOwner lifecycleOwner, int equiptype, RequestCallback<List<ModeClassApi.DataBean>> callback) {
        EasyHttp.post(lifecycleOwner).api(new ModeClassApi())
                .body(new JsonBody(getModelParamMap(equiptype)))
                .request(new OnHttpListener<HttpData<List<ModeClassApi.DataBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<ModeClassApi.DataBean>> result) {
                        if (result.getData() == null || result.getData().isEmpty()) {
                            callback.result(null);
                        } else
                            callback.result(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.result(null);
                    }
                });
    }

    /**
     * Requests one page of up to 20 modes for modelClassId and hands the paging wrapper from
     * getData to callback unchanged. Unlike the other requests, a null result object is also
     * checked. A null result, null data or a failure all give null, and there is no local
     * fallback.
     */
    public void requestModelList(LifecycleOwner lifecycleOwner, int modelClassId, int page, int equiptype, RequestCallback<HttpListData.ListBean<ModeListApi.DataBean>> callback) {
        EasyHttp.post(lifecycleOwner).api(new ModeListApi())
                .body(new JsonBody(getModelPageListParam(modelClassId, page, equiptype)))
                .request(new OnHttpListener<HttpListData<ModeListApi.DataBean>>() {
                    @Override
                    public void onSucceed(HttpListData<ModeListApi.DataBean> result) {
                        if (result == null || result.getData() == null) {
                            callback.result(null);
                        } else
                            callback.result(result.getData());

                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.result(null);
                    }
                });
    }
}
