/*
 * Drives one need-analysis input screen: a number saved in SharedPrefs picks which of several
 * forms (wealth, protection, retirement, child education, grandchild marriage, monthly income,
 * gift) is shown, and spinners, recycler lists and text watchers copy the user's choices into
 * String fields as they change. The fragment builds a NeedAnalysisPresenter on itself and
 * implements its contract, so the presenter can fill the server-driven lists through the set...Rv
 * methods and hand results back through the setCalculationdata... methods. On submit, onClick
 * checks the fields for the active form and calls one Calculation... method. That method passes
 * the stored strings to the presenter and shows the host activity's progress dialog. A result
 * callback opens CalculationPageActivity with the JSON result and a "dataID" extra, then dismisses
 * the dialog.
 */
package com.valletra.iciciprulife.needanalysis.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.needanalysis.activity.CalculationPageActivity;
import com.valletra.iciciprulife.needanalysis.activity.NeedAnalysisActivity;
import com.valletra.iciciprulife.needanalysis.activity.NeedAnalysisContract;
import com.valletra.iciciprulife.needanalysis.activity.NeedAnalysisPresenter;
import com.valletra.iciciprulife.needanalysis.adapter.AnaiysisAdapter;
import com.valletra.iciciprulife.needanalysis.adapter.AnalysisCalcuAdapter;
import com.valletra.iciciprulife.needanalysis.adapter.AnalysisROIAdapter;
import com.valletra.iciciprulife.needanalysis.model.AnalysisDTO;
import com.valletra.iciciprulife.needanalysis.model.CalculationMethodDTO;
import com.valletra.iciciprulife.needanalysis.model.NeedAnalysisROI;
import com.valletra.iciciprulife.needanalysis.model.RiskDTO;
import com.valletra.iciciprulife.utils.RecyclerViewListner;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Acts as the contract's view, as the click target for the submit button and both age fields, and
 * as the listener for calculation-method and expected-return taps. Most input state lives in the
 * String fields below, which the selection callbacks overwrite and the Calculation... methods
 * read, so a field stays null until its spinner or list has reported a selection.
 */
public class AnalysisFragment extends Fragment implements NeedAnalysisContract.View, View.OnClickListener, AnalysisCalcuAdapter.OnItemCalculationMethodClickedListener, AnalysisROIAdapter.OnROIItemClickedListener {

    /* to date picker */
    int day;

    /**
     * Protection calculation method sent to the presenter; starts with this default and is
     * replaced by ItemCalculationMethodClicked when the user taps an entry in the
     * calculation-method list.
     */
    String mProtectionCalcM = "INCOME METHOD";

    /* life protection */
    RecyclerView mProtection_calculation_spin;
    /**
     * Form containers; onCreateView sets their visibility from the saved need key so that the
     * active form is shown.
     */
    LinearLayout mfirstform;
    LinearLayout mWealthform;
    LinearLayout mRetirmentform;
    EditText mProtection_income_et;
    EditText mProtection_dob_et;
    TextView error_InvestmentTermTv;


    /**
     * Horizontal list of AnalysisDTO options; its layout manager is set in findview, but its
     * adapter only arrives later through setAnalysisadapter.
     */
    RecyclerView recyclerview;
    RecyclerView need_Expected_ROI_spin;
    RecyclerView mChild_MarriageExpectedReturn_spin;
    /*child Marriage variable */
    Spinner mChild_MarriageInvestmentTerm_spin;
    EditText mChild_MarriageInvestmentAmount_et;
    Spinner mChild_MarriageFrequencyInves_spin;

    /*child Education variable */
    EditText mChild_name_et;
    EditText mChild_Occupation;
    EditText mChildEdu_monthlyExpen_et;
    private LinearLayout mlnlRecyclerContainer;
    Spinner mChild_educationyear_spin;
    EditText mChild_current_cost_et;
    EditText mChild_save_amount_et;
    RecyclerView mChildEdu_Expected_ROI_spin;


    /*Wealth */
    Spinner mWealth_RatInflationSpin;
    Spinner mWealth_ExpectedTimeSpin;
    Spinner mWealth_InvestmentSpin;
    EditText mWealth_SaveAmountEt;
    EditText mWealth_currentcostEt;
    RecyclerView mWealth_ExpectedROISpin;

