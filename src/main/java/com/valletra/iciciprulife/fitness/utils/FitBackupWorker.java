/*
 * Background job that, once fitness setup is done, asks a FitDataPresenter for the previous day's
 * data, then stores and uploads it. The worker acts as the presenter's view: setPresenter hands it
 * the presenter, and saveResult, when called, inserts a row through FitnessDBHelper. The insert
 * callback sends the returned rows to the server when online and clears the stored data only after
 * a successful upload. The other view methods are empty because a worker has no screen.
 */
package com.valletra.iciciprulife.fitness.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.github.mikephil.charting.data.BarData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.valletra.iciciprulife.api.base.BaseCallbackForString;
import com.valletra.iciciprulife.fitness.data.FitDataContract;
import com.valletra.iciciprulife.fitness.data.FitDataPresenter;
import com.valletra.iciciprulife.fitness.db.FitnessDBHelper;
import com.valletra.iciciprulife.fitness.db.FitnessData;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FitBackupWorker extends Worker implements FitDataContract.View {
    public static final String TAG = "fit_backup_worker";
    /**
     * Assigned only in setPresenter, never in the constructor.
     */
    private FitDataPresenter fitDataPresenter;

    private final FitnessDBHelper fitnessDBHelper;
    private Context context;

    public FitBackupWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
        // One database helper per worker instance, used by saveResult.
        fitnessDBHelper = new FitnessDBHelper(context);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        Log.d(TAG, "doWork() called");
        if (SharedPrefs.isFitSetupDone(context)) {
            // The new presenter is not stored here; the next line relies on fitDataPresenter
            // having been set through setPresenter by then.
            new FitDataPresenter(this, context);
            fitDataPresenter.getPrevDay();
        }
        // Reports success whether or not setup was done, so WorkManager does not retry a skipped
        // run.
        return ListenableWorker.Result.success();
    }

    @Override
    public void saveResult(long stepCount, int stepGoal, String inactiveTime, String moveGoalTime) {
        // Rows are keyed by the stored user id.
        String userId = SharedPrefs.getUserId(context);
        String stepDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(stepCount);

        fitnessDBHelper.insertFitnessData(new FitnessData(userId, stepDate, stepGoal, inactiveTime, moveGoalTime),
                new FitnessDBHelper.OnDoneListener() {
                    @Override
                    public void onDone(List<FitnessData> fitnessDataList) {
                        if (AppUtils.isInternetOn(context)) {
                            // Nothing is uploaded when offline or when the callback returns no
                            // rows; the stored data is left for a later run.
                            if (fitnessDataList != null && !fitnessDataList.isEmpty()) {
                                fitDataPresenter.uploadToServer(fitnessDataList, new BaseCallbackForString() {
                                    @Override
                                    public void onSuccess(String data) {
                                        // Clears the stored fitness data only after the server
                                        // reports success, so a failed upload leaves it in place.
                                        fitnessDBHelper.deleteFitnessData();
                                    }

                                    @Override
                                    public void onFailure(String msg) {

                                    }
                                });
                            }
                        }
                    }
                });
    }

    @Override
    public void showProgress(int msg) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void askForPermission(GoogleSignInAccount account, FitnessOptions options) {

    }

    @Override
    public void askForPermission(String[] perms) {

    }

    @Override
    public void publishResult(String steps, String title, String description) {

    }

    @Override
    public void setPresenter(FitDataContract.Presenter presenter) {
        // The cast throws ClassCastException for any presenter that is not a FitDataPresenter.
        this.fitDataPresenter = (FitDataPresenter) presenter;
    }

    @Override
    public void setChart(BarData data, int axisMax) {

    }
    @Override
    public void setDateRange(String dateRangeTXT) {

    }

    @Override
    public void setTodaySteps(int todaySteps) {
    }
}
