// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, not served): asks for runtime permissions through a
// headless fragment and emits, as an RxJava 3 Observable, whether all of them were granted.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Context mContext;
    private final FragmentManager mManager;

    public RxPermissions(FragmentActivity activity) {
        mContext = activity;
        mManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        mContext = fragment.requireContext();
        mManager = fragment.getChildFragmentManager();
    }

    public Observable<Boolean> request(String... permissions) {
        // Given no permissions, the loop leaves granted true and this emits true. RxPermissions
        // itself throws IllegalArgumentException when it gets no permission.
        return Observable.create(emitter -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            PermissionsFragment fragment = (PermissionsFragment) mManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionsFragment();
                mManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
            fragment.request(permissions, emitter);
        });
    }

    public static class PermissionsFragment extends Fragment {

        private ObservableEmitter<Boolean> mEmitter;

        private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    if (mEmitter != null) {
                        mEmitter.onNext(!result.isEmpty() && !result.containsValue(false));
                        mEmitter.onComplete();
                        mEmitter = null;
                    }
                });

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            mEmitter = emitter;
            mLauncher.launch(permissions);
        }
    }
}
