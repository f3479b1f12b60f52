// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2): asks the host Activity for permissions and emits the answers.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    /** Asks through the fragment's host; the fragment must be attached when a request is subscribed. */
    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    private FragmentManager fragmentManager() {
        return activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
    }

    /** One Boolean: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().toObservable().map(list -> {
            for (Permission p : list) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        });
    }

    /** One Permission per name, in the order asked; names already granted are answered without asking. */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no names this completes without an item, so request emits true; the library rejects
        // an empty list with IllegalArgumentException.
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            RequestFragment asker = null;
            for (String name : permissions) {
                if (isGranted(name)) {
                    answers.add(Observable.just(new Permission(name, true, false)));
                } else {
                    if (asker == null) {
                        asker = requestFragment();
                    }
                    answers.add(asker.subjectFor(name));
                    // A name still awaiting an answer is asked again; the library reuses the
                    // pending answer and asks only for names with none.
                    ask.add(name);
                }
            }
            if (asker != null) {
                asker.requestPermissions(ask.toArray(new String[0]), REQUEST_CODE);
            }
            return Observable.concat(answers);
        });
    }

    /** One Permission for all names: granted when every one is, rationale when any asks for it. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().toObservable().map(list -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : list) {
                names.append(names.length() == 0 ? "" : ", ").append(p.name);
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }

    /**
     * Private here, while the library offers isGranted and isRevoked publicly; a permission
     * revoked by policy is asked for rather than answered as denied.
     */
    private boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RequestFragment requestFragment() {
        FragmentManager fragmentManager = fragmentManager();
        Fragment found = fragmentManager.findFragmentByTag(TAG);
        if (found instanceof RequestFragment) {
            return (RequestFragment) found;
        }
        RequestFragment created = new RequestFragment();
        fragmentManager.beginTransaction().add(created, TAG).commitNowAllowingStateLoss();
        return created;
    }

    /** Headless fragment that receives the system's answer. */
    public static class RequestFragment extends Fragment {
        private final Map<String, ReplaySubject<Permission>> pending = new HashMap<>();

        ReplaySubject<Permission> subjectFor(String name) {
            ReplaySubject<Permission> subject = pending.get(name);
            if (subject == null) {
                subject = ReplaySubject.create();
                pending.put(name, subject);
            }
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Permission> subject = pending.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
