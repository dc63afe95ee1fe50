/*
 * Shows the result of a need-analysis calculation that arrives as a JSON string in the launching
 * Intent. onCreate binds the views through findiview, then picks one of five branches by the
 * dataID extra. Each branch reads its own JSON extra, switches which layouts are visible and
 * copies amounts and suffixes into text views. Required-investment amounts are parsed to int and
 * shortened by the static format method using the suffixes table; other amounts and their suffixes
 * are shown exactly as the JSON gives them. A parse or lookup failure inside a branch is printed,
 * and the rest of that branch is skipped.
 */
package com.valletra.iciciprulife.needanalysis.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valletra.iciciprulife.R;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CalculationPageActivity extends AppCompatActivity {
    /**
     * These view fields are static, so every instance of the activity shares them; findiview
     * rebinds them on each onCreate.
     */
    public static TextView mMessageTv;
    public static TextView mYearlyAmountTv;
    public static TextView mMonthlyAmountTv;
    public static TextView mRetirementCorpus;
    public static TextView mRetirementCorpusSuffix;
    public static TextView mFinalAmountTv;
    public static TextView mSuffixTv, mRequiredTv;
    public static TextView mOneTimeAmountTv;
    public static TextView mRetirementExpenditure, mRetirementExpenditureSuffix, mRetirementExpenditureMessageTv;
    private Button proceed_btn;
    private LinearLayout mRequiredSection, mFinaamountlayout, mRetirmentpaylayout;
    /**
     * Maps each power of 1000 to its short suffix; it is kept sorted so format can use floorEntry
     * to find the largest threshold not above a value.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation_page);
        findiview();
        // A dataID outside "1" to "5" matches no branch and leaves every view as the layout
        // inflated it.
        if (getIntent().getStringExtra("dataID").equals("1")) {
            try {
                // The JSON is parsed before any visibility change, so a malformed or absent extra
                // jumps straight to the catch blocks and the default layout stays as inflated.
                JSONObject jsonObjectRespBody = new JSONObject(getIntent().getStringExtra("jsonresultdataProtection"));
                Log.e("jsonObjectRespBody", "" + jsonObjectRespBody);
                // Branch 1 shows only the final-amount block; the required-investment section, its
                // heading and the retirement block are hidden.
                mRequiredSection.setVisibility(View.GONE);
                mFinaamountlayout.setVisibility(View.VISIBLE);
                mRequiredTv.setVisibility(View.GONE);
                mRetirmentpaylayout.setVisibility(View.GONE);
                mFinalAmountTv.setText("\u20B9" + jsonObjectRespBody.getString("finalAmount"));
                mSuffixTv.setText(jsonObjectRespBody.getString("suffix"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else if (getIntent().getStringExtra("dataID").equals("2")) {
            try {
                JSONObject jsonObjectRespBody = new JSONObject(getIntent().getStringExtra("jsonresultdataRetirment"));
                Log.e("jsonObjectRespBody", "" + jsonObjectRespBody);
                // Branch 2 shows the retirement block and the required-investment section and
                // hides the final-amount block.
                mRequiredSection.setVisibility(View.VISIBLE);
                mRequiredTv.setVisibility(View.VISIBLE);
                mFinaamountlayout.setVisibility(View.GONE);
                mRetirmentpaylayout.setVisibility(View.VISIBLE);
                // The message is fixed text; only the figures below come from the JSON.
                mRetirementExpenditureMessageTv.setText("Your monthly expenditure at the time of your retirement will be");
                mRetirementExpenditure.setText("\u20B9" + jsonObjectRespBody.getString("retirementExpenditure"));
                mRetirementExpenditureSuffix.setText(jsonObjectRespBody.getString("retirementExpenditureSuffix"));
                mRetirementCorpus.setText("\u20B9" + jsonObjectRespBody.getString("retirementCorpus"));
                mRetirementCorpusSuffix.setText(jsonObjectRespBody.getString("retirementCorpusSuffix"));
                // getString throws JSONException for an absent key, so a missing field jumps to
                // the catch and leaves the later amounts unset.
                if (jsonObjectRespBody.getString("retirementRequiredMonthlyInvestment") != null &&
                        jsonObjectRespBody.getString("retirementRequiredMonthlyInvestment").length() > 0) {
                    // Thousands separators are stripped before parsing; a value with decimals or
                    // beyond int range throws NumberFormatException, which the catch below logs.
                    mMonthlyAmountTv.setText(CalculationPageActivity.format(Integer.parseInt(jsonObjectRespBody.getString("retirementRequiredMonthlyInvestment").replace(",", ""))));
                }
                if (jsonObjectRespBody.getString("retirementRequiredOneTimeInvestment") != null &&
                        jsonObjectRespBody.getString("retirementRequiredOneTimeInvestment").length() > 0) {
                    mOneTimeAmountTv.setText(CalculationPageActivity.format(Integer.parseInt(jsonObjectRespBody.getString("retirementRequiredOneTimeInvestment").replace(",", ""))));
                }
                if (jsonObjectRespBody.getString("retirementRequiredYearlyInvestment") != null &&
                        jsonObjectRespBody.getString("retirementRequiredYearlyInvestment").length() > 0) {
                    mYearlyAmountTv.setText(CalculationPageActivity.format(Integer.parseInt(jsonObjectRespBody.getString("retirementRequiredYearlyInvestment").replace(",", ""))));
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else if (getIntent().getStringExtra("dataID").equals("3")) {
            try {
                JSONObject jsonObjectRespBody = new JSONObject(getIntent().getStringExtra("jsonresultdataWealth"));
                Log.e("jsonObjectRespBody", "" + jsonObjectRespBody);
                // Branch 3 shows both the final-amount block and the required-investment section;
                // the message names the goal passed in the Optionpage extra.
                mFinaamountlayout.setVisibility(View.VISIBLE);
                mRequiredSection.setVisibility(View.VISIBLE);
                mRequiredTv.setVisibility(View.VISIBLE);
                mRetirmentpaylayout.setVisibility(View.GONE);
                mMessageTv.setText("The future cost of the " + getIntent().getStringExtra("Optionpage") + " you are plannning is");
                mFinalAmountTv.setText("\u20B9" + jsonObjectRespBody.getString("futureCostOutput"));
                mSuffixTv.setText(jsonObjectRespBody.getString("futureCostSuffix"));
                // Unlike the other branches there is no empty-string check here, so an empty value
                // reaches Integer.parseInt and throws, which the catch below logs.
                if (jsonObjectRespBody.getString("requiredMonthlyInvestment") != null) {
                    mMonthlyAmountTv.setText(CalculationPageActivity.format(Integer.parseInt(jsonObjectRespBody.getString("requiredMonthlyInvestment").replace(",", ""))));
                }
                if (jsonObjectRespBody.getString("requiredOneTimeInvestment") != null) {
                    mOneTimeAmountTv.setText(CalculationPageActivity.format(Integer.parseInt(jsonObjectRespBody.getString("requiredOneTimeInvestment").replace(",", ""))));
                }
                if (jsonObjectRespBody.getString("requiredYearlyInvestment") != null) {
                    mYearlyAmountTv.setText(CalculationPageActivity.format(Integer.parseInt(jsonObjectRespBody.getString("requiredYearlyInvestment").replace(",", ""))));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else if (getIntent().getStringExtra("dataID").equals("4")) {  //child education
            try {
                // Branch 4 uses the same layout as branch 3, but its message is built from the
                // ChildName and ChildOccupation extras and its headline amount is requiredSavings.
                JSONObject jsonObjectRespBody = new JSONObject(getIntent().getStringExtra("JsonChildEducation"));
                Log.e("jsonObjectRespBody", "" + jsonObjectRespBody);
                mFinaamountlayout.setVisibility(View.VISIBLE);
                mRequiredSection.setVisibility(View.VISIBLE);
                mRequiredTv.setVisibility(View.VISIBLE);
                mRetirmentpaylayout.setVisibility(View.GONE);
                mMessageTv.setText("The future cost of education for " + getIntent().getStringExtra("ChildName") + " to become a " + getIntent().getStringExtra("ChildOccupation") + " is");
                mFinalAmountTv.setText("\u20B9" + jsonObjectRespBody.getString("requiredSavings"));
                mSuffixTv.setText(jsonObjectRespBody.getString("requiredSavingsSuffix"));
                if (jsonObjectRespBody.getString("requiredMonthlyInvestment") != null &&
                        jsonObjectRespBody.getString("requiredMonthlyInvestment").length() > 0) {
                    mMonthlyAmountTv.setText(CalculationPageActivity.format(Integer.parseInt(jsonObjectRespBody.getString("requiredMonthlyInvestment").replace(",", ""))));
                }
                if (jsonObjectRespBody.getString("requiredOneTimeInvestment") != null &&
                        jsonObjectRespBody.getString("requiredOneTimeInvestment").length() > 0) {
                    mOneTimeAmountTv.setText(CalculationPageActivity.format(Integer.parseInt(jsonObjectRespBody.getString("requiredOneTimeInvestment").replace(",", ""))));
                }
                if (jsonObjectRespBody.getString("requiredYearlyInvestment") != null &&
                        jsonObjectRespBody.getString("requiredYearlyInvestment").length() > 0) {
                    mYearlyAmountTv.setText(CalculationPageActivity.format(Integer.parseInt(jsonObjectRespBody.getString("requiredYearlyInvestment").replace(",", ""))));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else if (getIntent().getStringExtra("dataID").equals("5")) {
            try {
                JSONObject jsonObjectRespBody = new JSONObject(getIntent().getStringExtra("jsonresultdataChildMarriage"));
                Log.e("jsonObjectRespBody", "" + jsonObjectRespBody);
                // Branch 5 has no required-investment figures; its message embeds
                // totalInvestmentAmount and its suffix from the JSON, and the headline amount is
                // maturityAmount.
                mRequiredSection.setVisibility(View.GONE);
                mFinaamountlayout.setVisibility(View.VISIBLE);
                mRequiredTv.setVisibility(View.GONE);
                mRetirmentpaylayout.setVisibility(View.GONE);
                mMessageTv.setText("The future cost of the " + jsonObjectRespBody.getString("totalInvestmentAmount") + " " + jsonObjectRespBody.getString("totalInvestmentAmountSuffix") + " you are plannning is");
                mFinalAmountTv.setText("\u20B9" + jsonObjectRespBody.getString("maturityAmount"));
                mSuffixTv.setText(jsonObjectRespBody.getString("maturityAmountSuffix"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shortens a number with a magnitude suffix and at most one decimal. Values below 1000 print
     * as they are; larger ones are divided by a tenth of the matching threshold to keep one extra
     * digit. Example: 1234567 matches 1000000 "M", truncated = 1234567 / 100000 = 12, and since 12
     * < 100 and 1.2 differs from 1 the result is "1.2M". For 15000, truncated is 150, which is not
     * below 100, so the result is "15k".
     */
    public static String format(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return CalculationPageActivity.format(Long.MIN_VALUE + 1);
        // Negative values are formatted by magnitude and then prefixed, so -1500 gives "-1.5k".
        if (value < 0) return "-" + CalculationPageActivity.format(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        // value is at least 1000 here, so floorEntry always finds an entry.
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal appears only when the shortened number is below 10 and its tenths digit is
        // non-zero. Value 1000 gives truncated 10, and 1.0 equals 1, so the result is "1k" rather
        // than "1.0k". Value 123456 gives truncated 1234, so the tenths are dropped and the result
        // is "123k".
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Binds every view field from activity_calculation_page; it must run before onCreate's
     * branches touch any of them.
     */
    private void findiview() {
        proceed_btn = findViewById(R.id.proceed_btn);
        mRetirementExpenditureMessageTv = findViewById(R.id.mRetirementExpenditureMessageTv);
        mMessageTv = findViewById(R.id.mMessageTv);
        mRetirmentpaylayout = findViewById(R.id.mRetirmentpaylayout);
        mFinaamountlayout = findViewById(R.id.mFinaamountlayout);
        mRetirementExpenditureSuffix = findViewById(R.id.mRetirementExpenditureSuffix);
        mRetirementExpenditure = findViewById(R.id.mRetirementExpenditure);
        mRetirementCorpusSuffix = findViewById(R.id.mRetirementCorpusSuffix);
        mRetirementCorpus = findViewById(R.id.mRetirementCorpus);
        mRequiredTv = findViewById(R.id.mRequiredTv);
        mRequiredSection = findViewById(R.id.mRequiredSection);
        mFinalAmountTv = findViewById(R.id.mFinalAmountTv);
        mOneTimeAmountTv = findViewById(R.id.mOneTimeAmountTv);
        mMonthlyAmountTv = findViewById(R.id.mMonthlyAmountTv);
        mYearlyAmountTv = findViewById(R.id.mYearlyAmountTv);
        mSuffixTv = findViewById(R.id.mSuffixTv);
    }
}
