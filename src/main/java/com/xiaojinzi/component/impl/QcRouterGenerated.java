/*
 * Registers the qc module's two pages with the router under the host "qc": initMap keys each
 * RouterBean by the default scheme plus its path, so "/control" opens QCActivity and "/deviceInfo"
 * opens QCDeviceInfoActivity, each with an empty description and no page interceptors.
 */
package com.xiaojinzi.component.impl;

import com.th.qc.activity.QCActivity;
import com.th.qc.activity.QCDeviceInfoActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class QcRouterGenerated extends ModuleRouterImpl {


  @Override
  public String getHost() {
    return "qc";
  }

  @Override
  public void initMap() {
    super.initMap();
    String defaultScheme = Component.getConfig().getDefaultScheme();
    RouterBean routerBean;
    
    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(QCActivity.class);
    List<PageInterceptorBean> _interceptors_0 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_0);
    routerBeanMap.put(defaultScheme + "://qc/control", routerBean);
    

    routerBean = new RouterBean();
    routerBean.setDesc("");
    routerBean.setTargetClass(QCDeviceInfoActivity.class);
    List<PageInterceptorBean> _interceptors_1 = new ArrayList<>(0);
    routerBean.setPageInterceptors(_interceptors_1);
    routerBeanMap.put(defaultScheme + "://qc/deviceInfo", routerBean);
    
  }
}
