/*
 * Process-wide access point to the app's greenDAO storage: init opens "database.db" through the
 * upgrade helper, creates one DaoSession and caches each DAO from it. Callers then use the getters
 * or the query helpers, which wrap query builders and mostly return the first matching row or
 * null. init must run before any of these, because until then every DAO field is null. userSignOut
 * and clearWifiDevice combine database changes with token, WebSocket, BLE and EventBus calls, and
 * they remove devices and groups depending on their type values.
 */
package com.th.common.storage;

import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDeviceFilter;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.bean.ModelItem;
import com.th.common.bean.ModelListQoListBean;
import com.th.common.bean.ModelTab;
import com.th.common.bean.UserBean;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.DBDeviceUtil;
import com.th.common.utils.MyGreenDaoUpgradeOpenHelper;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.wifi.WifiControlManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;

public class DBManager {

    /**
     * All DAO fields stay null until init is called; they are then taken from the same DaoSession.
     */
    private BlueEquiDao blueEquiDao;
    private AppModelSQLDao appModelSQLDao;
    private MusicDao musicDao;
    private DeviceListBeanDao deviceListBeanDao;
    private DiyListQoListBeanDao diyListQoListBeanDao;
    private ModelListQoListBeanDao modelListQoListBeanDao;
    private MusicListBeanDao musicListBeanDao;
    private PhoneListBeanDao phoneListBeanDao;
    private QCColorBeanDao qcColorBeanDao;
    private QCSceneColorBeanDao qcSceneColorBeanDao;
    private DiyAddModeDataDao diyAddModeDataDao;
    private EquipeGroupBeanDao equipeGroupBeanDao;
    private UserBeanDao userBeanDao;
    private ModelItemDao modelItemDao;
    private ModelTabDao modelTabDao;

    /**
     * File name of the SQLite database opened by init.
     */
    private static final String DB_NAME= "database.db";   // 数据库名字

    /**
     * Holder idiom: the instance is created when get() first touches SingletonHolder, and JVM
     * class initialization ensures only one DBManager is built.
     */
    private static class SingletonHolder{
        private static DBManager instance = new DBManager();
    }

    public static DBManager get(){
        return SingletonHolder.instance;
    }

    public void init(Context context){
        // Turns on the migration helper's debug flag before the upgrade helper can run a schema
        // migration.
        MigrationHelper.DEBUG = true;
        MyGreenDaoUpgradeOpenHelper helper = new MyGreenDaoUpgradeOpenHelper(context,DB_NAME);
        // Opening the writable database is the point where a create or upgrade through
        // MyGreenDaoUpgradeOpenHelper takes place.
        Database db = helper.getWritableDb();
        DaoMaster mDaoMaster = new DaoMaster(db);
        // A single session backs every DAO below, so they share its identity scope. Calling init
        // again replaces them all with DAOs from a new session.
        DaoSession daoSession = mDaoMaster.newSession();
        musicDao = daoSession.getMusicDao();
        blueEquiDao = daoSession.getBlueEquiDao();
        appModelSQLDao = daoSession.getAppModelSQLDao();
        deviceListBeanDao=daoSession.getDeviceListBeanDao();
        diyListQoListBeanDao=daoSession.getDiyListQoListBeanDao();
        modelListQoListBeanDao=daoSession.getModelListQoListBeanDao();
        musicListBeanDao=daoSession.getMusicListBeanDao();
        phoneListBeanDao=daoSession.getPhoneListBeanDao();
        diyAddModeDataDao=daoSession.getDiyAddModeDataDao();
        equipeGroupBeanDao=daoSession.getEquipeGroupBeanDao();
        qcColorBeanDao=daoSession.getQCColorBeanDao();
        qcSceneColorBeanDao=daoSession.getQCSceneColorBeanDao();
        userBeanDao =daoSession.getUserBeanDao();
        modelItemDao=daoSession.getModelItemDao();
        modelTabDao=daoSession.getModelTabDao();
    }

    private DBManager(){}

    public MusicDao getMusicDao() {
        return musicDao;
    }

    public BlueEquiDao getBlueEquiDao() {
        return blueEquiDao;
    }

    public AppModelSQLDao getAppModelSQLDao() {
        return appModelSQLDao;
    }

    public DeviceListBeanDao getDeviceListBeanDao() {
        return deviceListBeanDao;
    }

    public DiyListQoListBeanDao getDiyListQoListBeanDao() {
        return diyListQoListBeanDao;
    }

