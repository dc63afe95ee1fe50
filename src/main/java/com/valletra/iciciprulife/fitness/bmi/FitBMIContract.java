/*
 * Contract between the BMI screen and its presenter: the view receives its presenter and the
 * result, and the presenter receives inputs for both unit systems plus the unit codes that pick
 * which ones to use.
 */
package com.valletra.iciciprulife.fitness.bmi;

public interface FitBMIContract {
    interface View {
        void setPresenter(Presenter mPresenter);

        void setResult(float bmi, String message);
    }

    interface Presenter {
        void calculateBMI(float weightKg, float weightLbs, float heightFt, float heightIn, float heightCm, int hUnit, int wUnit);
    }
}
