// Stand-in for XXPermissions (com.hjq.permissions; not served by any registry): only the members this app calls.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {
    /** Called with the permissions that were granted; allGranted when none was refused. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** Called with the refused permissions; doNotAskAgain when the system will not ask again. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
