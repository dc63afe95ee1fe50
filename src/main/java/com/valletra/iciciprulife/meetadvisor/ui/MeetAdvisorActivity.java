/*
 * Form screen where a user enters a name, a mobile number, an optional email and a city picked
 * from a server-supplied list to request an advisor meeting. onCreate binds the views, creates the
 * presenter and starts loading cities, and the result fills the spinner, whose selection is kept
 * in cityString. Submit hides the keyboard, logs an analytics event and trims the inputs. When the
 * device is online and validation passes, it asks the presenter to save; on success a message
 * appears whose click goes back.
 */
package com.valletra.iciciprulife.meetadvisor.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.meetadvisor.model.CityResponse;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MeetAdvisorActivity extends BaseActivity implements MeetAdvisorContract.View {
    private EditText actStatementsHome_edt_name;
    private EditText actStatementsHome_edt_mob_no;
    private EditText actStatementsHome_edt_email;
    private Spinner actStatment_spinner_city;
    /**
     * Holds the text of the selected spinner entry, which can be the placeholder; empty until a
     * selection event fires.
     */
    private String cityString = "";
    private Button actStatementsHome_btnSubmit;
    private MeetAdvisorContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_meet_advisor);

        initViews();
        // The argument order is context, then view; the constructor also calls setPresenter, so
        // both paths store the same instance.
        presenter = new MeetAdvisorPresenter(this, this);
        presenter.getCityList();

    }

    @Override
    public void setCityListDataToView(ArrayList<CityResponse> result) {

        List<String> listCode = new ArrayList();
        // The placeholder takes position 0, which shifts every city down by one; city i from the
        // response appears at spinner position i + 1.
        listCode.add(getString(R.string.str_select_city));


        for (int i = 0; i < result.size(); i++) {
            listCode.add(result.get(i).getCityName());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.item_dropdown_defalut, listCode);
        actStatment_spinner_city.setAdapter(dataAdapter);
        actStatment_spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The displayed text is stored rather than the position, and isValid later checks
                // it against the empty string and the select-city label.
                cityString =  parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dismissProgress();
    }
    @Override
    public void setResponseFromSavingMeetAdvisor(JSONObject response) {

        try {
            // Clicking the confirmation goes back, which closes this form.
            notifyUser(getString(R.string.msg_meet_advisor), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void setPresenter(MeetAdvisorContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int msgId) {
        showProgressDialog(msgId);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }


    private void initViews() {
        actStatementsHome_edt_name = findViewById(R.id.actStatementsHome_edt_name);
        actStatementsHome_edt_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        actStatementsHome_edt_mob_no = findViewById(R.id.actStatementsHome_edt_mob_no);
        actStatementsHome_edt_email = findViewById(R.id.actStatementsHome_edt_email);
        actStatment_spinner_city = findViewById(R.id.actStatment_spinner_city);

        actStatementsHome_btnSubmit = findViewById(R.id.actStatementsHome_btnSubmit);
        actStatementsHome_btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(MeetAdvisorActivity.this);
                FirebaseUtil.trackPageInteraction(
                        getString(R.string.title_meet_advisor),
                        "action_performed",
                        getString(R.string.title_meet_advisor)
                                + "|"
                                + getString(R.string.submit));
                String name = actStatementsHome_edt_name.getText().toString().trim();
                String mobileNo = actStatementsHome_edt_mob_no.getText().toString().trim();
                String email = actStatementsHome_edt_email.getText().toString().trim();

                // Short-circuits: when isInternetOn returns false, validation is skipped and no
                // field errors are set.
                if (isInternetOn() && isValid(name, mobileNo, email)) {
                    presenter.saveMeetAdvisor(name, mobileNo, email, cityString);
                }

            }
        });

        // Accepts an inserted chunk only if it consists wholly of ASCII letters and spaces;
        // otherwise the whole chunk is dropped, so pasting "Ann1" inserts nothing.
        actStatementsHome_edt_name.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().matches("[a-zA-Z ]+"))
                    return source;
                else
                    return "";
            }
        }});

    }

    /**
     * Checks run in a fixed order and the first failure sets its message and returns false: name
     * empty, name over 30 characters, mobile empty, mobile format, email format (only when an
     * email was entered), and finally city.
     */
    private boolean isValid(String name, String mobileNo, String emailID) {
        if (name.isEmpty()) {
            actStatementsHome_edt_name.setError(getString(R.string.msg_field_empty));
            return false;
        }
        if (name.length() > 30) {
            actStatementsHome_edt_name.setError(getString(R.string.validation_max_30_chars));
            return false;
        }

        if (mobileNo.isEmpty()) {
            actStatementsHome_edt_mob_no.setError(getString(R.string.validation_mobile_no));
            return false;
        }

        if (!AppUtils.isMobileNoValid(mobileNo)) {
            // Reaching this point means the name passed, so any earlier name error is cleared.
            actStatementsHome_edt_name.setError(null);
            actStatementsHome_edt_mob_no.setError(getString(R.string.validation_mobile_no));
            return false;
        } else if (!emailID.isEmpty() && !AppUtils.isValidEmail(emailID)) {
            actStatementsHome_edt_name.setError(null);
            actStatementsHome_edt_mob_no.setError(null);
            actStatementsHome_edt_email.setError(getString(R.string.validation_for_emailId));
            return false;
        } else if ((!name.isEmpty()&&(!mobileNo.isEmpty())) && (cityString.equalsIgnoreCase("") || cityString.equalsIgnoreCase(getResources().getString(R.string.label_select_city)))) {
            actStatementsHome_edt_name.setError(null);
            actStatementsHome_edt_mob_no.setError(null);
            showMessage(getString(R.string.validation_for_city));
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes the activity after the superclass back handling.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
