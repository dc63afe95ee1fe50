/*
 * Builds the splash screen twice within one test. The first start must lead to onboarding, whose
 * skip button goes on to login. The second start must go straight to login, so whatever the first
 * run stored about onboarding has to survive into the second build.
 */
package com.valletra.iciciprulife.splash;

import static com.valletra.iciciprulife.customerlogin.Screens.nextScreen;
import static com.valletra.iciciprulife.customerlogin.Screens.open;
import static com.valletra.iciciprulife.customerlogin.Screens.tap;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.customerlogin.ui.login.LoginActivity;
import com.valletra.iciciprulife.onboarding.OnboardingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start, as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        server.StubServer.ensureStarted();
    }

    @Test
    public void firstRunShowsOnboardingThenLoginAndSecondStartGoesStraightToLogin() {
        // The first start must choose onboarding, which open then takes up.
        Robolectric.buildActivity(SplashCustomerActivity.class).setup();
        OnboardingActivity onboarding = open(OnboardingActivity.class);
        tap(onboarding, R.id.btn_skip);
        nextScreen(LoginActivity.class.getName());

        // The state left by the first run is still in place, so this start must skip onboarding.
        Robolectric.buildActivity(SplashCustomerActivity.class).setup();
        nextScreen(LoginActivity.class.getName());
    }
}
