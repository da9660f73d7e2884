/*
 * Checks runtime permissions against the context it was built with.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsChecker {

    Context context;

    public PermissionsChecker(Context context) {
        this.context = context;
    }

    /** True when any of the permissions is not granted. */
    public boolean judgePermissions(String... permissions) {
        // Stops at the first permission that is not granted; with no arguments it returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
