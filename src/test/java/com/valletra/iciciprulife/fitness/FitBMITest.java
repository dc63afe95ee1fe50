/*
 * Drives the BMI screen in centimetres. Two bad heights must set the field's error and leave the
 * result blank, and a good height fills the result and the message. A second instance of the
 * screen must then show the last result and height again.
 */
package com.valletra.iciciprulife.fitness;

import static com.valletra.iciciprulife.customerlogin.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.fitness.bmi.FitBMIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The BMI check: computed on the device, refused for a height that is no number or nothing, kept for the next visit. */
@RunWith(RobolectricTestRunner.class)
public class FitBMITest {

    @Test
    public void bmiIsComputedKeptAndBadHeightRefused() {
        FitBMIActivity activity = Robolectric.buildActivity(FitBMIActivity.class).setup().visible().get();
        ((Spinner) activity.findViewById(R.id.actBmi_spHeight)).setSelection(1); // cm
        // Idles so the spinner's selection callback runs before any text is typed.
        idle();
        EditText height = activity.findViewById(R.id.actBmi_etHeightCm);
        height.setText(".");
        ((EditText) activity.findViewById(R.id.actBmi_etWeight)).setText("68");
        activity.findViewById(R.id.actBmi_btnCalculate).performClick();
        assertEquals("Enter valid height", String.valueOf(height.getError()));
        // Clears the first error so the next assertion proves that "0" raises it again.
        height.setError(null);
        height.setText("0");
        activity.findViewById(R.id.actBmi_btnCalculate).performClick();
        assertEquals("Enter valid height", String.valueOf(height.getError()));
        assertEquals("", text(activity, R.id.actBmi_tvResult));

        height.setText("170");
        activity.findViewById(R.id.actBmi_btnCalculate).performClick();
        // 68 / 1.70² = 68 / 2.89 = 23.529…, shown to two decimal places.
        assertEquals("23.53", text(activity, R.id.actBmi_tvResult));
        assertEquals("You have healthy weight", text(activity, R.id.actBmi_tvMessage));

        FitBMIActivity again = Robolectric.buildActivity(FitBMIActivity.class).setup().visible().get();
        idle();
        assertEquals("23.53", text(again, R.id.actBmi_tvResult));
        // The height comes back as a double, hence "170.0" and not "170".
        assertEquals("170.0", text(again, R.id.actBmi_etHeightCm));
    }

    private static void idle() {
        // Runs the work posted to the main looper, such as the selection handler, over half a
        // second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
