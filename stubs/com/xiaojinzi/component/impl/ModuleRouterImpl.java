// Stand-in for the Component router library's base of the generated route tables
// (<Host>RouterGenerated): route key "<scheme>://host/path" -> RouterBean.
package com.xiaojinzi.component.impl;

import com.xiaojinzi.component.bean.RouterBean;

import java.util.HashMap;
import java.util.Map;

public abstract class ModuleRouterImpl {

    protected final Map<String, RouterBean> routerBeanMap = new HashMap<>();

    public abstract String getHost();

    /** Subclasses call this first, then put their routes. */
    public void initMap() {
        routerBeanMap.clear();
    }

    public Map<String, RouterBean> getRouterBeanMap() {
        return routerBeanMap;
    }
}
