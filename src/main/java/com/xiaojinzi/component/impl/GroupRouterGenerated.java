package com.xiaojinzi.component.impl;

import com.th.group.activity.CommonControlActivity;
import com.th.group.activity.DeviceManageActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class GroupRouterGenerated extends ModuleRouterImpl {


  @Override
  public String getHost() {
    return "group";
  }

  @Override
  public void initMap() {
    super.initMap();
    // The scheme is read once per initMap call and prefixed to both keys.
    String defaultScheme = Component.getConfig().getDefaultScheme();
    RouterBean routerBean;
    
    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(CommonControlActivity.class);
    List<PageInterceptorBean> _interceptors_0 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_0);
    // Paths here use underscores, as in common_control, unlike the camel-case paths of the other
    // hosts, and the key must be spelled exactly so.
    routerBeanMap.put(defaultScheme + "://group/common_control", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(DeviceManageActivity.class);
    List<PageInterceptorBean> _interceptors_1 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_1);
    routerBeanMap.put(defaultScheme + "://group/device_manage", routerBean);
    
  }
}
