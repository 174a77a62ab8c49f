// Stand-in for the Component router library's PageInterceptorBean: the element type of a route's
// interceptor list; every route of this app has an empty list.
package com.xiaojinzi.component.bean;

public class PageInterceptorBean {
}
