/*
 * Checks that the manifest's launcher is the splash screen, and that it starts the state list and
 * finishes.
 */
package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.appsdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.AppLauncher;
import dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherOpensMainActivityAndFinishes() throws Exception {
        Intent launch = AppLauncher.launchIntent();
        // The started intent is only read, never opened, so no site server is needed.
        Activity launcher = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();

        // launchIntent() resolves through the package manager, so this ties the manifest's
        // launcher entry to this activity.
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