    Spinner mChildEdu_InversTermSpin;
    Spinner mChildEdu_Rat_Inflation_spin;
    EditText mChildEdu_currentageEt;
    EditText mChildEdu_AlreadysaveEt;
    Spinner mChildEdu_RetirAgeSpin;
    Spinner need_Investment_spin;
    Spinner need_Rat_Inflation_spin;
    Button submit_btn;
    TextView hedernameTv;
    LinearLayout mChildEducationform;
    LinearLayout mMarriageform;
    int month, year;
    Calendar myCalendar;
    /**
     * Number of years between the chosen retirement age and the age handed to retrimentageAdapter;
     * it sets the length of the investment-term list.
     */
    int result;
    /**
     * Built in onCreateView, but setPresenter can replace it, so the Calculation... methods use
     * whichever presenter was set last.
     */
    NeedAnalysisContract.Presenter presenter;
    /**
     * Host activity cast in onCreateView; the progress-dialog calls and showMessage go through it,
     * so the fragment must be hosted by a NeedAnalysisActivity.
     */
    NeedAnalysisActivity activity;
    /**
     * Retirement inputs: the term comes from mChildEdu_InversTermSpin, the age from
     * mChildEdu_RetirAgeSpin, and the inflation rate from mChildEdu_Rat_Inflation_spin.
     */
    String mRetInversTermSpin;
    String mRetirementage;
    String mRetirementRateOfInfl;
    /* child education */
    String mChildEducationYear;
    String mChild_Rat_Inflation;
    String mChildInvestmentTerms;
    String mChildExpectedROIList;


    /* Wealth */
    String mWealthrateOfInflation;
    String mWealthExpectedTime;
    String mWealthInvestment;
    /**
     * Title of the AnalysisDTO item last tapped in recyclerview; sent with the wealth request and
     * passed on as the "Optionpage" extra, and null until a tap happens.
     */
    String mWealthHolodayOpti;
    String mChildMarriageInvestmentTerm;
    String mChildMarriageFrequencyInves;

    private TextView mtxtIncomeMethod, mtxtExpenseMethod;
    /**
     * Expected return shared by every form; "4" matches the entry created as selected in the ROI
     * list, and ItemROIClicked overwrites it.
     */
    private String mExprctedROI = "4";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view references must be bound before any of the visibility and adapter work below,
        // because every later step uses the fields that findview fills.
        View view = inflater.inflate(R.layout.analysis_fragment, container, false);
        findview(view);


        /* Current date*/
        myCalendar = Calendar.getInstance();
        // myCalendar is only read by updateLabel, which writes it into the date-of-birth field in
        // dd/MM/yyyy form.
        myCalendar.setTimeInMillis(System.currentTimeMillis());