    public ModelListQoListBeanDao getModelListQoListBeanDao() {
        return modelListQoListBeanDao;
    }

    public MusicListBeanDao getMusicListBeanDao() {
        return musicListBeanDao;
    }

    public PhoneListBeanDao getPhoneListBeanDao() {
        return phoneListBeanDao;
    }

    public QCColorBeanDao getQCColorBeanDao() {
        return qcColorBeanDao;
    }

    public QCSceneColorBeanDao getQCSceneColorBeanDao() {
        return qcSceneColorBeanDao;
    }

    public DiyAddModeDataDao getDiyAddModeDataDao() {
        return diyAddModeDataDao;
    }

    public EquipeGroupBeanDao getEquipeGroupBeanDao() {
        return equipeGroupBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public ModelItemDao getModelItemDao() {
        return modelItemDao;
    }

    public ModelTabDao getModelTabDao() {
        return modelTabDao;
    }

    /**
     * query all devices, return a list
     */
    public List<BlueEqui> queryAllDevice(){
        // Loads every row of the BlueName table; the result is empty, not null, when there are no
        // devices.
        return blueEquiDao.loadAll();
    }

    /**
     * 查询过滤后的设备
     */
    public List<BlueEqui> queryDeviceByFilter(int deviceClass){
        // The filter is stored as converted text, so matching on its device class happens in
        // memory over all rows. For example, with deviceClass 3 only devices whose non-null filter
        // reports class 3 are kept, and devices without a filter are always dropped.
        List<BlueEqui> list = queryAllDevice();
        List<BlueEqui> filterList = new ArrayList<>();
        for (BlueEqui equi : list) {
            BleDeviceFilter filter = equi.getFilter();
            if(filter != null){
                int dc = filter.getDeviceClass();
                if(dc == deviceClass){
                    filterList.add(equi);
                }
            }
        }
        return filterList;
    }

    /**
     * 查询群组信息
     */
    public EquipeGroupBean queryGroup(long id){
        // get() returns this same singleton. If the query finds no group the method returns null,
        // and if several match it returns the first row.
        List<EquipeGroupBean> list=get().getEquipeGroupBeanDao().queryBuilder().where(EquipeGroupBeanDao.Properties.Id.eq(id)).list();
        if (list.isEmpty()) return  null;
        return list.get(0);
    }

    public EquipeGroupBean queryGroupByCloudId(long cloudId){
        // Same pattern, matching on the group's cloud id.
        List<EquipeGroupBean> list = get().getEquipeGroupBeanDao().queryBuilder().where(EquipeGroupBeanDao.Properties.CloudGroupId.eq(cloudId)).list();
        if (list.isEmpty()) return null;
        return list.get(0);
    }

    /**
     * 查询单个设备信息
     */
    public BlueEqui queryDevice(String mac){
        // The mac column has no unique constraint, so if duplicates exist only the first returned
        // row is used.
        List<BlueEqui> list=get().getBlueEquiDao().queryBuilder().where(BlueEquiDao.Properties.Mac.eq(mac)).list();
        if (list.isEmpty()) return null;
        return list.get(0);
    }

    /**
     * 通过云端DeviceId查询设备
     */
    public BlueEqui queryDeviceByCloudDeviceId(String cloudDeviceId){
        // Returns the first device whose CloudDeviceId column equals the given value, or null when
        // none match.
        List<BlueEqui> list = get().getBlueEquiDao().queryBuilder().where(BlueEquiDao.Properties.CloudDeviceId.eq(cloudDeviceId)).list();
        if (list.isEmpty()) return null;
        return list.get(0);
    }

    /**
     * 通过云端Name查询设备
     */
    public BlueEqui queryDeviceByCloudName(String cloudName){
        // Returns the first device with the given cloud name, or null when none match.
        List<BlueEqui> list = get().getBlueEquiDao().queryBuilder().where(BlueEquiDao.Properties.CloudName.eq(cloudName)).list();
        if (list.isEmpty()) return null;
        return list.get(0);
    }

    /**
     * 查询最后登录用户
     */
    public UserBean queryUser(){
        // Sorting by LastLoginTime descending puts the most recently logged-in user first; if
        // there are no users the result is null.
        List<UserBean> list=get().getUserBeanDao().queryBuilder().orderDesc(UserBeanDao.Properties.LastLoginTime).list();
        if (list.isEmpty())return null;
        return list.get(0);
    }

    /**
     * 通过账号查询用户
     */
    public UserBean queryUserByAccount(String account){
        // Returns the first user with this account, or null when none match.
        List<UserBean> userBeans=get().getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.Account.eq(account)).list();
        if (userBeans.isEmpty())return null;
        return userBeans.get(0);
    }

