package com.valletra.iciciprulife.customerlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Moves through the app's screens the way a user does, waiting for the server's answers. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main thread (and the background calls it waits for) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Twenty seconds of wall-clock time. When it runs out the test fails instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Runs up to half a second of main-looper tasks per round, so callbacks posted from
            // background calls are delivered.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            try {
                // Gives background threads time to finish their requests between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A field because the lambda in nextScreen must assign it, and a lambda cannot write a local.
     */
    private static Intent started;

    /** The next screen the app starts; it must be of the named class (any, for null). */
    public static Intent nextScreen(String className) {
        // Cleared so that an intent from an earlier call cannot satisfy the wait.
        started = null;
        // getNextStartedActivity removes the intent from the queue, so each start is seen only
        // once.
        waitUntil(() -> (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (className != null) {
            // When a class is asked for, an implicit start fails here.
            assertNotNull(started.getComponent());
            assertEquals(className, started.getComponent().getClassName());
        }
        return started;
    }

    /** Opens the next started screen, which must be of the given class. */
    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, nextScreen(type.getName())).setup().get();
    }

    /** Nothing new was started once the main thread has caught up. */
    public static void nothingStarted() {
        // One second of looper time lets a delayed start run before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only a started component fails the check; an implicit intent such as a URL passes.
        assertEquals(null, next == null ? null : next.getComponent());
    }

    /**
     * Setting the text fires the view's text watchers, but sends no key events.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Waits for a showing dialog, other than the given one, that holds a view with that id. */
    public static Dialog waitForDialog(Dialog before, int viewId) {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing() && d.findViewById(viewId) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the showing info dialog (AppUtils.createInfoDialog), or "" when none shows. */
    public static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives "" when no dialog shows or the dialog has no message view.
        TextView tv = d == null || !d.isShowing() ? null : d.findViewById(com.valletra.iciciprulife.R.id.aleart_dialogTv);
        return tv == null ? "" : tv.getText().toString();
    }
}
