/*
 * Registers the pir module's three screens with the router. getHost names the host "pir". initMap
 * first lets ModuleRouterImpl fill routerBeanMap, then adds one RouterBean each for PIRActivity,
 * PIRTimeActivity and PIRDeviceInfoActivity. Each bean has an empty description and an empty list
 * of page interceptors, so opening these routes runs no page interceptors. The scheme is read from
 * Component.getConfig() each time initMap runs, so the keys follow whatever default scheme is set
 * at that moment.
 */
package com.xiaojinzi.component.impl;

import com.th.pir.activity.PIRActivity;
import com.th.pir.activity.PIRDeviceInfoActivity;
import com.th.pir.activity.PIRTimeActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class PirRouterGenerated extends ModuleRouterImpl {


  @Override
  public String getHost() {
    return "pir";
  }

  @Override
  public void initMap() {
    super.initMap();
    String defaultScheme = Component.getConfig().getDefaultScheme();
    RouterBean routerBean;
    
    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(PIRActivity.class);
    List<PageInterceptorBean> _interceptors_0 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_0);
    routerBeanMap.put(defaultScheme + "://pir/control", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(PIRTimeActivity.class);
    List<PageInterceptorBean> _interceptors_1 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_1);
    routerBeanMap.put(defaultScheme + "://pir/time", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(PIRDeviceInfoActivity.class);
    List<PageInterceptorBean> _interceptors_2 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_2);
    routerBeanMap.put(defaultScheme + "://pir/deviceInfo", routerBean);
    
  }
}
