/*
 * Drives the Stay Fit onboarding through a configuration change and both of its pages, then starts
 * the landing screen twice with the intent the onboarding launched. The first landing start has no
 * activity-recognition grant, so it must request that permission and leave the setup flag unset.
 * The second start comes after the grant, and must mark setup done and draw an empty week against
 * the step goal. The idle helper advances the main looper between steps so that work posted to it
 * finishes before the next assertion reads the views.
 */
package com.valletra.iciciprulife.fitness;

import static com.valletra.iciciprulife.customerlogin.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.fitness.landing.FitLandingActivity;
import com.valletra.iciciprulife.fitness.onboarding.FitOnboardingActivity;
import com.valletra.iciciprulife.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Stay Fit's two onboarding pages, then its landing: asks for activity recognition, then shows the week. */
@RunWith(RobolectricTestRunner.class)
public class FitOnboardingTest {

    @Test
    public void getStartedOpensTheLandingWhichShowsTheWeek() {
        // visible() attaches the window, so the pages are laid out and their button can be clicked
        // as on a device.
        ActivityController<FitOnboardingActivity> controller = Robolectric.buildActivity(FitOnboardingActivity.class).setup().visible();
        // turning the device recreates the pages from their saved state
        controller.recreate();
        // After recreate the controller holds the new instance, so the views are looked up from it
        // and not from the one built above.
        FitOnboardingActivity onboarding = controller.get();
        Button action = onboarding.findViewById(R.id.actFitOnboard_btn);
        // The first click moves from the first page to the second; once the page change settles,
        // the same button reads Get Started.
        action.performClick();
        idle();
        assertEquals("Get Started", action.getText().toString());
        action.performClick();
        // nextScreen returns the intent started for the landing class, and both landing starts
        // below reuse it.
        Intent next = nextScreen(FitLandingActivity.class.getName());
        assertTrue(onboarding.isFinishing());

        FitLandingActivity asking = Robolectric.buildActivity(FitLandingActivity.class, next).setup().get();
        // Without the grant, the landing asks for activity recognition and leaves setup
        // unfinished.
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(SharedPrefs.isFitSetupDone(asking));

        // The grant is made at the application level, so a fresh landing built from the same
        // intent goes on to finish setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        FitLandingActivity landing = Robolectric.buildActivity(FitLandingActivity.class, next).setup().get();
        idle();
        assertTrue(SharedPrefs.isFitSetupDone(landing));
        // No step sensor runs here: seven days of nothing, short of the 8000-step goal.
        assertEquals("0", ((TextView) landing.findViewById(R.id.actFitLanding_tvTodaySteps)).getText().toString());
        assertEquals("Keep moving", ((TextView) landing.findViewById(R.id.actFitLanding_tvTitle)).getText().toString());
        BarChart chart = landing.findViewById(R.id.actFitLanding_chart);
        // There is one bar entry for each day of the week.
        assertEquals(7, chart.getData().getDataSets().get(0).getEntryCount());
        // With every day at zero, the left axis tops out at the 8000-step goal.
        assertEquals(8000f, chart.getAxisLeft().getAxisMaximum(), 0);
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within the next 500 ms of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
