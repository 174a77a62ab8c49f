package com.xiaojinzi.component.impl;

import com.th.hc.activity.EquipmentManagActivity;
import com.th.hc.activity.EquipmentMessageActivity;
import com.th.hc.activity.NewDynamicActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class HcRouterGenerated extends ModuleRouterImpl {


  @Override
  public String getHost() {
    // This must equal the hc segment written into every key built below.
    return "hc";
  }

  @Override
  public void initMap() {
    super.initMap();
    String defaultScheme = Component.getConfig().getDefaultScheme();
    RouterBean routerBean;
    
    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(NewDynamicActivity.class);
    List<PageInterceptorBean> _interceptors_0 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_0);
    routerBeanMap.put(defaultScheme + "://hc/diy", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(EquipmentMessageActivity.class);
    List<PageInterceptorBean> _interceptors_1 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_1);
    // The control path opens EquipmentMessageActivity and deviceInfo opens EquipmentManagActivity,
    // so the path names, not the class names, identify each screen in the map.
    routerBeanMap.put(defaultScheme + "://hc/control", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(EquipmentManagActivity.class);
    List<PageInterceptorBean> _interceptors_2 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_2);
    routerBeanMap.put(defaultScheme + "://hc/deviceInfo", routerBean);
    
  }
}
