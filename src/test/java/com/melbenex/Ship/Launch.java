/*
 * Test helpers that start an activity through the launcher entry of the app's manifest, and that
 * open the preference file the tests seed and read. A test fails when the class has no such entry.
 */
package com.melbenex.Ship;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts an activity the way the launcher does: through its MAIN/LAUNCHER entry in the manifest. */
final class Launch {
    private Launch() {
    }

    static <T extends Activity> T launch(Class<T> activity) {
        return controller(activity).get();
    }

    /**
     * Asks the package manager for this package's MAIN/LAUNCHER activities and matches one by
     * class name. The class name makes the intent explicit, and setup() runs the activity through
     * create, start and resume.
     */
    static <T extends Activity> ActivityController<T> controller(Class<T> activity) {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(activity.getName())) {
                main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                return Robolectric.buildActivity(activity, main).setup();
            }
        }
        throw new AssertionError(activity.getName() + " has no launcher entry in the manifest");
    }

    /**
     * Each call opens the same private "sharedPrefs" file in the current test's application.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
    }
}
