package com.valletra.iciciprulife.fitness.data;

import com.github.mikephil.charting.data.BarData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.valletra.iciciprulife.api.base.BaseCallbackForString;
import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.fitness.db.FitnessData;

import java.util.List;

/**
 * The step data read from Google Fit: shown on the landing screen, and kept and sent by the backup
 * worker.
 */
public interface FitDataContract {

    /**
     * The presenter hands itself to its view through setPresenter from its constructor.
     */
    interface View extends BaseView<Presenter> {

        /** Google Fit access is not granted yet for the account. */
        void askForPermission(GoogleSignInAccount account, FitnessOptions options);

        /** Runtime permissions the step data needs. */
        void askForPermission(String[] perms);

        /**
         * steps is the count as text. title and description are the message about the daily goal.
         */
        void publishResult(String steps, String title, String description);

        /**
         * axisMax is at least the step goal, so the goal fits on the axis even when every bar is
         * lower.
         */
        void setChart(BarData data, int axisMax);

        void setDateRange(String dateRangeTXT);

        /**
         * The steps of the last bucket read, which is today's.
         */
        void setTodaySteps(int todaySteps);

        /** One day's totals: the day's start (ms), its steps, distance (m) and calories (kcal). */
        void saveResult(long dayStartMillis, int steps, String distance, String calories);
    }

    interface Presenter extends BasePresenter {

        /** Asks for what is missing, else shows the last seven days. */
        void start();

        /** Reads yesterday's totals and hands them to View.saveResult. */
        void getPrevDay();

        /**
         * Hands the kept rows to FitnessApiHelper, and the outcome goes to callback.
         */
        void uploadToServer(List<FitnessData> fitnessData, BaseCallbackForString callback);
    }
}
