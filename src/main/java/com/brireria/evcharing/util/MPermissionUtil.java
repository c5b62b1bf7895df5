package com.brireria.evcharing.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MPermissionUtil {
    /**
     * The request code the activity's onRequestPermissionsResult receives.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Asks the user for those of the permissions that are not granted yet; does nothing when all
     * are granted.
     */
    public static void checkSelfPermission(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        // Only ungranted permissions are asked for, so the user is never asked again for one
        // already granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // The answer comes later through the activity's onRequestPermissionsResult; this
            // method returns before the user replies.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
