package com.xiaojinzi.component.impl;

import com.th.automatic.activity.AddAutomaticSceneActivity;
import com.th.automatic.activity.DeviceActionActivity;
import com.th.automatic.activity.EditAutomaticActivity;
import com.th.automatic.activity.EditMorningNightActivity;
import com.th.automatic.activity.MultiSelectWiFiDeviceActivity;
import com.th.automatic.activity.OneKeyExecutionListActivity;
import com.th.automatic.activity.SelectDeviceActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class AutomaticRouterGenerated extends ModuleRouterImpl {


  @Override
  public String getHost() {
    // This must match the automatic segment written literally into every key below; neither is
    // derived from the other.
    return "automatic";
  }

  @Override
  public void initMap() {
    super.initMap();
    String defaultScheme = Component.getConfig().getDefaultScheme();
    RouterBean routerBean;
    
    // Each block replaces routerBean with a new instance, so entries already in the map keep their
    // own beans.
    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(SelectDeviceActivity.class);
    // A zero-capacity ArrayList starts empty, so this route gets no page interceptors of its own.
    List<PageInterceptorBean> _interceptors_0 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_0);
    routerBeanMap.put(defaultScheme + "://automatic/selectDevice", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(EditAutomaticActivity.class);
    List<PageInterceptorBean> _interceptors_1 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_1);
    routerBeanMap.put(defaultScheme + "://automatic/editAutomatic", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(EditMorningNightActivity.class);
    List<PageInterceptorBean> _interceptors_2 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_2);
    routerBeanMap.put(defaultScheme + "://automatic/editMorningNight", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(OneKeyExecutionListActivity.class);
    List<PageInterceptorBean> _interceptors_3 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_3);
    routerBeanMap.put(defaultScheme + "://automatic/oneKeyExecutionList", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(AddAutomaticSceneActivity.class);
    List<PageInterceptorBean> _interceptors_4 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_4);
    routerBeanMap.put(defaultScheme + "://automatic/addAutomaticScene", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(MultiSelectWiFiDeviceActivity.class);
    List<PageInterceptorBean> _interceptors_5 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_5);
    // The path is spelled multiSelectWifiDevice with lowercase ifi, while the activity class uses
    // WiFi, and callers must use the key's spelling.
    routerBeanMap.put(defaultScheme + "://automatic/multiSelectWifiDevice", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(DeviceActionActivity.class);
    List<PageInterceptorBean> _interceptors_6 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_6);
    // This is the seventh and last automatic route, and a new screen needs its own block with a
    // distinct path.
    routerBeanMap.put(defaultScheme + "://automatic/deviceAction", routerBean);
    
  }
}
