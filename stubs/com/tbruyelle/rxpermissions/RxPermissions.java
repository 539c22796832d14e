// Stand-in for RxPermissions 0.9 (not served): asks Android for runtime permissions through the Activity (a headless fragment receives the answer) and emits the result.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private static int nextRequestCode = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits once: true when every permission is granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Func1<List<Permission>, Boolean>() {
            @Override
            public Boolean call(List<Permission> results) {
                for (Permission permission : results) {
                    if (!permission.granted) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Emits one Permission per name, then completes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Permission>() {
            @Override
            public void call(final Subscriber<? super Permission> subscriber) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                // With no names nothing is emitted before completion, so request emits true;
                // RxPermissions throws IllegalArgumentException when no permission is given.
                if (missing.isEmpty()) {
                    for (String permission : permissions) {
                        subscriber.onNext(new Permission(permission, true, false));
                    }
                    subscriber.onCompleted();
                    return;
                }
                // Each subscription adds its own fragment with a fresh request code, so two
                // concurrent requests for one permission both ask Android; RxPermissions shares
                // one pending request per permission name.
                ResultFragment fragment = new ResultFragment();
                fragment.permissions = permissions;
                fragment.missing = missing.toArray(new String[0]);
                fragment.requestCode = nextRequestCode++;
                fragment.subscriber = subscriber;
                FragmentManager manager = activity.getFragmentManager();
                manager.beginTransaction().add(fragment, TAG + fragment.requestCode).commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        });
    }

    /**
     * Asks for the missing permissions once it is attached, and hands the answer on.
     */
    public static class ResultFragment extends Fragment {
        String[] permissions;
        String[] missing;
        int requestCode;
        Subscriber<? super Permission> subscriber;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing == null) {
                // Re-created by the system after the request was lost: nobody waits for it.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] names, int[] grantResults) {
            if (code != requestCode || subscriber == null) {
                return;
            }
            for (String permission : permissions) {
                boolean granted = getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                for (int i = 0; i < names.length && i < grantResults.length; i++) {
                    if (names[i].equals(permission)) {
                        granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                }
                boolean rationale = !granted && shouldShowRequestPermissionRationale(permission);
                subscriber.onNext(new Permission(permission, granted, rationale));
            }
            subscriber.onCompleted();
            subscriber = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
