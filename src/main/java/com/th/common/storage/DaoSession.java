/*
 * Holds one instance of each of the fifteen DAOs, all bound to a single database and a single
 * identity-scope policy. The constructor copies each DAO's config from the master's shared map and
 * gives the copy its own entity cache. It then builds the DAO over that copy and registers the DAO
 * under its entity class, so the generic session methods can find it. Sessions never share caches
 * with each other. clear() empties this session's caches but leaves the database untouched.
 */
package com.th.common.storage;

import com.th.common.bean.AppModelSQL;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.DeviceListBean;
import com.th.common.bean.DiyAddModeData;
import com.th.common.bean.DiyListQoListBean;
import com.th.common.bean.EquipeGroupBean;
import com.th.common.bean.ModelItem;
import com.th.common.bean.ModelListQoListBean;
import com.th.common.bean.ModelTab;
import com.th.common.bean.Music;
import com.th.common.bean.MusicListBean;
import com.th.common.bean.PhoneListBean;
import com.th.common.bean.QCColorBean;
import com.th.common.bean.QCSceneColorBean;
import com.th.common.bean.UserBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's own config copies, and they hold its entity caches; clear() works
     * on them directly.
     */
    private final DaoConfig appModelSQLDaoConfig;
    private final DaoConfig blueEquiDaoConfig;
    private final DaoConfig deviceListBeanDaoConfig;
    private final DaoConfig diyAddModeDataDaoConfig;
    private final DaoConfig diyListQoListBeanDaoConfig;
    private final DaoConfig equipeGroupBeanDaoConfig;
    private final DaoConfig modelItemDaoConfig;
    private final DaoConfig modelListQoListBeanDaoConfig;
    private final DaoConfig modelTabDaoConfig;
    private final DaoConfig musicDaoConfig;
    private final DaoConfig musicListBeanDaoConfig;
    private final DaoConfig phoneListBeanDaoConfig;
    private final DaoConfig qCColorBeanDaoConfig;
    private final DaoConfig qCSceneColorBeanDaoConfig;
    private final DaoConfig userBeanDaoConfig;

    /**
     * Each DAO is built once in the constructor and reused for the life of the session.
     */
    private final AppModelSQLDao appModelSQLDao;
    private final BlueEquiDao blueEquiDao;
    private final DeviceListBeanDao deviceListBeanDao;
    private final DiyAddModeDataDao diyAddModeDataDao;
    private final DiyListQoListBeanDao diyListQoListBeanDao;
    private final EquipeGroupBeanDao equipeGroupBeanDao;
    private final ModelItemDao modelItemDao;
    private final ModelListQoListBeanDao modelListQoListBeanDao;
    private final ModelTabDao modelTabDao;
    private final MusicDao musicDao;
    private final MusicListBeanDao musicListBeanDao;
    private final PhoneListBeanDao phoneListBeanDao;
    private final QCColorBeanDao qCColorBeanDao;
    private final QCSceneColorBeanDao qCSceneColorBeanDao;
    private final UserBeanDao userBeanDao;

    /**
     * daoConfigMap must have an entry for every one of the fifteen DAO classes. A missing entry
     * makes get return null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own copy of the shared config. Without it,
        // initIdentityScope would place one cache on the master's config, and every session would
        // share it.
        appModelSQLDaoConfig = daoConfigMap.get(AppModelSQLDao.class).clone();
        // The type passed in decides caching: Session keeps loaded entities keyed by primary key,
        // and None turns the cache off.
        appModelSQLDaoConfig.initIdentityScope(type);

        blueEquiDaoConfig = daoConfigMap.get(BlueEquiDao.class).clone();
        blueEquiDaoConfig.initIdentityScope(type);

        deviceListBeanDaoConfig = daoConfigMap.get(DeviceListBeanDao.class).clone();
        deviceListBeanDaoConfig.initIdentityScope(type);

        diyAddModeDataDaoConfig = daoConfigMap.get(DiyAddModeDataDao.class).clone();
        diyAddModeDataDaoConfig.initIdentityScope(type);

        diyListQoListBeanDaoConfig = daoConfigMap.get(DiyListQoListBeanDao.class).clone();
        diyListQoListBeanDaoConfig.initIdentityScope(type);

        equipeGroupBeanDaoConfig = daoConfigMap.get(EquipeGroupBeanDao.class).clone();
        equipeGroupBeanDaoConfig.initIdentityScope(type);

        modelItemDaoConfig = daoConfigMap.get(ModelItemDao.class).clone();
        modelItemDaoConfig.initIdentityScope(type);

        modelListQoListBeanDaoConfig = daoConfigMap.get(ModelListQoListBeanDao.class).clone();
        modelListQoListBeanDaoConfig.initIdentityScope(type);

        modelTabDaoConfig = daoConfigMap.get(ModelTabDao.class).clone();
        modelTabDaoConfig.initIdentityScope(type);

        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        musicListBeanDaoConfig = daoConfigMap.get(MusicListBeanDao.class).clone();
        musicListBeanDaoConfig.initIdentityScope(type);

        phoneListBeanDaoConfig = daoConfigMap.get(PhoneListBeanDao.class).clone();
        phoneListBeanDaoConfig.initIdentityScope(type);

        qCColorBeanDaoConfig = daoConfigMap.get(QCColorBeanDao.class).clone();
        qCColorBeanDaoConfig.initIdentityScope(type);

        qCSceneColorBeanDaoConfig = daoConfigMap.get(QCSceneColorBeanDao.class).clone();
        qCSceneColorBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope. Each DAO takes the
        // config's scope when it is built, so it has to be ready by then.
        appModelSQLDao = new AppModelSQLDao(appModelSQLDaoConfig, this);
        blueEquiDao = new BlueEquiDao(blueEquiDaoConfig, this);
        deviceListBeanDao = new DeviceListBeanDao(deviceListBeanDaoConfig, this);
        diyAddModeDataDao = new DiyAddModeDataDao(diyAddModeDataDaoConfig, this);
        diyListQoListBeanDao = new DiyListQoListBeanDao(diyListQoListBeanDaoConfig, this);
        equipeGroupBeanDao = new EquipeGroupBeanDao(equipeGroupBeanDaoConfig, this);
        modelItemDao = new ModelItemDao(modelItemDaoConfig, this);
        modelListQoListBeanDao = new ModelListQoListBeanDao(modelListQoListBeanDaoConfig, this);
        modelTabDao = new ModelTabDao(modelTabDaoConfig, this);
        musicDao = new MusicDao(musicDaoConfig, this);
        musicListBeanDao = new MusicListBeanDao(musicListBeanDaoConfig, this);
        phoneListBeanDao = new PhoneListBeanDao(phoneListBeanDaoConfig, this);
        qCColorBeanDao = new QCColorBeanDao(qCColorBeanDaoConfig, this);
        qCSceneColorBeanDao = new QCSceneColorBeanDao(qCSceneColorBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        // Mapping each entity class to its DAO lets the AbstractDaoSession methods, such as
        // insert(entity) or load(Class, key), find the right DAO from the object's type.
        registerDao(AppModelSQL.class, appModelSQLDao);
        registerDao(BlueEqui.class, blueEquiDao);
        registerDao(DeviceListBean.class, deviceListBeanDao);
        registerDao(DiyAddModeData.class, diyAddModeDataDao);
        registerDao(DiyListQoListBean.class, diyListQoListBeanDao);
        registerDao(EquipeGroupBean.class, equipeGroupBeanDao);
        registerDao(ModelItem.class, modelItemDao);
        registerDao(ModelListQoListBean.class, modelListQoListBeanDao);
        registerDao(ModelTab.class, modelTabDao);
        registerDao(Music.class, musicDao);
        registerDao(MusicListBean.class, musicListBeanDao);
        registerDao(PhoneListBean.class, phoneListBeanDao);
        registerDao(QCColorBean.class, qCColorBeanDao);
        registerDao(QCSceneColorBean.class, qCSceneColorBeanDao);
        registerDao(UserBean.class, userBeanDao);
    }
    
    public void clear() {
        // Dropping cached entities makes the next load read fresh rows from the database. Objects
        // the caller already holds are not changed.
        appModelSQLDaoConfig.clearIdentityScope();
        blueEquiDaoConfig.clearIdentityScope();
        deviceListBeanDaoConfig.clearIdentityScope();
        diyAddModeDataDaoConfig.clearIdentityScope();
        diyListQoListBeanDaoConfig.clearIdentityScope();
        equipeGroupBeanDaoConfig.clearIdentityScope();
        modelItemDaoConfig.clearIdentityScope();
        modelListQoListBeanDaoConfig.clearIdentityScope();
        modelTabDaoConfig.clearIdentityScope();
        musicDaoConfig.clearIdentityScope();
        musicListBeanDaoConfig.clearIdentityScope();
        phoneListBeanDaoConfig.clearIdentityScope();
        qCColorBeanDaoConfig.clearIdentityScope();
        qCSceneColorBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the same DAO object on every call, tied to this session's caches.
     */
    public AppModelSQLDao getAppModelSQLDao() {
        return appModelSQLDao;
    }

    public BlueEquiDao getBlueEquiDao() {
        return blueEquiDao;
    }

    public DeviceListBeanDao getDeviceListBeanDao() {
        return deviceListBeanDao;
    }

    public DiyAddModeDataDao getDiyAddModeDataDao() {
        return diyAddModeDataDao;
    }

    public DiyListQoListBeanDao getDiyListQoListBeanDao() {
        return diyListQoListBeanDao;
    }

    public EquipeGroupBeanDao getEquipeGroupBeanDao() {
        return equipeGroupBeanDao;
    }

    public ModelItemDao getModelItemDao() {
        return modelItemDao;
    }

    public ModelListQoListBeanDao getModelListQoListBeanDao() {
        return modelListQoListBeanDao;
    }

    public ModelTabDao getModelTabDao() {
        return modelTabDao;
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }

    public MusicListBeanDao getMusicListBeanDao() {
        return musicListBeanDao;
    }

    public PhoneListBeanDao getPhoneListBeanDao() {
        return phoneListBeanDao;
    }

    public QCColorBeanDao getQCColorBeanDao() {
        return qCColorBeanDao;
    }

    public QCSceneColorBeanDao getQCSceneColorBeanDao() {
        return qCSceneColorBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
