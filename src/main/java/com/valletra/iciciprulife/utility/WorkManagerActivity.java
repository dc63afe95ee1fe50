/*
 * Shows a screen with two handlers that start and stop a periodic FitBackupWorker job through
 * WorkManager. scheduleJob enqueues a request that runs only with a network connection and a
 * battery that is not low, and cancelJob removes every request with the same tag. The tag string
 * is written twice, so both copies must stay identical.
 */
package com.valletra.iciciprulife.utility;

import android.os.Bundle;
import android.view.View;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.fitness.utils.FitBackupWorker;

import java.util.concurrent.TimeUnit;

public class WorkManagerActivity extends BaseActivity {
    private static final String TAG = WorkManagerActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_job_service);
    }

    public void scheduleJob(View view) {
        Constraints myConstraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build();
        // Fifteen minutes is WorkManager's smallest allowed repeat interval. A plain enqueue adds
        // a new request on each call, so repeated taps stack several requests, all of which
        // cancelJob clears.
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(
                        FitBackupWorker.class,
                        15,
                        TimeUnit.MINUTES)
                        .setConstraints(myConstraints)
                        .addTag("fit_backup_work")
                        .build();

        WorkManager.getInstance(this).enqueue(request);
    }

    public void cancelJob(View view) {
        WorkManager.getInstance(this).cancelAllWorkByTag("fit_backup_work");
    }
}
