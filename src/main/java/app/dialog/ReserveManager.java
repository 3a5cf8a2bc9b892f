/*
 * Checks a fixed group of runtime permissions and, when any is missing, adds a UI-less
 * PermissionFragment to the top activity to run the system request. The group and the callback
 * reach the fragment through its fields. The fragment reports whether every permission was granted
 * and then removes itself. A group counts as granted only when each member is.
 */
package app.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtero.framework.base.BaseApplication;

import app.config.ActivityStack;

/**
 * 权限申请: asks the top screen for the calendar (reserve reminders), camera or storage
 * permissions and tells the callback whether all of them were granted.
 */
public class ReserveManager {
    private static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String FRAGMENT_TAG = "ReserveManager.PermissionFragment";
    private static final ReserveManager INSTANCE = new ReserveManager();

    public static ReserveManager getInstance() {
        return INSTANCE;
    }

    private ReserveManager() {
    }

    public static boolean hasCalendarPermission() {
        // Uses the application context, so it can be called without any screen.
        return isGranted(BaseApplication.getContext(), CALENDAR);
    }

    public void requestCalendarPermission(PermissionCallback callback) {
        request(CALENDAR, callback);
    }

    public void requestCameraPermission(PermissionCallback callback) {
        request(CAMERA, callback);
    }

    public void requestStoragePermission(PermissionCallback callback) {
        request(STORAGE, callback);
    }

    private static boolean isGranted(Context context, String[] permissions) {
        // Stops at the first permission that isn't granted; an empty array would count as granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Granted permissions answer at once; otherwise a headless fragment of the top screen asks for
     * them. Without a screen to ask from, the answer is no.
     */
    private void request(String[] permissions, PermissionCallback callback) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no top activity the check falls back to the application context, and if that check
        // fails the request answers false below.
        Context context = activity != null ? activity : BaseApplication.getContext();
        if (isGranted(context, permissions)) {
            callback.onResult(true);
            return;
        }
        // Activities that aren't a FragmentActivity can't host the fragment, so the callback gets
        // false without a prompt.
        if (!(activity instanceof FragmentActivity)) {
            callback.onResult(false);
            return;
        }
        // The fragment gets its data through plain fields, not arguments. An instance recreated by
        // the system therefore arrives with them null and removes itself in onCreate without
        // calling any callback.
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x52;
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                remove();
                return;
            }
            // The system's answer comes back in onRequestPermissionsResult under this request
            // code.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, as when the request is interrupted, counts as denied;
            // example: [GRANTED, DENIED] gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (callback != null) {
                callback.onResult(granted);
            }
            remove();
        }

        private void remove() {
            // Removal allows state loss so it still runs if the activity has already saved its
            // state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
