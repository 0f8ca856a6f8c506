/*
 * Checks whether a caller holds a permission in two stages: the normal grant check through
 * Context.checkPermission, then, for permissions that map to an app op, the op mode for a package.
 * The two shorter overloads take pid and uid from the current Binder call and pass them to the
 * five-argument one.
 */
package android.support.v4.b;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.support.v4.app.AppOpsManagerCompat;
import android.support.v4.content.PermissionChecker;

public final class d {
    public static int a(Context context, String permission) {
        String packageName;
        // The package name is only known when the call comes from this process; a null makes the
        // full check look it up from the uid.
        if (Binder.getCallingPid() == android.os.Process.myPid()) {
            packageName = context.getPackageName();
        } else {
            packageName = null;
        }
        return a(context, permission, Binder.getCallingPid(), Binder.getCallingUid(), packageName);
    }

    public static int a(Context context, String permission, int pid, int uid, String packageName) {
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PermissionChecker.PERMISSION_DENIED;
        }
        // Permissions with no matching app op are decided by the grant check alone.
        String op = AppOpsManagerCompat.permissionToOp(permission);
        if (op == null) {
            return PermissionChecker.PERMISSION_GRANTED;
        }
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null) {
                return PermissionChecker.PERMISSION_DENIED;
            }
            if (packagesForUid.length <= 0) {
                return PermissionChecker.PERMISSION_DENIED;
            }
            // When several packages share the uid, only the first one is checked.
            packageName = packagesForUid[0];
        }
        // Any mode other than allowed yields the app-op denial code, which differs from the plain
        // denial returned after a failed grant check.
        return AppOpsManagerCompat.noteProxyOp(context, op, packageName) != AppOpsManagerCompat.MODE_ALLOWED
                ? PermissionChecker.PERMISSION_DENIED_APP_OP : PermissionChecker.PERMISSION_GRANTED;
    }

    public static int a(Context context, String permission, String packageName) {
        if (Binder.getCallingPid() == android.os.Process.myPid()) {
            return PermissionChecker.PERMISSION_DENIED;
        }
        return a(context, permission, Binder.getCallingPid(), Binder.getCallingUid(), packageName);
    }
}
