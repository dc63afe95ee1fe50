/*
 * Computes BMI from whichever unit set the codes select, converting to metres and kilograms. It
 * saves the inputs and units to SharedPrefs and reports the rounded value with its category to the
 * view.
 */
package com.valletra.iciciprulife.fitness.bmi;

import android.content.Context;

import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.SharedPrefs;

class FitBMIPresenter implements FitBMIContract.Presenter {
    private FitBMIContract.View view;
    private Context context;

    public FitBMIPresenter(Context context, FitBMIContract.View view) {
        this.view = view;
        view.setPresenter(this);
        this.context = context;
    }

    @Override
    public void calculateBMI(float weightKg, float weightLbs, float heightFt, float heightIn, float heightCm, int hUnit, int wUnit) {
        float bmi = 0;
        float heightM = 0;
        if (hUnit == FitBMIActivity.HEIGHT_FT) {
            // There are 39.3701 inches per metre, so 5 ft 10 in is 70 inches, or about 1.778 m.
            heightM = (heightFt * 12 + heightIn) / 39.3701f;
            SharedPrefs.setFitHeightFt(context, heightFt);
            SharedPrefs.setFitHeightIn(context, heightIn);
        }
        if (hUnit == FitBMIActivity.HEIGHT_CM) {
            heightM = (heightCm / 100.0f);
            SharedPrefs.setFitHeightCm(context, heightCm);
        }

        if (wUnit == FitBMIActivity.WEIGHT_KG) {
            SharedPrefs.setFitWeightKg(context, weightKg);
        }
        if (wUnit == FitBMIActivity.WEIGHT_LBS) {
            // For example, 154 lbs divided by 2.20462 gives about 69.85 kg.
            weightKg = weightLbs / 2.20462f;
            SharedPrefs.setFitWeightLbs(context, weightLbs);
        }


        // For example, 69.85 / (1.778 × 1.778) = 69.85 / 3.161 ≈ 22.1.
        bmi = weightKg / (heightM * heightM);

        // The category is worked out from the unrounded value, while the number shown and saved is
        // rounded.
        view.setResult(AppUtils.roundOf(bmi), AppUtils.getBMIResult(bmi));
        SharedPrefs.setFitBmi(context, AppUtils.roundOf(bmi));
        SharedPrefs.setFitHeightUnit(context, hUnit);
        SharedPrefs.setFitWeightUnit(context, wUnit);
    }
}
