/*
 * Checks and requests Android runtime permissions for an activity or a fragment through
 * RxPermissions. A request first calls isGranted, and if every permission is already held the
 * granted callback runs at once. Otherwise the pre-request callback runs, the library asks the
 * user, and the answer is routed to the granted, rationale or denied callback. The static helpers
 * check location and nearby-device permissions, where holding any one permission of the group is
 * enough.
 */
package com.th.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.th.common.interfaces.Callback;

public class RxPermissionsUtils {

    /**
     * Lazily created shared instance; the class holds no other state, so every call works only
     * from its arguments.
     */
    private static RxPermissionsUtils mPermissionsUtils;

    private RxPermissionsUtils() {
    }

    public static RxPermissionsUtils getInstance() {
        // Created on the first call and reused afterwards.
        if (mPermissionsUtils == null) {
            synchronized (RxPermissionsUtils.class) {
                mPermissionsUtils = new RxPermissionsUtils();
            }
        }
        return mPermissionsUtils;
    }


    /**
     * 是否有授权
     */
    public boolean isGranted(@NonNull Context context, @NonNull String... permissions) {
        // A null or empty list counts as not granted, which sends requestPermissions down the
        // request path.
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        for (String permission : permissions) {
            // Android 6.0 以下权限在安装时即被授予，只在 6.0 及以上检查运行时权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Below API 23 the check is skipped, so every permission counts as granted there.
        return true;
    }

    /**
     * 是否有撤授
     */
    public boolean isDenied(@NonNull Context context, @NonNull String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        for (String permission : permissions) {
            // Returns false as soon as one permission is in any state other than denied. It
            // returns true only when every permission is denied, or, below API 23, for any
            // non-empty list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(permission) != PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    /***********************************Activity*************************************/
    public RxPermissions with(@NonNull FragmentActivity activity) {
        // A new wrapper is built on every call; none is cached between requests.
        return new RxPermissions(activity);
    }

    /**
     * Callers must pass at least one permission, because an empty list fails isGranted, reaches
     * the request, and a denial then reads permissions[0]. Any callback may be null and is then
     * skipped.
     */
    public void requestPermissions(@NonNull FragmentActivity activity
            , Callback grantedCallback
            , Callback denyCallback
            , Callback tipsCallback
            , Callback perTipsCallback
            , String... permissions) {
        // When everything is already held, the granted callback runs synchronously and neither the
        // dialog nor the pre-request callback appears.
        if (getInstance().isGranted(activity, permissions)) {
            // 已经全部授权
            if (grantedCallback != null) {
                grantedCallback.invoke();
            }
        } else {
            // 请求权限前的提示
            if (perTipsCallback != null) {
                // The pre-request callback runs just before the request is issued, not after the
                // user answers.
                perTipsCallback.invoke();
            }
            getInstance().with(activity)
                    .request(permissions)
                    .subscribe(granted -> {
                        // RxPermissions emits a single boolean that is true only if every
                        // requested permission was granted.
                        if (granted) {
                            // 用户同意全部权限
                            if (grantedCallback != null) {
                                grantedCallback.invoke();
                            }
                        } else {
                            // 用户拒绝至少一项权限
                            boolean isDeny = activity.shouldShowRequestPermissionRationale(permissions[0]);
                            // Only the first permission's rationale flag picks the branch. True
                            // means it was denied but may be asked again, so the tips callback
                            // runs. False after a denial means the system will not ask again, so
                            // the deny callback runs.
                            if (isDeny) {
                                if (tipsCallback != null) {
                                    // shouldShowRequestPermissionRationale == true第一撤授
                                    tipsCallback.invoke();
                                }
                            } else {
                                if (denyCallback != null) {
                                    // shouldShowRequestPermissionRationale == false第二撤授（不再询问）
                                    denyCallback.invoke();
                                }
                            }
                        }
                    });
        }
    }


    /***********************************Fragment*************************************/
    public RxPermissions with(@NonNull Fragment fragment) {
        return new RxPermissions(fragment);
    }

    /**
     * Works the same way as the activity version. The fragment must be attached, because its
     * activity is the Context used for the granted check.
     */
    public void requestPermissions(@NonNull Fragment fragment
            , Callback grantedCallback
            , Callback denyCallback
            , Callback tipsCallback
            , Callback perTipsCallback
            , String... permissions) {
        if (getInstance().isGranted(fragment.getActivity(), permissions)) {
            // 已经全部授权
            if (grantedCallback != null) {
                grantedCallback.invoke();
            }
        } else {
            // 请求权限前的提示
            if (perTipsCallback != null) {
                perTipsCallback.invoke();
            }
            getInstance().with(fragment)
                    .request(permissions)
                    .subscribe(granted -> {
                        if (granted) {
                            // 用户同意全部权限
                            if (grantedCallback != null) {
                                grantedCallback.invoke();
                            }
                        } else {
                            // 用户拒绝至少一项权限
                            boolean isDeny = fragment.shouldShowRequestPermissionRationale(permissions[0]);
                            // As in the activity version, the first permission's rationale flag
                            // alone decides between the tips and deny callbacks.
                            if (isDeny) {
                                if (tipsCallback != null) {
                                    // shouldShowRequestPermissionRationale == true第一撤授
                                    tipsCallback.invoke();
                                }
                            } else {
                                if (denyCallback != null) {
                                    // shouldShowRequestPermissionRationale == false第二撤授（不再询问）
                                    denyCallback.invoke();
                                }
                            }
                        }
                    });
        }
    }


    /***********************************SystemApi*************************************/
    /**
     * 定位权限
     */
    public static boolean isHasLocationPermissions(Context context) {
        // Either coarse or fine location is enough, and ContextCompat lets the check run on every
        // API level.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 附近设备权限，Android 12 以下直接返回 true
     */
    public static boolean isHasNearbyDevices(Context context) {
        // From API 31 on, holding any one of connect, scan or advertise counts as having the
        // nearby-devices permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }
}
