/*
 * Robolectric tests that set up permission grants, package lists, app-op modes and the calling pid
 * through shadows, then assert the integer d.a returns: 0, -1 or -2. Each test gets a fresh
 * application, so grants made in one test do not carry into the next.
 */
package android.support.v4.b;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckTest {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * The test process's own identity, used as the pid, uid and package in the explicit calls.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final int pid = Process.myPid();
    private final int uid = Process.myUid();
    private final String pkg = app.getPackageName();

    /**
     * Finds the location app op from the permission with permissionToOp and sets it to
     * MODE_IGNORED for this uid and package, leaving the permission grant in place.
     */
    private void ignoreLocationOp() {
        app.getSystemService(AppOpsManager.class).setMode(
                AppOpsManager.permissionToOp(LOCATION), uid, pkg, AppOpsManager.MODE_IGNORED);
    }

    @Test
    public void callingOrSelfCheckCombinesPermissionAndAppOp() {
        assertEquals(-1, d.a(app, LOCATION));
        // A grant with no pid or uid covers this process, so the same call expects -1 before it
        // and 0 after it.
        shadowOf(app).grantPermissions(LOCATION);
        assertEquals(0, d.a(app, LOCATION));
    }

    @Test
    public void explicitCheckBranches() {
        // Grants for this exact pid and uid; CAMERA is left out to give the -1 case.
        shadowOf(app).grantPermissions(pid, uid, LOCATION, Manifest.permission.INTERNET);
        assertEquals(-1, d.a(app, Manifest.permission.CAMERA, pid, uid, pkg));
        assertEquals(0, d.a(app, Manifest.permission.INTERNET, pid, uid, pkg));
        assertEquals(0, d.a(app, LOCATION, pid, uid, null));
        // With no arguments the uid is left with no packages, and the same null-package call now
        // expects -1 instead of 0.
        shadowOf(app.getPackageManager()).setPackagesForUid(uid);
        assertEquals(-1, d.a(app, LOCATION, pid, uid, null));
        ignoreLocationOp();
        // The permission is still granted but its app op is ignored, and -2 is expected, distinct
        // from the -1 for a missing grant.
        assertEquals(-2, d.a(app, LOCATION, pid, uid, pkg));
    }

    @Test
    public void callingOnlyCheckRefusesThisProcessAndChecksOthers() {
        shadowOf(app).grantPermissions(LOCATION);
        // Although this process holds the grant, the three-argument form expects -1 while the
        // calling pid is this process's own.
        assertEquals(-1, d.a(app, LOCATION, pkg));
        // Makes the calling pid a different one; granting that pid too makes the expected result
        // 0.
        ShadowBinder.setCallingPid(pid + 1);
        shadowOf(app).grantPermissions(pid + 1, uid, LOCATION);
        assertEquals(0, d.a(app, LOCATION, pkg));
    }
}
