/*
 * Exercises the fitness backup worker. The schedule button enqueues one tagged work item. The test
 * then builds the worker by hand from that item's id and tags and calls doWork directly, first
 * with no active network and then with the saved one. The offline run must leave one FitnessData
 * row for yesterday and nothing at the server. The online run must make the server hold
 * yesterday's steps and empty the table. Database reads run on their own thread, and the waits
 * poll while idling the main looper.
 */
package com.valletra.iciciprulife.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.customerdatabase.CustomerDatabase;
import com.valletra.iciciprulife.fitness.db.FitnessData;
import com.valletra.iciciprulife.fitness.utils.FitBackupWorker;
import com.valletra.iciciprulife.utility.WorkManagerActivity;
import com.valletra.iciciprulife.utils.SharedPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The daily backup scheduled from its screen: yesterday's totals are kept in FitnessData, stay
 * there while offline, and are sent (then cleared) once online.
 */
@RunWith(RobolectricTestRunner.class)
public class FitBackupTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test here, ahead of the worker's upload.
        server.StubServer.ensureStarted();
    }

    @Test
    public void yesterdayIsKeptWhileOfflineAndSentOnline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The fit-setup flag and the user id are written before the screen or worker runs; C1001
        // is the id later looked up at the server.
        SharedPrefs.setFitSetupDone(app, true);
        SharedPrefs.setUserId(app, "C1001");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved before it is cleared, so the second run can restore the same network.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The manifest's WorkManager initializer, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(androidx.work.impl.WorkManagerInitializer.class);

        WorkManagerActivity screen = Robolectric.buildActivity(WorkManagerActivity.class).setup().get();
        screen.findViewById(R.id.actJob_btnSchedule).performClick();
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag("fit_backup_work").get();
        // Exactly one item carries the tag, so the click enqueues the work once.
        assertEquals(1, work.size());

        // WorkManager's run of the scheduled worker, offline: the day is kept and not sent.
        runWorker(app, work.get(0));
        waitFor(() -> rows(app).size() == 1);
        String yesterday = yesterday();
        assertEquals(yesterday, rows(app).get(0).getDate());
        // Null means the server holds no record for that user and day.
        assertEquals(null, server.NeedsApi.stepsOf("C1001", yesterday));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        runWorker(app, work.get(0));
        waitFor(() -> server.NeedsApi.stepsOf("C1001", yesterday) != null && rows(app).isEmpty());
        // Zero is expected because the test records no steps for yesterday.
        assertEquals(0, server.NeedsApi.stepsOf("C1001", yesterday).get("stepsCount").getAsInt());
    }

    private static void runWorker(Application app, WorkInfo info) {
        // The zero is the run attempt count and Runnable::run the background executor, so anything
        // the worker hands that executor runs on the calling thread.
        FitBackupWorker worker = new FitBackupWorker(app, new WorkerParameters(info.getId(), Data.EMPTY, info.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null));
        // Success is required even offline; the row left in the table is what carries the day to
        // the next run.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
    }

    private static List<FitnessData> rows(Context app) throws Exception {
        // The DAO read runs on a new thread, and get() blocks until it returns, so the query stays
        // off the test's main thread.
        FutureTask<List<FitnessData>> read = new FutureTask<>(() ->
                CustomerDatabase.getCustomerDatabaseInstance(app).getFitnessDao().getAll());
        new Thread(read).start();
        return read.get();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Checks the condition first, then sleeps and idles the main looper for 100 ms of looper
        // time on each round, and gives up after ten seconds of wall time.
        for (long end = System.currentTimeMillis() + 10_000; !done.call() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Calls done once more, so a condition that became true in the last round still passes.
        assertTrue("timed out", done.call());
    }

    private static String yesterday() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -1);
        // Yesterday is built with calendar arithmetic in the default time zone and locale, so the
        // string stays correct across month and year boundaries and matches the row's yyyy-MM-dd
        // date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
    }
}
