// Stand-in for the support library's app-op calls that android.support.v4.b.d uses; it hands
// on to the platform's AppOpsManager.
package android.support.v4.a;

import android.app.AppOpsManager;
import android.content.Context;

public final class b {
    public static String a(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static int a(Context context, String op, String proxiedPackageName) {
        return context.getSystemService(AppOpsManager.class).noteProxyOp(op, proxiedPackageName);
    }
}
