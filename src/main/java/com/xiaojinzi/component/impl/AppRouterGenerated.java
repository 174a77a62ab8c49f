package com.xiaojinzi.component.impl;

import com.project.huancaiapp.activity.AboutActivity;
import com.project.huancaiapp.activity.AddequipActivity;
import com.project.huancaiapp.activity.CheckAccountActivity;
import com.project.huancaiapp.activity.ConfigWiFiActivity;
import com.project.huancaiapp.activity.EditGroupActivity;
import com.project.huancaiapp.activity.EquipGroupActivity;
import com.project.huancaiapp.activity.LoginActivity;
import com.project.huancaiapp.activity.MainActivity;
import com.project.huancaiapp.activity.OTAActivity;
import com.project.huancaiapp.activity.ResetPwdActivity;
import com.project.huancaiapp.activity.SetupActivity;
import com.project.huancaiapp.activity.WebActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class AppRouterGenerated extends ModuleRouterImpl {


  /**
   * Names the host that every key built in initMap uses. The keys spell out app themselves, so
   * changing this alone would leave them under the old host.
   */
  @Override
  public String getHost() {
    return "app";
  }

  @Override
  public void initMap() {
    // Runs the base setup before any entries are added below.
    super.initMap();
    String defaultScheme = Component.getConfig().getDefaultScheme();
    // One variable is reused for every entry, but each block assigns a fresh RouterBean before
    // filling it, so no two routes share a bean.
    RouterBean routerBean;
    
    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(AddequipActivity.class);
    // An empty list with capacity 0 gives this route no page interceptors, and every other route
    // below follows the same pattern.
    List<PageInterceptorBean> _interceptors_0 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_0);
    // Each path appears once in this method, so every key maps to exactly one activity.
    routerBeanMap.put(defaultScheme + "://app/addDevice", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(ResetPwdActivity.class);
    List<PageInterceptorBean> _interceptors_1 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_1);
    routerBeanMap.put(defaultScheme + "://app/resetPwd", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(LoginActivity.class);
    List<PageInterceptorBean> _interceptors_2 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_2);
    routerBeanMap.put(defaultScheme + "://app/login", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(MainActivity.class);
    List<PageInterceptorBean> _interceptors_3 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_3);
    routerBeanMap.put(defaultScheme + "://app/main", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(EditGroupActivity.class);
    List<PageInterceptorBean> _interceptors_4 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_4);
    // chooseEditGroupDevice and chooseGroupDevice are separate keys that open different
    // activities, so the exact path string decides which screen starts.
    routerBeanMap.put(defaultScheme + "://app/chooseEditGroupDevice", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(EquipGroupActivity.class);
    List<PageInterceptorBean> _interceptors_5 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_5);
    routerBeanMap.put(defaultScheme + "://app/chooseGroupDevice", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(SetupActivity.class);
    List<PageInterceptorBean> _interceptors_6 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_6);
    routerBeanMap.put(defaultScheme + "://app/setup", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(WebActivity.class);
    List<PageInterceptorBean> _interceptors_7 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_7);
    routerBeanMap.put(defaultScheme + "://app/webPage", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(CheckAccountActivity.class);
    List<PageInterceptorBean> _interceptors_8 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_8);
    routerBeanMap.put(defaultScheme + "://app/checkAccount", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(AboutActivity.class);
    List<PageInterceptorBean> _interceptors_9 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_9);
    routerBeanMap.put(defaultScheme + "://app/about", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(ConfigWiFiActivity.class);
    List<PageInterceptorBean> _interceptors_10 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_10);
    routerBeanMap.put(defaultScheme + "://app/wifiConfig", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(OTAActivity.class);
    List<PageInterceptorBean> _interceptors_11 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_11);
    // This block adds the twelfth and last app route.
    routerBeanMap.put(defaultScheme + "://app/ota", routerBean);
    
  }
}
