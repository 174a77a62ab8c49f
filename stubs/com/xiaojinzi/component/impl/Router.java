// Stand-in for the Component router library's Router: resolves "host/path" through the registered
// route tables and starts the activity from the given context or fragment, else from the top activity.
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.application.ModuleManager;
import com.xiaojinzi.component.support.Action;

public final class Router {

    private Router() {
    }

    public static Navigator with() {
        return new Navigator(null, null);
    }

    public static Navigator with(Context context) {
        return new Navigator(context, null);
    }

    public static Navigator with(Fragment fragment) {
        return new Navigator(null, fragment);
    }

    /** One jump: collects the request; forward() or navigate() performs it. */
    public static final class Navigator {
        private final Context context;
        private final Fragment fragment;
        private final Bundle bundle = new Bundle();
        private String hostAndPath;
        private Integer requestCode;
        private Action beforeAction;
        private Action afterAction;

        private Navigator(Context context, Fragment fragment) {
            this.context = context;
            this.fragment = fragment;
        }

        public Navigator hostAndPath(String hostAndPath) {
            this.hostAndPath = hostAndPath;
            return this;
        }

        public Navigator putAll(Bundle bundle) {
            this.bundle.putAll(bundle);
            return this;
        }

        public Navigator requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Navigator beforeAction(Action action) {
            this.beforeAction = action;
            return this;
        }

        public Navigator afterAction(Action action) {
            this.afterAction = action;
            return this;
        }

        public void forward() {
            navigate();
        }

        public void navigate() {
            String url = Component.getConfig().getDefaultScheme() + "://" + hostAndPath;
            RouterBean bean = ModuleManager.getInstance().findRouterBean(url);
            // A missing route is only logged in this stub, and the call simply returns; the
            // library instead reports the failure through the request's error callback.
            if (bean == null) {
                Log.e("Router", "no route for " + url);
                return;
            }
            Context from = fragment != null ? fragment.requireContext() : context;
            if (from == null) {
                from = Component.getTopActivity();
            }
            if (from == null) {
                from = Component.getConfig().getApplication();
            }
            // No interceptors run in this stub: each route's page interceptor list is never read,
            // whereas the library passes every jump through its global and route interceptors
            // before starting the activity.
            Intent intent = new Intent(from, bean.getTargetClass()).putExtras(bundle);
            if (beforeAction != null) {
                beforeAction.run();
            }
            if (fragment != null) {
                if (requestCode != null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    fragment.startActivity(intent);
                }
            } else if (from instanceof Activity) {
                if (requestCode != null) {
                    ((Activity) from).startActivityForResult(intent, requestCode);
                } else {
                    from.startActivity(intent);
                }
            } else {
                from.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            if (afterAction != null) {
                afterAction.run();
            }
        }
    }
}
