// Stand-in for XXPermissions (com.hjq.permissions): the result callback of a permission request.
package com.hjq.permissions;

import java.util.List;

/**
 * Both methods are abstract here, whereas XXPermissions gives onDenied an empty default body.
 */
public interface OnPermissionCallback {
    /** all: every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one was denied for good ("don't ask again"). */
    void onDenied(List<String> permissions, boolean never);
}