        // The presenter gets this fragment as its view; its onCreate is called here, before the
        // host activity is cast and the form is chosen.
        presenter = new NeedAnalysisPresenter(this, getActivity());
        presenter.onCreate();
        // Throws ClassCastException if the fragment is attached to any other activity type.
        activity = (NeedAnalysisActivity) getActivity();
        // The need key chooses the form: "1" wealth, "2" protection, "3" retirement, "4" child
        // education, "5" grandchild marriage, "6" monthly income, which reuses the retirement
        // form, and "7" gift, which reuses the child-education form. Any other value leaves the
        // layout's default visibility in place.
        if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("1")) {
            hedernameTv.setText(getString(R.string.wealth));
            mfirstform.setVisibility(View.GONE);
            mWealthform.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.VISIBLE);
            mlnlRecyclerContainer.setVisibility(View.VISIBLE);
            mChildEducationform.setVisibility(View.GONE);

        } else if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("2")) {

            // Protection hides the option list and its container, since no AnalysisDTO choice
            // feeds the protection request.
            recyclerview.setVisibility(View.GONE);
            mlnlRecyclerContainer.setVisibility(View.GONE);
            mWealthform.setVisibility(View.GONE);
            mChildEducationform.setVisibility(View.GONE);
            hedernameTv.setText(getString(R.string.protection));
            mfirstform.setVisibility(View.VISIBLE);
        } else if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("3")) {
            // Retirement shows mRetirmentform; the inputs CalculationRetirement reads (current
            // age, retirement age, term, monthly expense, amount saved) are bound to the
            // mChildEdu_ ids in findview.
            recyclerview.setVisibility(View.GONE);
            mlnlRecyclerContainer.setVisibility(View.GONE);
            hedernameTv.setText(getString(R.string.retirement));
            mRetirmentform.setVisibility(View.VISIBLE);
            mChildEducationform.setVisibility(View.GONE);
            mfirstform.setVisibility(View.GONE);
        } else if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("4")) {

            recyclerview.setVisibility(View.GONE);
            mlnlRecyclerContainer.setVisibility(View.GONE);
            mlnlRecyclerContainer.setVisibility(View.GONE);
            hedernameTv.setText(getString(R.string.child_education));
            mChildEducationform.setVisibility(View.VISIBLE);
            mfirstform.setVisibility(View.GONE);
        } else if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("5")) {
            // Marriage hides the option list and shows mMarriageform; it does not change
            // mlnlRecyclerContainer.
            recyclerview.setVisibility(View.GONE);
            hedernameTv.setText(getString(R.string.grand_child_marriage));
            mChildEducationform.setVisibility(View.GONE);
            mMarriageform.setVisibility(View.VISIBLE);
            mfirstform.setVisibility(View.GONE);
        } else if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("6")) {
            // Monthly income takes the same visibility path as retirement, apart from its header
            // text, and is later submitted through CalculationRetirement.
            recyclerview.setVisibility(View.GONE);
            mlnlRecyclerContainer.setVisibility(View.GONE);
            mRetirmentform.setVisibility(View.VISIBLE);
            mChildEducationform.setVisibility(View.GONE);
            mfirstform.setVisibility(View.GONE);
            hedernameTv.setText(getString(R.string.montly_income));
        } else if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("7")) {
            // Gift shows the child-education form; on submit it needs only the occupation field,
            // not the child's name.
            hedernameTv.setText(getString(R.string.gift_to_grand_children));
            recyclerview.setVisibility(View.GONE);
            mlnlRecyclerContainer.setVisibility(View.GONE);
            mChildEducationform.setVisibility(View.VISIBLE);
            mfirstform.setVisibility(View.GONE);
        }


        /* Roi Adapter*/

        ArrayList<NeedAnalysisROI> list = new ArrayList<>();
        // Expected-return choices 4 to 8; only the first is created as selected, which is why
        // mExprctedROI starts as "4".
        list.add(new NeedAnalysisROI("4", true));
        list.add(new NeedAnalysisROI("5", false));
        list.add(new NeedAnalysisROI("6", false));
        list.add(new NeedAnalysisROI("7", false));
        list.add(new NeedAnalysisROI("8", false));

        // One adapter instance backs all four expected-return lists below, so a tap in any of them
        // reaches ItemROIClicked and sets the single shared mExprctedROI.
        AnalysisROIAdapter adapter = new AnalysisROIAdapter(getActivity(), R.layout.item_need_analysis_roi, list);
        final LinearLayoutManager WIlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        // Registering this fragment routes ROI taps to ItemROIClicked.
        adapter.setOnROIClickedListener(this);


        // Wealth Adapter
        mWealth_ExpectedROISpin.setLayoutManager(WIlayoutManager);

        // Child Marriage Adapter
        final LinearLayoutManager CIlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mChild_MarriageExpectedReturn_spin.setLayoutManager(CIlayoutManager);


        // Child Education Adapter
        final LinearLayoutManager CElayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mChildEdu_Expected_ROI_spin.setLayoutManager(CElayoutManager);


        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager cannot be
        // attached to more than one RecyclerView at a time; only the adapter is shared.
        final LinearLayoutManager Rlayoutmana = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        need_Expected_ROI_spin.setLayoutManager(Rlayoutmana);


        need_Expected_ROI_spin.setAdapter(adapter);

        mWealth_ExpectedROISpin.setAdapter(adapter);
        mChild_MarriageExpectedReturn_spin.setAdapter(adapter);
        mChildEdu_Expected_ROI_spin.setAdapter(adapter);


        /* Wealth Amount*/
        ArrayList<String> list2 = new ArrayList<>();
        // Values 5 to 30 (26 entries) as strings; the same adapter feeds the wealth investment,
        // wealth expected-time and marriage term spinners.
        for (int i = 5; i <= 30; i++) {
            list2.add(i + "");
        }

        // Spinners report their first item through onItemSelected once laid out, so the fields
        // these listeners set get the first value even if the user never opens the dropdown.
        ArrayAdapter adapter2 = new ArrayAdapter(getActivity(), R.layout.item_dropdown_defalut, list2);
        mWealth_InvestmentSpin.setAdapter(adapter2);
        mWealth_ExpectedTimeSpin.setAdapter(adapter2);
        mChild_MarriageInvestmentTerm_spin.setAdapter(adapter2);
        // Stores the marriage investment term read by CalculationChildMarriage.
        mChild_MarriageInvestmentTerm_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                mChildMarriageInvestmentTerm = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Values 1 to 30 as strings for the wealth inflation-rate spinner.
        ArrayList<String> list5 = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            list5.add(i + "");
        }
        ArrayAdapter adapter6 = new ArrayAdapter(getActivity(), R.layout.item_dropdown_defalut, list5);
        mWealth_RatInflationSpin.setAdapter(adapter6);

        /* education years */
        ArrayList<String> list3 = new ArrayList<>();
        // Values 1 to 25 as strings for the child education-year spinner.
        for (int i = 1; i <= 25; i++) {
            list3.add(i + "");
        }

        ArrayAdapter adapter3 = new ArrayAdapter(getActivity(), R.layout.item_dropdown_defalut, list3);
        mChild_educationyear_spin.setAdapter(adapter3);


        /*Frequency investment*/
        ArrayList<String> list4 = new ArrayList<>();
        // The two frequency labels are sent unchanged as the frequency argument of the marriage
        // request.
        list4.add("Yearly");
        list4.add("Montly");
        ArrayAdapter adapter4 = new ArrayAdapter(getActivity(), R.layout.item_dropdown_defalut, list4);
        mChild_MarriageFrequencyInves_spin.setAdapter(adapter4);
        mChild_MarriageFrequencyInves_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                mChildMarriageFrequencyInves = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Stores the education year later sent by CalculationChildEducation.
        mChild_educationyear_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                mChildEducationYear = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The two wealth spinners share adapter2 but write to separate fields: expected time here,
        // investment period below.
        mWealth_ExpectedTimeSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                mWealthExpectedTime = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mWealth_InvestmentSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                mWealthInvestment = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mWealth_RatInflationSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                mWealthrateOfInflation = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Keeps the protection income field numeric and capped, checking the text after every
        // edit.
        mProtection_income_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length filter is set on each change, so once the first character is typed
                // the field accepts at most 4 characters; 4 digits always fit in an int, so the
                // parseInt below cannot overflow.
                mProtection_income_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

                try {
                    // Used only as a digits check: empty or non-numeric text throws
                    // NumberFormatException, which is caught below, and the cap is skipped.
                    new BigInteger(mProtection_income_et.getText().toString());
                    System.out.println(mProtection_income_et.getText().toString() + getString(R.string.msg_is_valid_number));
                    // Values above 1001 are replaced with "1000"; for example, 1500 becomes 1000
                    // while 1001 is kept. The setText call fires this watcher again, but 1000 does
                    // not pass the check, so the loop stops after one more pass.
                    if (Integer.parseInt(mProtection_income_et.getText().toString()) > 1001) {
                        mProtection_income_et.setText("1000");
                    }

                } catch (NumberFormatException ex) {
                    // Bad input is only printed; the text is left as typed, and the submit check
                    // for this form only requires it to be non-empty.
                    System.out.println(mProtection_income_et.getText().toString() + getString(R.string.msg_is_not_valid_integer_number));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapter for this spinner is replaced by retrimentageAdapter every time a retirement
        // age is picked, and this listener stays in place to record the term.
        mChildEdu_InversTermSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                mRetInversTermSpin = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Its items come from setRateInflationServiceRv, which shares one adapter between this
        // spinner and need_Rat_Inflation_spin; this listener stores the retirement inflation rate.
        mChildEdu_Rat_Inflation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                mRetirementRateOfInfl = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return view;
    }

    /**
     * Builds the retirement-age choices from the given age up to 65, and rebuilds the
     * investment-term list each time an age is picked. getAge passes its displayed age plus one.
     */
    private void retrimentageAdapter(final int currentage) {
        ArrayList<String> list6 = new ArrayList<>();
        // Ages from currentage to 65 inclusive; if currentage is above 65 the list is empty and no
        // retirement age can be chosen.
        for (int i = currentage; i <= 65; i++) {
            list6.add(i + "");
        }
        ArrayAdapter adapter5 = new ArrayAdapter(getActivity(), R.layout.item_dropdown_defalut, list6);
        mChildEdu_RetirAgeSpin.setAdapter(adapter5);
        // The listener is replaced together with the adapter, so it always captures the currentage
        // of the latest call.
        mChildEdu_RetirAgeSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                mRetirementage = parent.getItemAtPosition(position).toString();
                Toast.makeText(getActivity(), mRetirementage, Toast.LENGTH_SHORT).show();
                // Example: currentage 25 and a chosen age of 60 give result 35, so the term
                // spinner offers 1 to 35. The first, automatic selection equals currentage, which
                // gives 0 and an empty term list until a later age is picked.
                result = Integer.parseInt(mRetirementage) - currentage;


                ArrayList<String> list7 = new ArrayList<>();
                // Terms are 1 to result; a new adapter replaces the old one, so the earlier term
                // choice is dropped.
                for (int i = 1; i <= result; i++) {
                    list7.add(i + "");
                }
                ArrayAdapter adapter6 = new ArrayAdapter(getActivity(), R.layout.item_dropdown_defalut, list7);
                mChildEdu_InversTermSpin.setAdapter(adapter6);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }

    /**
     * Opens a date picker for the birth date; the chosen date goes to getAge, which fills both age
     * fields and rebuilds the retirement-age list.
     */
    private void calender() {
        final Calendar cal = Calendar.getInstance();

        // The picker opens on today's day and month, 18 years back.
        year = cal.get(Calendar.YEAR) - 18;
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);

        // DatePickerDialog reports months as 0 to 11, so one is added here and getAge takes one
        // away again before calling Calendar.set.
        DatePickerDialog dp = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int myear, int monthOfYear,
                                          int dayOfMonth) {
                        getAge(myear, monthOfYear + 1, dayOfMonth);
                    }
                }, year, month, day);
        dp.setTitle("Please select date");
        // Sets the latest selectable date from the current time, so future birth dates cannot be
        // picked.
        dp.getDatePicker().setMaxDate(System.currentTimeMillis() - 47);

        dp.show();
    }


    /**
     * Writes myCalendar into the date-of-birth field as day/month/four-digit year in US locale.
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        mProtection_dob_et.setText(sdf.format(myCalendar.getTime()));

    }


    /**
     * Binds every view field from the inflated layout; it must run before any other setup in
     * onCreateView.
     */
    private void findview(View view) {
        mlnlRecyclerContainer = view.findViewById(R.id.lnl_recycler_container);
        mChild_MarriageFrequencyInves_spin = view.findViewById(R.id.mChild_MarriageFrequencyInves_spin);
        mChild_MarriageInvestmentAmount_et = view.findViewById(R.id.mChild_MarriageInvestmentAmount_et);
        mChild_MarriageInvestmentTerm_spin = view.findViewById(R.id.mChild_MarriageInvestmentTerm_spin);
        mChild_educationyear_spin = view.findViewById(R.id.mChild_educationyear_spin);
        mChild_save_amount_et = view.findViewById(R.id.mChild_save_amount_et);
        mChild_current_cost_et = view.findViewById(R.id.mChild_current_cost_et);
        mChild_Occupation = view.findViewById(R.id.mChild_Occupation);
        mChild_name_et = view.findViewById(R.id.mChild_name_et);
        mChildEdu_monthlyExpen_et = view.findViewById(R.id.mChildEdu_monthlyExpen_et);
        mWealthform = view.findViewById(R.id.mWealthform);
        mWealth_RatInflationSpin = view.findViewById(R.id.mWealth_RatInflationSpin);
        mWealth_ExpectedTimeSpin = view.findViewById(R.id.mWealth_ExpectedTimeSpin);
        mWealth_InvestmentSpin = view.findViewById(R.id.mWealth_InvestmentSpin);
        mWealth_SaveAmountEt = view.findViewById(R.id.mWealth_SaveAmountEt);
        mWealth_currentcostEt = view.findViewById(R.id.mWealth_currentcostEt);
        error_InvestmentTermTv = view.findViewById(R.id.error_InvestmentTermTv);

        mChildEdu_InversTermSpin = view.findViewById(R.id.mChildEdu_InversTermSpin);
        mChildEdu_AlreadysaveEt = view.findViewById(R.id.mChildEdu_AlreadysaveEt);
        mChildEdu_currentageEt = view.findViewById(R.id.mChildEdu_currentageEt);
        // The current-age field opens the date picker through onClick, the same as the protection
        // date-of-birth field.
        mChildEdu_currentageEt.setOnClickListener(this);
        mChildEdu_RetirAgeSpin = view.findViewById(R.id.mChildEdu_RetirAgeSpin);
        need_Investment_spin = view.findViewById(R.id.need_Investment_spin);
        mChildEdu_Rat_Inflation_spin = view.findViewById(R.id.mChildEdu_Rat_Inflation_spin);
        need_Rat_Inflation_spin = view.findViewById(R.id.need_Rat_Inflation_spin);
        submit_btn = view.findViewById(R.id.submit_btn);
        // Submit is handled in onClick, which validates the active form before any request is
        // sent.
        submit_btn.setOnClickListener(this);
        hedernameTv = view.findViewById(R.id.hedernameTv);
        mfirstform = view.findViewById(R.id.mfirstform);
        mChildEducationform = view.findViewById(R.id.mChildEducationform);
        mMarriageform = view.findViewById(R.id.mMarriageform);
        mRetirmentform = view.findViewById(R.id.mRetirmentform);
        mProtection_dob_et = view.findViewById(R.id.mProtection_dob_et);
        mProtection_dob_et.setOnClickListener(this);
        mProtection_calculation_spin = view.findViewById(R.id.mProtection_calculation_spin);
        need_Expected_ROI_spin = view.findViewById(R.id.need_Expected_ROI_spin);
        mChildEdu_Expected_ROI_spin = view.findViewById(R.id.mChildEdu_Expected_ROI_spin);
        mWealth_ExpectedROISpin = view.findViewById(R.id.mWealth_ExpectedROISpin);
        mChild_MarriageExpectedReturn_spin = view.findViewById(R.id.mChild_MarriageExpectedReturn_spin);
        mProtection_income_et = view.findViewById(R.id.mProtection_income_et);
        recyclerview = view.findViewById(R.id.recyclerview);
        // The layout manager is set here because the adapter for this list is attached later, when
        // setAnalysislistServiceRv delivers its data.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(layoutManager);
    }

    /**
     * Writes a fixed debug line to the log.
     */
    public void print() {
        Log.d("ff", "from One fragment");
    }


    @Override
    public void setAnalysislistServiceRv(ArrayList<AnalysisDTO> analysisServiceDataList) {
        setAnalysisadapter(analysisServiceDataList);
    }

    /**
     * Shows the server's calculation methods as a horizontal list; taps go to
     * ItemCalculationMethodClicked, which overwrites mProtectionCalcM.
     */
    @Override
    public void setAnalysisCalculationServiceRv(ArrayList<CalculationMethodDTO> analysisCalculationServiceDataList) {

        AnalysisCalcuAdapter adapter = new AnalysisCalcuAdapter(getActivity(), R.layout.item_need_anaylsis_expenses, analysisCalculationServiceDataList);
        adapter.setOnCalculationMethodClickedListener(this);
        final LinearLayoutManager RIlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mProtection_calculation_spin.setLayoutManager(RIlayoutManager);
        mProtection_calculation_spin.setAdapter(adapter);

    }

    /**
     * Uses one inflation-rate list for both the child-education and retirement spinners; each
     * keeps its own listener and stores into its own field.
     */
    @Override
    public void setRateInflationServiceRv(final ArrayList<String> RateInflationServiceList) {
        ArrayAdapter adapter3 = new ArrayAdapter(getActivity(), R.layout.item_dropdown_defalut, RateInflationServiceList);
        need_Rat_Inflation_spin.setAdapter(adapter3);
        mChildEdu_Rat_Inflation_spin.setAdapter(adapter3);

        // Stores the child-education inflation rate sent by CalculationChildEducation.
        need_Rat_Inflation_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                mChild_Rat_Inflation = RateInflationServiceList.get(position).toString();
                Toast.makeText(getActivity(), mChildInvestmentTerms, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Fills the child-education investment-term spinner from the server list; the chosen value is
     * kept in mChildInvestmentTerms and shown in a toast.
     */
    @Override
    public void setInvestmentTermServiceRv(final ArrayList<String> InvestmentTermList) {
        ArrayAdapter adapter2 = new ArrayAdapter(getActivity(), R.layout.item_dropdown_defalut, InvestmentTermList);
        need_Investment_spin.setAdapter(adapter2);

        need_Investment_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                mChildInvestmentTerms = InvestmentTermList.get(position).toString();
                Toast.makeText(getActivity(), mChildInvestmentTerms, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Sets the AnalysisDTO list and adds a touch listener that records the tapped item's title;
     * each call adds another listener, and every listener reads the list it was given.
     */
    private void setAnalysisadapter(final ArrayList<AnalysisDTO> analysisServiceDataList) {
        AnaiysisAdapter adapter = new AnaiysisAdapter(getActivity(), analysisServiceDataList);
        recyclerview.setAdapter(adapter);
        recyclerview.addOnItemTouchListener(new RecyclerViewListner(getActivity(), recyclerview, new RecyclerViewListner.OnTouchActionListener() {
            @Override
            public void onClick(View view, int position) {
                AnalysisDTO analysisServiceData = analysisServiceDataList.get(position);
                // This title is sent as the last argument of the wealth request and passed on as
                // the "Optionpage" extra when the wealth result opens.
                mWealthHolodayOpti = analysisServiceData.getTital();
            }

            @Override
            public void onLeftSwipe(View view, int position) {

            }

            @Override
            public void onRightSwipe(View view, int position) {

            }
        }));
    }

    /**
     * Risk profile data is accepted but not used on this screen.
     */
    @Override
    public void setRiskprofilelistServiceRv(ArrayList<RiskDTO> prifilerisklistArr) {
    }


    /**
     * Replaces the presenter built in onCreateView; calls made later go to this one.
     */
    @Override
    public void setPresenter(NeedAnalysisContract.Presenter presenterMethod) {
        presenter = presenterMethod;
    }

    /**
     * Turns a picked birth date into the age text shown in both age fields, and rebuilds the
     * retirement age list from it. The month arrives already shifted by one from the picker, so it
     * is shifted back for Calendar.set. Example: today is day 100 of 2024 and the birth date falls
     * on day 150 of 2000. 2024 - 2000 = 24, minus one because the birthday is still ahead gives
     * 23, plus one gives "24 Year", and the retirement list then starts at 25.
     */
    private String getAge(int year, int month, int day) {

        // Both calendars start at the current instant, so only the date fields set below differ
        // between them.
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        dob.set(year, month - 1, day);

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        // Comparing day of year instead of month and day can shift the result by one around leap
        // days, because the same date has a different day number in leap years.
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--;

        }

        Integer ageInt = new Integer(age);

        ageInt = ageInt + 1;
        String ageS = ageInt.toString();
        String value1 = ageS + " Year";
        mProtection_dob_et.setText(value1);
        mChildEdu_currentageEt.setText(value1);
        retrimentageAdapter(Integer.parseInt(ageS) + 1);


        // Returns the age text without the " Year" suffix; the date-picker callback does not use
        // the returned value.
        return ageS;
    }

    /**
     * Handles submit, which validates per form, and taps on the two age fields, which both open
     * the same date picker.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_btn) {
            // The keyboard is hidden before validation so that toasts and the progress dialog are
            // not covered.
            hideKeyboard(getActivity());
            // Each branch checks the fields its form needs and either calls one Calculation...
            // method or shows a toast; nothing is sent to the presenter when a check fails.
            if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("1")) {

                // Wealth requires the current cost and then the saved amount; spinner values and
                // the option title are not checked.
                if (mWealth_currentcostEt.getText().toString().length() > 0) {

                    if (mWealth_SaveAmountEt.getText().toString().length() > 0) {
                        CalculationWealthservice();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.msg_enter_save_amount), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.current_cost), Toast.LENGTH_SHORT).show();
                }

            } else if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("2")) {
                // Protection requires income text; mProtectionCalcM has a default and is replaced
                // on each method tap, so the second check fails only if a method name is empty.
                if (mProtection_income_et.getText().toString().length() > 0) {

                    if (mProtectionCalcM.length() > 0) {
                        CalculationProtectionservice();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.msg_enter_annual_amount), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.msg_enter_annual_amount), Toast.LENGTH_SHORT).show();
                }

            } else if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("3")) {


                // Needs a monthly expense of at least 10000; for example, 9999 is rejected and
                // 10000 passes. parseInt needs the text to be an integer within int range.
                if (mChildEdu_monthlyExpen_et.getText().toString().length() > 0) {
                    if (Integer.parseInt(mChildEdu_monthlyExpen_et.getText().toString()) > 9999) {
                        CalculationRetirement();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.msg_value_cant_be_less_than_10000), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.msg_value_cant_be_less_than_10000), Toast.LENGTH_SHORT).show();
                }
            } else if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("4")) {
                // Child education needs both the name and the occupation, checked in that order,
                // so a missing name is reported first.
                if (mChild_name_et.getText().toString().length() > 0) {
                    if (mChild_Occupation.getText().toString().length() > 0) {
                        CalculationChildEducation();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.msg_child_occuption), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.msg_enter_child_name), Toast.LENGTH_SHORT).show();
                }
            } else if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("5")) {
                // Marriage checks only the amount; the term and frequency come from spinners that
                // report their first item on their own.
                if (mChild_MarriageInvestmentAmount_et.getText().toString().length() > 0) {
                    CalculationChildMarriage();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.msg_enter_investment_amount), Toast.LENGTH_SHORT).show();
                }
            } else if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("6")) {
                // Monthly income uses the same check and the same request as retirement.
                if (mChildEdu_monthlyExpen_et.getText().toString().length() > 0) {
                    if (Integer.parseInt(mChildEdu_monthlyExpen_et.getText().toString()) > 9999) {
                        CalculationRetirement();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.msg_value_cant_be_less_than_10000), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.msg_value_cant_be_less_than_10000), Toast.LENGTH_SHORT).show();
                }
            } else if (SharedPrefs.getKeyLifeNeedKey(getActivity()).equals("7")) {
                // Gift submits through the child-education request with only the occupation
                // checked, so the child name may be sent empty.
                if (mChild_Occupation.getText().toString().length() > 0) {
                    CalculationChildEducation();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.msg_child_occuption), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Any other need key shows the child-name message and sends nothing.
                Toast.makeText(getActivity(), getString(R.string.msg_enter_child_name), Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.mProtection_dob_et) {
            // Both age fields open the same picker, and a pick updates both fields together.
            calender();
        } else if (id == R.id.mChildEdu_currentageEt) {
            calender();
        }
    }

    /**
     * Sends the wealth inputs and the shared expected return to the presenter, then shows the
     * progress dialog, which the result callback or dismissProgress closes.
     */
    private void CalculationWealthservice() {

        presenter.getNeedAnalysisCalWealthData(getString(R.string.wealth_for_long_term), mWealth_currentcostEt.getText().toString(),
                mWealth_SaveAmountEt.getText().toString(), mWealthInvestment, mWealthrateOfInflation, mExprctedROI, mWealthExpectedTime, mWealthHolodayOpti);
        activity.showProgressDialog(R.string.progress_msg_loading);

    }

    /**
     * Sends the marriage amount, term, shared expected return and frequency label.
     */
    private void CalculationChildMarriage() {

        presenter.getNeedAnalysisCalChildMarriageData(getString(R.string.plan_for_grand_child_marriage), mChild_MarriageInvestmentAmount_et.getText().toString(),
                mChildMarriageInvestmentTerm, mExprctedROI, mChildMarriageFrequencyInves);
        activity.showProgressDialog(R.string.progress_msg_loading);

    }

    /**
     * Sends the child name, occupation, education year, current cost, saved amount,
     * server-provided term, shared expected return and inflation rate.
     */
    private void CalculationChildEducation() {

        presenter.getNeedAnalysisChildEducation(getString(R.string.child_education), mChild_name_et.getText().toString(),
                mChild_Occupation.getText().toString(), mChildEducationYear, mChild_current_cost_et.getText().toString(), mChild_save_amount_et.getText().toString(),
                mChildInvestmentTerms, mExprctedROI, mChild_Rat_Inflation);
        activity.showProgressDialog(R.string.progress_msg_loading);

    }

    /**
     * Age is taken from the date-of-birth field's text, not from a stored number.
     */
    private void CalculationProtectionservice() {

        // Only the word "Year" is removed, so "24 Year" is sent as "24 " with its trailing space.
        presenter.getNeedAnalysisCalProtectionData(getString(R.string.protection_for_life), mProtection_dob_et.getText().toString().replace("Year", ""),
                mProtection_income_et.getText().toString(), mProtectionCalcM);
        activity.showProgressDialog(R.string.progress_msg_loading);

    }

    /**
     * Used for both the retirement and the monthly-income forms; the age text is stripped the same
     * way as in the protection request.
     */
    private void CalculationRetirement() {

        // mRetirementage and mRetInversTermSpin are set only after a birth date has been picked,
        // because retrimentageAdapter builds their spinners.
        presenter.getNeedAnalysisCalRetirementData(getString(R.string.plan_for_retirement), mChildEdu_currentageEt.getText().toString().replace("Year", ""), mRetirementage,
                mRetInversTermSpin, mChildEdu_monthlyExpen_et.getText().toString(), mExprctedROI, mRetirementRateOfInfl, mChildEdu_AlreadysaveEt.getText().toString());
        activity.showProgressDialog(R.string.progress_msg_loading);
    }

    /**
     * Has no effect; the Calculation... methods show the dialog themselves through the host
     * activity.
     */
    @Override
    public void showProgress(int progress_msg) {
    }

    /**
     * Closes the dialog opened by a Calculation... method.
     */
    @Override
    public void dismissProgress() {
        activity.dismissProgressDialog();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each result callback opens CalculationPageActivity with the JSON text under a key of its own
     * and a "dataID". These ids do not follow the need-key numbers: protection is "1", retirement
     * "2", wealth "3", child education "4" and marriage "5".
     */
    @Override
    public void setCalculationdataProtection(JSONObject jsonobject) {
        // The result page is started before the progress dialog is dismissed.
        getActivity().startActivity(new Intent(getActivity(), CalculationPageActivity.class).putExtra("jsonresultdataProtection", jsonobject.toString()).putExtra("dataID", "1"));
        activity.dismissProgressDialog();
    }

    @Override
    public void setCalculationdataRetirment(JSONObject jsonobject) {
        // Monthly-income results reach the page through this callback too, if the presenter
        // answers that request here, since both forms send the same request.
        getActivity().startActivity(new Intent(getActivity(), CalculationPageActivity.class).putExtra("jsonresultdataRetirment", jsonobject.toString()).putExtra("dataID", "2"));
        activity.dismissProgressDialog();
    }

    @Override
    public void setCalculationdataChildMarriage(JSONObject jsonobject) {
        // Besides dataID "5", the marriage result also carries a "ChildMarriage" extra with the
        // same value.
        getActivity().startActivity(new Intent(getActivity(), CalculationPageActivity.class).putExtra("jsonresultdataChildMarriage", jsonobject.toString())
                .putExtra("dataID", "5").putExtra("ChildMarriage", "5"));
        activity.dismissProgressDialog();
    }

    @Override
    public void setCalculationdataWealth(JSONObject jsonobject) {
        // Passes the tapped option title on, so the result page gets null as "Optionpage" if no
        // option was tapped.
        getActivity().startActivity(new Intent(getActivity(), CalculationPageActivity.class).putExtra("jsonresultdataWealth", jsonobject.toString())
                .putExtra("dataID", "3").putExtra("Optionpage", mWealthHolodayOpti));
        activity.dismissProgressDialog();
    }

    @Override
    public void setCalculationdataChildEducation(JSONObject jsonobject) {
        // The child name and occupation are read from the fields when the result arrives, not when
        // the request was sent, so edits made while waiting are what the page gets.
        getActivity().startActivity(new Intent(getActivity(), CalculationPageActivity.class).putExtra("JsonChildEducation", jsonobject.toString()).putExtra("dataID", "4")
                .putExtra("ChildName", mChild_name_et.getText().toString()).putExtra("ChildOccupation", mChild_Occupation.getText().toString()));
        activity.dismissProgressDialog();
    }

    /**
     * Hides the soft keyboard for whichever view in the activity has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new unattached View supplies the window token, and that token is
        // null.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Stores the tapped method name for the next protection request.
     */
    @Override
    public void ItemCalculationMethodClicked(CalculationMethodDTO calculationMethod) {
        mProtectionCalcM = calculationMethod.getMethodname();
    }

    /**
     * Called by the shared ROI adapter; the value is used by every form's request.
     */
    @Override
    public void ItemROIClicked(String exprctedROI) {
        this.mExprctedROI = exprctedROI;
    }
}