    /**
     * 退出登录
     * @param isBroadcast   是否发送广播注销
     */
    public void userSignOut(boolean isBroadcast){
        //数据库
        UserBean userBean=BlueConnectionUtil.getInstance().getUser();
        // Requires BlueConnectionUtil to hold a current user; the login state is set to 0 and
        // written back through the DAO before the session is torn down.
        userBean.setLoginState(0);
        get().getUserBeanDao().update(userBean);
        //服务器
        SharedPreferencesUtility.saveToken("");
        // The WebSocket and all BLE connections are closed before clearWifiDevice deletes the rows
        // of the WiFi devices. The SIGN_OUT event is posted last, and only when isBroadcast is
        // true.
        WifiControlManager.getInstance().disconnectWebSocket();
        BleManager.getInstance().disconnectAllDevice();
        //删除设备
        clearWifiDevice();
        //是否发送广播
        if (isBroadcast) EventBus.getDefault().post(new BlueMessage("SIGN_OUT"));
    }

    /**
     * 通过classid查询
     */
    public ModelListQoListBean queryModelByClassId(int classId) {
        // Returns the first model with the given class id, or null.
        List<ModelListQoListBean> list = getModelListQoListBeanDao().queryBuilder().where(ModelListQoListBeanDao.Properties.ModelClassId.eq(classId)).list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 清除本地Wifi设备数据
     */
    public void clearWifiDevice() {
        //删除Wifi模块设备
        List<BlueEqui> blueEquiList = queryAllDevice();
        // Only devices whose filter reports a type accepted by isWifiDevice are deleted; devices
        // with no filter are always kept.
        for (BlueEqui equi : blueEquiList) {
            BleDeviceFilter bleDeviceFilter = equi.getFilter();
            if(bleDeviceFilter != null) {
                int dt = bleDeviceFilter.getDeviceType();
                if(isWifiDevice(dt)) {
                    blueEquiDao.delete(equi);
                }
            }
        }
        //删除群组
        List<EquipeGroupBean> zl = equipeGroupBeanDao.loadAll();
        for (EquipeGroupBean g : zl) {
            // Only groups whose grouptype is exactly 1001 are removed; all other groups stay.
            if(g.getGrouptype() == 1001) {
                equipeGroupBeanDao.delete(g);
            }
        }
        //删除所有群组中不存在的设备
        DBDeviceUtil.deleteNonexistentDeviceByGroup(null);
    }

    /**
     * Wifi设备
     * @param deviceType
     */
    public boolean isWifiDevice(int deviceType) {
        // True only for types 14 to 18 and 29 to 33; for example 16 gives true and 19 gives false.
        boolean b = deviceType == 14 || deviceType == 15 || deviceType ==16 ||
                deviceType == 17 || deviceType == 18 || deviceType ==29 ||
                deviceType == 30 || deviceType == 31|| deviceType == 32 || deviceType ==33;
        return b;
    }

    /**
     * 通过classid查询
     */
    public ModelTab queryModelTabByClassId(int classId) {
        // Returns the first tab with the given class id, or null.
        List<ModelTab> list = getModelTabDao().queryBuilder().where(ModelTabDao.Properties.ModelClassId.eq(classId)).list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据父分类Id 查询所有符合条件的item
     * @param parentId
     */
    public List<ModelItem> queryModelItemByParentId(int parentId) {
        // Returns every item with this parent class id; the list is empty when none match.
        return getModelItemDao().queryBuilder().where(ModelItemDao.Properties.ParentClassId.eq(parentId)).list();
    }

    public void deleteAllByParentId(int parentId) {
        List<ModelItem> modelItems = queryModelItemByParentId(parentId);
        // Skips the delete call when there is nothing to remove.
        if (!modelItems.isEmpty()) {
            getModelItemDao().deleteInTx(modelItems);
        }
    }

    /**
     * 根据pid 查询对应的标签
     * @param pid
     */
    public List<ModelTab> loadModelTabByPid(String pid) {
        // Returns every tab with this pid; the list is empty when none match.
        return getModelTabDao().queryBuilder().where(ModelTabDao.Properties.Pid.eq(pid)).list();
    }

    public void deleteModelTabByPid(String pid) {
        List<ModelTab> modelTabs = loadModelTabByPid(pid);
        // All matching tabs are deleted in one transaction.
        getModelTabDao().deleteInTx(modelTabs);
    }

}
