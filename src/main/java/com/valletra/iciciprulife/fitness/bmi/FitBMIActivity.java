/*
 * BMI calculator screen. It restores the saved units, inputs and last BMI from SharedPrefs, and
 * switches the height fields between feet plus inches and centimetres as the spinner changes. On
 * calculate it validates the input, parses only the fields of the chosen units and passes them to
 * FitBMIPresenter, which computes the result and calls setResult back. The presenter's constructor
 * registers it through setPresenter, so presenter is set by the time onCreate returns.
 */
package com.valletra.iciciprulife.fitness.bmi;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;

public class FitBMIActivity extends BaseActivity implements FitBMIContract.View {
    /**
     * These values are the spinner positions, so they match the switch cases 0 and 1 and are also
     * what SharedPrefs stores as the chosen units.
     */
    public static final int HEIGHT_FT = 0, HEIGHT_CM = 1;
    public static final int WEIGHT_KG = 0, WEIGHT_LBS = 1;
    private AppCompatSpinner spHeight, spWeight;
    private FitBMIPresenter presenter;
    private TextView tvHeightIn, tvHeightFt, tvResult, tvMessage;
    private EditText etHeightCm, etHeightIn, etHeightFt, etWeight;
    /**
     * Both start at 0 (feet, kg) and are changed only by the spinner listeners.
     */
    private int heightUnit, weightUnit;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fit_bmi);
        initView();
        // The presenter does not need to be kept here because its constructor hands itself over
        // through setPresenter.
        new FitBMIPresenter(this, this);
    }

    private void initView ()
    {
        etWeight = findViewById(R.id.actBmi_etWeight);
        etHeightFt = findViewById(R.id.actBmi_etHeightFt);
        etHeightIn = findViewById(R.id.actBmi_etHeightIn);
        etHeightCm = findViewById(R.id.actBmi_etHeightCm);
        tvHeightFt = findViewById(R.id.actBmi_tvHeightFt);
        tvHeightIn = findViewById(R.id.actBmi_tvHeightIn);
        tvResult = findViewById(R.id.actBmi_tvResult);
        tvMessage = findViewById(R.id.actBmi_tvMessage);
        spHeight = findViewById(R.id.actBmi_spHeight);
        spWeight = findViewById(R.id.actBmi_spWeight);

        // A value of 0 means no BMI has been stored yet, and setResult writes the restored value
        // back to prefs.
        float bmi = SharedPrefs.getFitBmi(this);
        if (bmi != 0)
        {
            setResult(bmi, AppUtils.getBMIResult(bmi));
        }

        // The saved selections are applied before the listeners are attached, and the listeners
        // fill in the saved values for whichever unit they report.
        spHeight.setSelection(SharedPrefs.getFitHeightUnit(this));
        spWeight.setSelection(SharedPrefs.getFitWeightUnit(this));
        spHeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected (AdapterView<?> adapterView, View view, int i, long l)
            {
                switch (i)
                {
                    case 0:
                        FirebaseUtil.trackStayFit("Check my BMI|height|ft");
                        heightUnit = HEIGHT_FT;
                        tvHeightFt.setVisibility(View.VISIBLE);
                        tvHeightIn.setVisibility(View.VISIBLE);
                        etHeightFt.setVisibility(View.VISIBLE);
                        etHeightFt.requestFocus();
                        etHeightIn.setVisibility(View.VISIBLE);
                        etHeightCm.setVisibility(View.GONE);

                        // A stored -1 means no value; the cast writes, for example, 5.0 as "5",
                        // which the Integer.parseInt calls in isValid can read.
                        if (SharedPrefs.getFitHeightFt(FitBMIActivity.this) != -1)
                        {
                            etHeightFt.setText(String.valueOf((int) SharedPrefs.getFitHeightFt(FitBMIActivity.this)));
                        }
                        if (SharedPrefs.getFitHeightIn(FitBMIActivity.this) != -1)
                        {
                            etHeightIn.setText(String.valueOf((int) SharedPrefs.getFitHeightIn(FitBMIActivity.this)));
                        }
                        break;
                    case 1:
                        FirebaseUtil.trackStayFit("Check my BMI|height|cm");
                        heightUnit = HEIGHT_CM;
                        tvHeightFt.setVisibility(View.GONE);
                        tvHeightIn.setVisibility(View.GONE);
                        etHeightFt.setVisibility(View.GONE);
                        etHeightIn.setVisibility(View.GONE);
                        etHeightCm.setVisibility(View.VISIBLE);
                        etHeightCm.requestFocus();

                        if (SharedPrefs.getFitHeightCm(FitBMIActivity.this) != -1)
                        {
                            // Centimetres stay as float text because isValid parses them with
                            // parseFloatOrZero.
                            etHeightCm.setText(String.valueOf(SharedPrefs.getFitHeightCm(FitBMIActivity.this)));
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected (AdapterView<?> adapterView)
            {
            }
        });
        spWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected (AdapterView<?> adapterView, View view, int i, long l)
            {
                switch (i)
                {
                    case 0:
                        FirebaseUtil.trackStayFit("Check my BMI|weight|kg");
                        weightUnit = WEIGHT_KG;
                        // Each unit keeps its own stored weight and nothing is converted between
                        // them, so on a switch the field shows the value saved in the new unit, or
                        // is cleared so a kg number is not read as lbs.
                        if (SharedPrefs.getFitWeightKg(FitBMIActivity.this) != -1)
                        {
                            etWeight.setText(String.valueOf(AppUtils.roundOf(SharedPrefs.getFitWeightKg(FitBMIActivity.this))));
                        }
                        else
                        {
                            etWeight.setText("");
                        }
                        break;
                    case 1:
                        FirebaseUtil.trackStayFit("Check my BMI|weight|lbs");
                        weightUnit = WEIGHT_LBS;
                        if (SharedPrefs.getFitWeightLbs(FitBMIActivity.this) != -1)
                        {
                            etWeight.setText(String.valueOf(AppUtils.roundOf(SharedPrefs.getFitWeightLbs(FitBMIActivity.this))));
                        }
                        else
                        {
                            etWeight.setText("");
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected (AdapterView<?> adapterView)
            {
            }
        });
    }

    /**
     * Fields of the unit not chosen stay 0, and the presenter ignores them because it works from
     * the unit codes. The keyboard is hidden whether or not the input is valid.
     */
    public void onClick (View o)
    {
        if (o.getId() == R.id.actBmi_btnCalculate)
        {
            if (isValid())
            {
                FirebaseUtil.trackStayFit("Check my BMI|Calculate");
                float heightFt = 0, heightIn = 0, heightCm = 0, weightKg = 0, weightLbs = 0;
                if (heightUnit == HEIGHT_FT)
                {
                    heightFt = Float.parseFloat(etHeightFt.getText().toString().trim());
                    heightIn = Float.parseFloat(etHeightIn.getText().toString().trim());
                }
                if (heightUnit == HEIGHT_CM)
                {
                    heightCm = Float.parseFloat(etHeightCm.getText().toString().trim());
                }

                if (weightUnit == WEIGHT_KG)
                {
                    weightKg = Float.parseFloat(etWeight.getText().toString().trim());
                }
                if (weightUnit == WEIGHT_LBS)
                {
                    weightLbs = Float.parseFloat(etWeight.getText().toString().trim());
                }

                presenter.calculateBMI(weightKg, weightLbs, heightFt, heightIn, heightCm, heightUnit, weightUnit);
            }
            hideKeyboard(this);
        }
    }

    /**
     * Stops at the first bad field, puts an error on it and clears errors on the fields that
     * passed. Feet must be at least 1, inches 0 to 11, centimetres and weight at least 1, so 5 ft
     * 12 in is rejected at the inches check.
     */
    private boolean isValid ()
    {
        String heightFtStr = etHeightFt.getText().toString();
        String heightInStr = etHeightIn.getText().toString();
        String heightCMStr = etHeightCm.getText().toString();
        String weightStr = etWeight.getText().toString();

        if (heightUnit == HEIGHT_FT)
        {
            if (heightFtStr.isEmpty() || Integer.parseInt(heightFtStr) < 1)
            {
                etHeightFt.setError("Enter valid height");
                return false;
            }
            else
            {
                etHeightFt.setError(null);
            }

            if (heightInStr.isEmpty() || Integer.parseInt(heightInStr) > 11)
            {
                etHeightIn.setError("Enter valid height");
                return false;
            }
            else
            {
                etHeightIn.setError(null);
            }
        }
        if (heightUnit == HEIGHT_CM)
        {
            if (heightCMStr.isEmpty() || parseFloatOrZero(heightCMStr) < 1)
            {
                etHeightCm.setError("Enter valid height");
                return false;
            }
            else
            {
                etHeightCm.setError(null);
            }
        }

        if (weightStr.isEmpty() || parseFloatOrZero(weightStr) < 1)
        {
            etWeight.setError("Enter valid weight");
            return false;
        }
        else
        {
            etWeight.setError(null);
        }
        return true;
    }

    /**
     * Unparsable text becomes 0, which then fails the "less than 1" checks above.
     */
    private static float parseFloatOrZero (String value)
    {
        try
        {
            return Float.parseFloat(value);
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    @Override
    public void setPresenter (FitBMIContract.Presenter presenter)
    {
        // The cast means the view accepts only the concrete FitBMIPresenter.
        this.presenter = (FitBMIPresenter) presenter;
    }

    @Override
    public void setResult (float bmi, String message)
    {
        // Storing the shown value lets the next visit redisplay it from initView.
        SharedPrefs.setFitBmi(FitBMIActivity.this, bmi);
        tvResult.setText(bmi + "");
        tvMessage.setText(message);
    }
}
