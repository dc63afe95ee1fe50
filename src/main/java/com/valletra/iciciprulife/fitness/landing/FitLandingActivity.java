/*
 * Builds the Stay Fit landing screen and acts as the view for FitDataPresenter. onCreate wires the
 * views, creates the presenter and starts it. When the presenter asks for a runtime permission or
 * for Google Fit access, the answer comes back through onRequestPermissionsResult or
 * onActivityResult, and a grant calls start again so the data loads. The presenter then fills the
 * chart, date range, today's steps and goal text through the setter callbacks.
 */
package com.valletra.iciciprulife.fitness.landing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.fitness.bmi.FitBMIActivity;
import com.valletra.iciciprulife.fitness.data.FitDataContract;
import com.valletra.iciciprulife.fitness.data.FitDataPresenter;
import com.valletra.iciciprulife.fitness.utils.LeftAxisValueFormatter;
import com.valletra.iciciprulife.utility.WorkManagerActivity;
import com.valletra.iciciprulife.utils.FirebaseUtil;

/**
 * The Stay Fit home: today's steps against the goal and the last seven days from Google Fit, with
 * the BMI check and the daily backup of the step data.
 */
public class FitLandingActivity extends BaseActivity implements FitDataContract.View {

    /**
     * Separate codes tell the Fit account grant, which returns to onActivityResult, apart from the
     * runtime permission grant, which returns to onRequestPermissionsResult.
     */
    private static final int REQUEST_FIT_ACCESS = 201;
    private static final int REQUEST_PERMISSIONS = 202;

    private FitDataContract.Presenter presenter;
    private TextView tvTodaySteps, tvDateRange, tvTitle, tvDescription;
    private BarChart barChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_landing);
        tvTodaySteps = findViewById(R.id.actFitLanding_tvTodaySteps);
        tvDateRange = findViewById(R.id.actFitLanding_tvDateRange);
        tvTitle = findViewById(R.id.actFitLanding_tvTitle);
        tvDescription = findViewById(R.id.actFitLanding_tvDescription);
        barChart = findViewById(R.id.actFitLanding_chart);
        // The presenter's constructor calls setPresenter, so the presenter field is set before
        // start is called on the next line.
        new FitDataPresenter(this, this);
        presenter.start();
    }

    /**
     * Opens the BMI check (logging the tap first) or the backup screen, depending on the clicked
     * view's id; any other id does nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.actFitLanding_btnBmi) {
            FirebaseUtil.trackStayFit("Check my BMI");
            startActivity(new Intent(this, FitBMIActivity.class));
        } else if (view.getId() == R.id.actFitLanding_btnBackup) {
            startActivity(new Intent(this, WorkManagerActivity.class));
        }
    }

    @Override
    public void askForPermission(GoogleSignInAccount account, FitnessOptions options) {
        GoogleSignIn.requestPermissions(this, REQUEST_FIT_ACCESS, account, options);
    }

    @Override
    public void askForPermission(String[] perms) {
        ActivityCompat.requestPermissions(this, perms, REQUEST_PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a granted Fit access reloads; a cancel or denial leaves the screen without data and
        // does not ask again.
        if (requestCode == REQUEST_FIT_ACCESS && resultCode == RESULT_OK) {
            presenter.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested at a time, so checking the first result is enough; an
        // empty result, as from a cancelled dialog, is ignored.
        if (requestCode == REQUEST_PERMISSIONS && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            presenter.start();
        }
    }

    @Override
    public void publishResult(String steps, String title, String description) {
        tvTitle.setText(title);
        tvDescription.setText(description);
    }

    @Override
    public void setChart(BarData data, int axisMax) {
        // The y axis runs from 0 to the presenter's maximum, which is at least the step goal, so
        // the bars are drawn on a fixed scale.
        barChart.getAxisLeft().setAxisMinimum(0);
        barChart.getAxisLeft().setAxisMaximum(axisMax);
        barChart.getAxisLeft().setValueFormatter(new LeftAxisValueFormatter(barChart));
        barChart.setData(data);
        // Forces a redraw so the new data shows at once.
        barChart.invalidate();
    }

    @Override
    public void setDateRange(String dateRangeTXT) {
        tvDateRange.setText(dateRangeTXT);
    }

    @Override
    public void setTodaySteps(int todaySteps) {
        tvTodaySteps.setText(String.valueOf(todaySteps));
    }

    /** The landing only shows the days; the backup worker keeps them. */
    @Override
    public void saveResult(long dayStartMillis, int steps, String distance, String calories) {
    }

    @Override
    public void setPresenter(FitDataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * These three delegate to BaseActivity's dialog and notice helpers, which the presenter calls
     * around its Fit read.
     */
    @Override
    public void showProgress(int messageId) {
        showProgressDialog(messageId);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }
}
