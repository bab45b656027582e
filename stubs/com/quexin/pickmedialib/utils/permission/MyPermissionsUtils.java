/*
 * Stand-in for the pickmedialib permission helper (not served here): reports at once when the
 * permissions are held, otherwise opens the app's settings page to grant them.
 */
package com.quexin.pickmedialib.utils.permission;

import android.app.Activity;

import com.hjq.permissions.XXPermissions;

public class MyPermissionsUtils {
    public interface HavePermissionListener {
        void havePermission();

        void noPermission();
    }

    public static void requestPermissionsTurn(Activity activity, String reason, HavePermissionListener listener,
                                              String... permissions) {
        for (String p : permissions) {
            if (!XXPermissions.isGranted(activity, p)) {
                XXPermissions.startPermissionActivity(activity);
                listener.noPermission();
                return;
            }
        }
        listener.havePermission();
    }
}
