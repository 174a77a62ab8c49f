// Stand-in for the Component router library's ModuleManager: loads each module's route table,
// com.xiaojinzi.component.impl.<Host>RouterGenerated, by reflection; a host without a table is skipped.
package com.xiaojinzi.component.impl.application;

import android.app.Activity;
import android.util.Log;

import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.ModuleRouterImpl;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ModuleManager {

    private static final String TAG = "ModuleManager";
    private static final ModuleManager INSTANCE = new ModuleManager();

    private final Map<String, ModuleRouterImpl> routers = new LinkedHashMap<>();

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public void registerArr(String... hosts) {
        for (String host : hosts) {
            String name = "com.xiaojinzi.component.impl."
                    + Character.toUpperCase(host.charAt(0)) + host.substring(1) + "RouterGenerated";
            try {
                // This stub loads only the host's route table, while the library's module loading
                // also registers the module's services and interceptors and runs its application
                // lifecycle.
                ModuleRouterImpl router = (ModuleRouterImpl) Class.forName(name).getDeclaredConstructor().newInstance();
                router.initMap();
                routers.put(host, router);
            } catch (ClassNotFoundException e) {
                Log.d(TAG, "no route table for module " + host);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot load " + name, e);
            }
        }
    }

    /** The route registered under "<scheme>://host/path", or null. */
    public RouterBean findRouterBean(String url) {
        for (ModuleRouterImpl router : routers.values()) {
            RouterBean bean = router.getRouterBeanMap().get(url);
            if (bean != null) {
                return bean;
            }
        }
        return null;
    }

    /** Throws when a route key is registered twice or a route does not lead to an Activity. */
    public void check() {
        Set<String> keys = new HashSet<>();
        for (ModuleRouterImpl router : routers.values()) {
            for (Map.Entry<String, RouterBean> e : router.getRouterBeanMap().entrySet()) {
                Class<?> target = e.getValue().getTargetClass();
                if (!keys.add(e.getKey()) || target == null || !Activity.class.isAssignableFrom(target)) {
                    throw new IllegalStateException("bad route " + e.getKey() + " -> " + target);
                }
            }
        }
    }
}
