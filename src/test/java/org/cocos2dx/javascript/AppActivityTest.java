/*
 * Starts the app through its launcher intent and checks three things: the launcher opens
 * AppActivity, the activity runs inside MyApplication, and start-up registers the platform login
 * notifier.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.billionstarxiaomi.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launcherStartsAppActivityInMyApplicationAndRegistersNotifiers() {
        Application app = RuntimeEnvironment.getApplication();
        // Platform is a process-wide singleton, so the notifier is cleared first; otherwise one
        // left by an earlier test would pass the last check.
        Platform.getInstance().setLoginNotifier(null);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();

        assertEquals(MyApplication.class, activity.getApplication().getClass());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(Platform.getInstance().getLoginNotifier());
    }
}
