/*
 * Robolectric test that boots the app the way Android would: the stub server is started once, each
 * manifest content provider is created, the launcher activity is set up, and follow moves through
 * any screens that activity starts. print writes each screen's visible texts, fields and tappable
 * ids and tries a PNG screenshot. The app.clicks property then drives taps one id at a time, with
 * a follow and a print after each tap.
 */
package com.valletra.iciciprulife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command: brings up the stand-in server, starts the app from its manifest (the
 * Application class, then the launcher activity) under Robolectric, follows the screens it opens and
 * prints what each shows. -Dapp.clicks=id1,id2 taps those views (by id name) one after another;
 * screenshots go to target/screens where the machine can draw.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Runs once before the test, so the app's requests find the server listening.
     */
    @BeforeClass
    public static void startServer() {
        server.StubServer.ensureStarted();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as Android does when the app's process starts: each provider of the manifest is created
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is built with its manifest ProviderInfo, so it gets its declared
            // authority before any activity runs.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start and resume; follow then catches a
        // launcher that immediately opens another screen.
        Activity activity = follow(Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get());
        int screen = 0;
        print(activity, screen++);
        // With no property set, the split yields one empty id, which the check below skips; it
        // skips the empty ids from doubled commas the same way.
        String clicks = System.getProperty("app.clicks", "");
        for (String id : clicks.split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", app.getPackageName()));
            // An unknown id name, or a view not on the current screen, stops the remaining taps.
            if (view == null) {
                System.out.println("!! no view " + id + " on this screen");
                break;
            }
            System.out.println(">> tap " + id);
            // The click runs synchronously; follow then lets posted work and timers run and moves
            // to any screen the click opened.
            view.performClick();
            activity = follow(activity);
            print(activity, screen++);
        }
    }

    /** Lets time pass and moves to each screen the current one starts, until none is started. */
    private static Activity follow(Activity activity) {
        // At most 20 hops, each idling 3 seconds of looper time so that delayed starts such as
        // splash timers fire.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // getNextStartedActivity removes the intent from the queue, so each started screen is
            // handled once; an implicit intent without a component ends the walk.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
                activity = controller.get();
            } catch (ClassNotFoundException e) {
                System.out.println("!! not in the app: " + next.getComponent().getClassName());
                return activity;
            }
        }
        return activity;
    }

    private static void print(Activity activity, int screen) {
        System.out.println("==== " + activity.getClass().getSimpleName() + " — " + activity.getTitle());
        View root = activity.getWindow().getDecorView();
        printViews(root, activity);
        try {
            // Fixed 1080 by 1920 pixel layout, so every screenshot has the same size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // Named by screen order and class, for example 0-LoginActivity.png for the first
            // screen.
            File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (screenshot " + file + ")");
        } catch (Throwable t) {
            System.out.println("   (no screenshot here: " + t + ")");
        }
    }

    private static void printViews(View view, Activity activity) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? idName(activity, view.getId()) : "";
        // EditText and Button are TextView subclasses, so they are checked first. Plain TextViews
        // appear only with text, and other clickable views only when they have an id name that
        // app.clicks could use.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println("   [field " + id + "] " + field.getText() + (field.getHint() != null ? " (" + field.getHint() + ")" : ""));
        } else if (view instanceof Button) {
            System.out.println("   [button " + id + "] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText() + (id.isEmpty() ? "" : "  {" + id + "}"));
        } else if (view.hasOnClickListeners() && !id.isEmpty()) {
            System.out.println("   [tap " + id + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), activity);
            }
        }
    }

    private static String idName(Activity activity, int id) {
        try {
            // Ids not defined in resources throw here, and such views are shown without a name.
            return activity.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "";
        }
    }
}
