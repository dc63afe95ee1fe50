/*
 * Reads Google Fit history for the Stay Fit screens and the backup flow. start checks the
 * activity-recognition permission and then the Fit account grant, asks the view for whichever is
 * missing and stops. Once both are held, it reads seven daily buckets and pushes the chart, date
 * range, today's steps and a goal message to the view. getPrevDay reads only yesterday and reports
 * the summed totals through saveResult; both go through read for per-day aggregates and total for
 * summing a bucket.
 */
package com.valletra.iciciprulife.fitness.data;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForString;
import com.valletra.iciciprulife.fitness.api.FitnessApiHelper;
import com.valletra.iciciprulife.fitness.db.FitnessData;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Reads daily step, distance and calorie totals from Google Fit's history for the landing screen
 * and the backup worker, and uploads the kept days.
 */
public class FitDataPresenter implements FitDataContract.Presenter {

    private final FitDataContract.View view;
    private final Context context;
    /**
     * The same options drive the permission check in start and the account used in read, so a data
     * type added here is both requested and read.
     */
    private final FitnessOptions fitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .build();

    public FitDataPresenter(FitDataContract.View view, Context context) {
        this.view = view;
        this.context = context;
        // Registers itself with the view before returning, so a caller can use its own presenter
        // field right after construction.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Activity recognition is a runtime permission only from Android Q, so older devices skip
        // straight to the Fit account check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            view.askForPermission(new String[]{Manifest.permission.ACTIVITY_RECOGNITION});
            return;
        }
        GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, fitnessOptions);
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            view.askForPermission(account, fitnessOptions);
            return;
        }
        // Reached only once both permissions are held, so the flag marks that Fit setup succeeded
        // at least once.
        SharedPrefs.setFitSetupDone(context, true);
        final long end = System.currentTimeMillis();
        // Midnight six days back up to now gives seven daily buckets ending with today's partial
        // day; on a Wednesday the range starts at the previous Thursday's midnight.
        final long start = startOfDay(-6);
        view.showProgress(R.string.progress_msg_loading);
        read(start, end, new OnSuccessListener<DataReadResponse>() {
            @Override
            public void onSuccess(DataReadResponse response) {
                view.dismissProgress();
                int goal = SharedPrefs.getFitGoalSteps(context);
                // The axis starts at the goal so the chart always has room for it; a day above it,
                // say 12000 steps against a goal of 10000, raises the axis to 12000.
                int axisMax = goal;
                int todaySteps = 0;
                List<BarEntry> entries = new ArrayList<>();
                for (int i = 0; i < response.getBuckets().size(); i++) {
                    // Overwritten on each pass, so after the loop it holds the last bucket, which
                    // is today; with no buckets it stays 0.
                    todaySteps = (int) total(response.getBuckets().get(i), DataType.AGGREGATE_STEP_COUNT_DELTA, Field.FIELD_STEPS);
                    entries.add(new BarEntry(i, todaySteps));
                    axisMax = Math.max(axisMax, todaySteps);
                }
                view.setChart(new BarData(new BarDataSet(entries, "Steps")), axisMax);
                view.setDateRange(AppUtils.getSimpleDate(start) + " - " + AppUtils.getSimpleDate(end));
                view.setTodaySteps(todaySteps);
                // Meeting the goal exactly counts as achieved; otherwise 6500 steps against 10000
                // gives "3500 steps to your goal of 10000".
                if (todaySteps >= goal) {
                    view.publishResult(String.valueOf(todaySteps), "Goal achieved", "You reached your goal of " + goal + " steps today");
                } else {
                    view.publishResult(String.valueOf(todaySteps), "Keep moving", (goal - todaySteps) + " steps to your goal of " + goal);
                }
            }
        });
    }

    @Override
    public void getPrevDay() {
        final long start = startOfDay(-1);
        // Runs from yesterday's midnight to today's midnight, so the totals cover one finished
        // day; the loop sums every returned bucket, normally just one.
        read(start, startOfDay(0), new OnSuccessListener<DataReadResponse>() {
            @Override
            public void onSuccess(DataReadResponse response) {
                int steps = 0;
                float distance = 0, calories = 0;
                for (Bucket bucket : response.getBuckets()) {
                    steps += (int) total(bucket, DataType.AGGREGATE_STEP_COUNT_DELTA, Field.FIELD_STEPS);
                    distance += total(bucket, DataType.AGGREGATE_DISTANCE_DELTA, Field.FIELD_DISTANCE);
                    calories += total(bucket, DataType.AGGREGATE_CALORIES_EXPENDED, Field.FIELD_CALORIES);
                }
                // The day's start, not the read time, identifies the day; distance and calories
                // are rounded to whole numbers, so 1234.6 metres becomes "1235".
                view.saveResult(start, steps, String.valueOf(Math.round(distance)), String.valueOf(Math.round(calories)));
            }
        });
    }

    @Override
    public void uploadToServer(List<FitnessData> fitnessData, BaseCallbackForString callback) {
        new FitnessApiHelper().uploadFitnessData(fitnessData, callback);
    }

    /** One bucket a day from start to end, each with the day's step, distance and calorie totals. */
    private void read(long start, long end, OnSuccessListener<DataReadResponse> listener) {
        DataReadRequest request = new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
                .aggregate(DataType.TYPE_DISTANCE_DELTA)
                .aggregate(DataType.TYPE_CALORIES_EXPENDED)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(start, end, TimeUnit.MILLISECONDS)
                .build();
        // Both callers share this failure path, which dismisses any progress dialog and shows the
        // error message; success handling is left to the listener.
        Fitness.getHistoryClient(context, GoogleSignIn.getAccountForExtension(context, fitnessOptions))
                .readData(request)
                .addOnSuccessListener(listener)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        view.dismissProgress();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Sums one field across a bucket's data points; a bucket without that data type gives 0
     * instead of failing.
     */
    private static float total(Bucket bucket, DataType type, Field field) {
        float total = 0;
        DataSet dataSet = bucket.getDataSet(type);
        if (dataSet != null) {
            for (DataPoint point : dataSet.getDataPoints()) {
                // Steps are stored as integers and must be read with asInt, while distance and
                // calories are floats read with asFloat.
                total += field == Field.FIELD_STEPS ? point.getValue(field).asInt() : point.getValue(field).asFloat();
            }
        }
        return total;
    }

    /** Midnight of today plus the given number of days. */
    private static long startOfDay(int days) {
        // Uses the device's default time zone, so day boundaries follow local midnight; add on
        // DAY_OF_YEAR rolls across month and year ends.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }
}
