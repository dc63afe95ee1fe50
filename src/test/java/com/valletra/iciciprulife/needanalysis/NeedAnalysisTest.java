/*
 * Walks the need-analysis screens with simulated taps and clicks, then checks the amounts the
 * calculation page shows. openForm picks a life stage, a life need and the second risk profile,
 * and returns the activity showing that need's form. Each test then fills the form, submits it and
 * opens the calculation page that follows. The protection test reuses the same activity to submit
 * again with an over-age birth date and checks the server's refusal. tap, pickBirthDate and
 * openForm each finish with idle, giving posted work 500 ms of looper time before the next step
 * reads the views.
 */
package com.valletra.iciciprulife.needanalysis;

import static com.valletra.iciciprulife.customerlogin.Screens.open;
import static com.valletra.iciciprulife.customerlogin.Screens.text;
import static com.valletra.iciciprulife.customerlogin.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.needanalysis.activity.CalculationPageActivity;
import com.valletra.iciciprulife.needanalysis.activity.NeedAnalysisActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Need analysis from its first step: life stage, life need, risk profile, the need's form, the
 * server's calculation and the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class NeedAnalysisTest {

    /**
     * Both tests submit forms whose results come from the stub server, so it is started before
     * either test runs.
     */
    @BeforeClass
    public static void startServer() {
        server.StubServer.ensureStarted();
    }

    @Test
    public void childEducationIsCalculatedFromTheInputs() {
        NeedAnalysisActivity activity = openForm(2, 3); // young parent, child education
        ((EditText) activity.findViewById(R.id.mChild_name_et)).setText("Asha");
        ((EditText) activity.findViewById(R.id.mChild_Occupation)).setText("Doctor");
        ((EditText) activity.findViewById(R.id.mChild_current_cost_et)).setText("1000000");
        activity.findViewById(R.id.submit_btn).performClick();

        // Education after 1 year at 1% inflation: 10.10 lakh, invested over that one year at 4%.
        CalculationPageActivity page = open(CalculationPageActivity.class);
        assertEquals("\u20B910.10", text(page, R.id.mFinalAmountTv));
        assertEquals("Lakh", text(page, R.id.mSuffixTv));
        // These are short forms of the same sum: 1,010,000 a year shows as 1M, and one payment now
        // is 1,010,000 / 1.04 = 971,154, shown as 971k.
        assertEquals("1M", text(page, R.id.mYearlyAmountTv));
        assertEquals("971k", text(page, R.id.mOneTimeAmountTv));
        // Twelve monthly payments growing at 4% / 12 a month reach 1,010,000 at a little over
        // 82,000 each, shown as 82k.
        assertEquals("82k", text(page, R.id.mMonthlyAmountTv));
    }

    @Test
    public void protectionTakesTheAgeFromTheBirthDateAndTheChosenMethod() {
        NeedAnalysisActivity activity = openForm(0, 1); // young & single, protection
        pickBirthDate(activity, 30);
        // Turned thirty a week ago: shown as the age next birthday.
        assertEquals("31 Year", text(activity, R.id.mProtection_dob_et));

        ((EditText) activity.findViewById(R.id.mProtection_income_et)).setText("10");
        RecyclerView methods = activity.findViewById(R.id.mProtection_calculation_spin);
        // Row 1 of the method list is the expenses method; its label is checked before the tap, so
        // a reordered list fails here and not at the amount.
        TextView expenses = methods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mtxtIncomeMethod);
        assertEquals("EXPENSES METHOD", expenses.getText().toString());
        expenses.performClick();
        activity.findViewById(R.id.submit_btn).performClick();
        // 70% of 10 lakh a year for the 29 years to 60, discounted at 6%: 95.14 lakh.
        CalculationPageActivity page = open(CalculationPageActivity.class);
        // The 29 years run from the age shown, 31, to 60: 7 lakh a year times (1 - 1.06^-29) /
        // 0.06 ≈ 13.59 gives about 95.1 lakh.
        assertEquals("\u20B995.14", text(page, R.id.mFinalAmountTv));
        assertEquals("Lakh", text(page, R.id.mSuffixTv));

        // Past the retirement age the server works out no cover: the wait ends with its reason.
        pickBirthDate(activity, 70);
        activity.findViewById(R.id.submit_btn).performClick();
        // The reply arrives asynchronously, so the test waits until a toast exists instead of
        // idling for a fixed time.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("the age must be below 60"));
        // Once the reason is shown, the newest dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks the birth date of someone who turned this age a week ago. */
    private static void pickBirthDate(NeedAnalysisActivity activity, int age) {
        activity.findViewById(R.id.mProtection_dob_et).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // For age 30 this is 30 years and 7 days before today, so the thirtieth birthday fell a
        // week ago and the thirty-first is still ahead.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -age);
        born.add(Calendar.DAY_OF_MONTH, -7);
        // Calendar.MONTH is zero-based, as updateDate expects, so it passes through unchanged.
        picker.updateDate(born.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH));
        // The positive button confirms the choice, and idling then lets the field show the derived
        // age.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static NeedAnalysisActivity openForm(int stage, int need) {
        // visible() gives the lists a laid-out size, which the row coordinates computed in tap
        // depend on.
        NeedAnalysisActivity activity = Robolectric.buildActivity(NeedAnalysisActivity.class).setup().visible().get();
        idle();
        tap(activity.findViewById(R.id.mRecyclerview), stage);
        RecyclerView needs = activity.findViewById(R.id.mLifeneedrecyclerview);
        // Needs are chosen by clicking the row's image, while the stage and risk lists are tapped.
        needs.findViewHolderForAdapterPosition(need).itemView.findViewById(R.id.mImageview).performClick();
        idle();
        // Every form opened here uses the risk profile in row 1.
        tap(activity.findViewById(R.id.mRiskrecyclerview), 1);
        return activity;
    }

    /** A tap in the middle of a row, as the pages' touch listener reads it. */
    private static void tap(RecyclerView list, int position) {
        // getLeft and getTop are relative to the list, which is the coordinate frame
        // dispatchTouchEvent on the list expects.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart at the same point read as a short tap, not a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }
}
