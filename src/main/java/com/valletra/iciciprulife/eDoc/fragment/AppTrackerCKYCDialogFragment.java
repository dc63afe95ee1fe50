/*
 * Shows a dialog where the user types the number of an identity document. For passports and
 * driving licences the user also picks an expiry date before the upload is handed to a listener.
 * The caller sets the listener and the document subtype name through updateListener before the
 * dialog is built, because onCreateDialog reads that name to choose the field hint, the input
 * filters and keyboard type, and whether the expiry row is shown. The input filters limit what can
 * be typed, and the per-subtype ID check runs when the ID field loses focus. The upload button
 * runs that check plus the expiry check, then passes the trimmed number and the picked date to the
 * listener and dismisses the dialog.
 */
package com.valletra.iciciprulife.eDoc.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.eDoc.interfaces.EDocUploadInterface;
import com.valletra.iciciprulife.utils.AppFormValidation;
import com.valletra.iciciprulife.utils.NoMenuEditText;
import com.valletra.iciciprulife.utils.OldUtils;

/**
 * Acts as its own click, focus and date-set listener, so the buttons, the date field and the ID
 * field all call back into the methods below.
 */
public class AppTrackerCKYCDialogFragment extends DialogFragment implements View.OnClickListener,
        OldUtils.PendingTabExpiryDatePickerFragment.PendingTabExpiryDateSetAction, View.OnFocusChangeListener {

    /**
     * Root of the inflated layout, kept for the dialog's lifetime; every findViewById call in
     * onCreateDialog searches it.
     */
    private View view;
    private TextInputLayout idProofEditTextInput;
    private NoMenuEditText idProofNoMenuEditText;
    private TextView expirydateError, idProofExpiryDate;
    /**
     * idNumber is filled only at upload time. expirydate stays empty until the picker sets it, and
     * that empty value is what isValidateExpiryDate treats as missing and what onUploadClick
     * receives when no date was picked.
     */
    private String idNumber = "", expirydate = "";
    /**
     * documentSubtypeName drives the hint, the filters and the validation branch. It is matched
     * with equalsIgnoreCase against fixed names, so an unlisted name gets the generic hint, the
     * default 20-character cap and no ID check at all.
     */
    private String documentSubtypeName = "", documentNames = "";
    /**
     * The characters lowerCaseFilter tests inserted text against; see that filter for how the
     * match works.
     */
    private String blockLowerCaseCharacterSet = "qwertyuiopasdfghjklzxcvbnm";
    /**
     * Static, so it is shared by every instance: the most recent updateListener call on any
     * instance decides who receives onUploadClick.
     */
    private static EDocUploadInterface eDocUploadInterface;
    /**
     * Set to true only for the passport and driving licence subtypes in onCreateDialog; while it
     * is false, the upload button ignores the expiry date entirely.
     */
    private boolean validateExpiryDate = false;

    /**
     * Takes no arguments, so updateListener must be called on the returned instance before the
     * dialog is created.
     */
    public static AppTrackerCKYCDialogFragment newInstance() {
        return new AppTrackerCKYCDialogFragment();
    }

    /**
     * Must run before onCreateDialog, which reads the subtype name only once. A later call still
     * changes which branch isValidateIdNumber uses, but not the hint, the filters or the expiry
     * row already built.
     */
    public void updateListener(EDocUploadInterface listener, String documentSubtypeName) {
        eDocUploadInterface = listener;
        this.documentSubtypeName = documentSubtypeName;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the whole dialog from documentSubtypeName. The layout is inflated with a null
        // parent, so its MATCH_PARENT layout params are set on it directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.app_tracker_ckyc_dialog, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);

        idProofEditTextInput = view.findViewById(R.id.id_proof_edit_text_input);
        idProofNoMenuEditText = view.findViewById(R.id.id_proof);
        // These all-caps and 30-character filters last only until setIDNumberFieldValidations
        // below calls setFilters again, since setFilters replaces the whole array.
        idProofNoMenuEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(30)});
        idProofNoMenuEditText.setOnFocusChangeListener(this);
        idProofNoMenuEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty edit that does not start with a space clears an earlier error, so
                // the message disappears as soon as the user starts correcting.
                if (idProofNoMenuEditText.getText().length() > 0) {
                    // A leading space is removed by resetting the text, which fires this watcher
                    // again. Several leading spaces therefore go one per pass: "  AB" becomes "
                    // AB" and then "AB".
                    if (s.toString().startsWith(" ")) {
                        String newString = s.toString().replaceFirst(" ", "");
                        idProofNoMenuEditText.setText(newString);
                    } else
                        idProofEditTextInput.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The expiry row and its error label are made visible below only for subtypes that need a
        // date.
        View expLay = view.findViewById(R.id.expiry_date_view);
        expirydateError = view.findViewById(R.id.expiry_date_error);
        idProofExpiryDate = view.findViewById(R.id.id_proof_expiry_date);
        idProofExpiryDate.setOnClickListener(this);

        Button uploadbtn = view.findViewById(R.id.personal_tab_upload_button);
        uploadbtn.setOnClickListener(this);
        Button cancelbtn = view.findViewById(R.id.personal_tab_cancel_button);
        cancelbtn.setOnClickListener(this);
        ImageView closeIcon = view.findViewById(R.id.close_icon);
        LinearLayout crossButton = view.findViewById(R.id.cross_button_layout);
        crossButton.setOnClickListener(this);

        // Only six subtypes get their own hint. Every other name, including "Aadhaar
        // Authentication", which the filter and validation methods do handle, shows the generic
        // others_ckyc hint.
        String hint;
        if (documentSubtypeName.equalsIgnoreCase("Passport (Current)"))
            hint = getString(R.string.passport);
        else if (documentSubtypeName.equalsIgnoreCase("Voters ID Card"))
            hint = getString(R.string.voters_id);
        else if (documentSubtypeName.equalsIgnoreCase("Pan Card"))
            hint = getString(R.string.pan_card);
        else if (documentSubtypeName.equalsIgnoreCase("Driving License (Current)"))
            hint = getString(R.string.driving_license);
        else if (documentSubtypeName.equalsIgnoreCase("Aadhaar Ekyc Authentication"))
            hint = getString(R.string.ADHREK);
        else if (documentSubtypeName.equalsIgnoreCase("Job Card Issued by NREGA"))
            hint = getString(R.string.card_issued_by_NREGA);
        else
            hint = getString(R.string.others_ckyc);

        idProofEditTextInput.setHint(hint);

        // Only these two subtypes require an expiry date; the flag set here is what makes the
        // upload button call isValidateExpiryDate.
        if (documentSubtypeName.equalsIgnoreCase("Passport (Current)") ||
                documentSubtypeName.equalsIgnoreCase("Driving License (Current)")) {
            expLay.setVisibility(View.VISIBLE);
            validateExpiryDate = true;
        }

        // Runs after the filters set above and overwrites them with the per-subtype length cap and
        // the two character filters.
        setIDNumberFieldValidations(documentSubtypeName);
        final AlertDialog dialog = builder.create();
        // Attaches the view with zero spacing on every side, so the layout's own padding decides
        // the edges.
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    /**
     * Sets the keyboard type and the maximum typed length per subtype. These lengths are only
     * upper caps; the minimum and exact lengths are enforced later by isValidateIdNumber. For
     * example, a PAN card is capped at 10 characters and an Aadhaar number at 12, while every
     * subtype not named here allows 20.
     */
    private void setIDNumberFieldValidations(String documentSubtypeName) {
        if (documentSubtypeName.equalsIgnoreCase("Passport (Current)")) {
            // Filters run in array order, so the length cap trims an insertion before the
            // alphanumeric and lowercase filters see it.
            idProofNoMenuEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), filter, lowerCaseFilter});
            idProofNoMenuEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        } else if (documentSubtypeName.equalsIgnoreCase("Driving License (Current)")) {
            idProofNoMenuEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), filter, lowerCaseFilter});
            idProofNoMenuEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        } else if (documentSubtypeName.equalsIgnoreCase("Pan Card")) {
            idProofNoMenuEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), filter, lowerCaseFilter});
            idProofNoMenuEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        } else if (documentSubtypeName.equalsIgnoreCase("Aadhaar Authentication") ||
                documentSubtypeName.equalsIgnoreCase("Aadhaar Ekyc Authentication")) {
            // Both Aadhaar subtypes get a numeric keyboard and a 12-character cap, matching the
            // exact length of 12 that isValidateIdNumber requires.
            idProofNoMenuEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), filter, lowerCaseFilter});
            idProofNoMenuEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (documentSubtypeName.equalsIgnoreCase("Bankers Confirmation (With PAN)-Ekyc")) {
            // Both banker Ekyc subtypes get a numeric keyboard with the same 20-character cap as
            // the text subtypes.
            idProofNoMenuEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            idProofNoMenuEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), filter, lowerCaseFilter});
        } else if (documentSubtypeName.equalsIgnoreCase("Bankers Confirmation (Without PAN)-Ekyc")) {
            idProofNoMenuEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            idProofNoMenuEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), filter, lowerCaseFilter});
        } else if (documentSubtypeName.equalsIgnoreCase("Bank Attested Confirmation/Passbook with photo")) {
            idProofNoMenuEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            idProofNoMenuEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), filter, lowerCaseFilter});
        } else if (documentSubtypeName.equalsIgnoreCase("Bankers Confirmation (With PAN)")) {
            idProofNoMenuEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            idProofNoMenuEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), filter, lowerCaseFilter});
        } else {
            // Default for every other subtype, including unlisted names: a 20-character cap and a
            // capitals keyboard.
            idProofNoMenuEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), filter, lowerCaseFilter});
            idProofNoMenuEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        }
    }

    /**
     * Rejects the whole insertion if any of its characters is not a letter or digit: pasting
     * "AB-12" inserts nothing, while "AB12" passes. Returning null tells Android to keep the
     * inserted text as it is.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the inserted range from start to end is checked; text already in the field is
            // not looked at again.
            for (int i = start; i < end; i++) {
                // Character.isLetterOrDigit accepts letters and digits of any script, not just
                // ASCII. Lowercase letters pass this test and are left to lowerCaseFilter.
                if (!Character.isLetterOrDigit(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Rejects an insertion by returning an empty string and accepts it by returning null, testing
     * the whole source text against blockLowerCaseCharacterSet.
     */
    private InputFilter lowerCaseFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The check is a substring match on the entire source, not a per-character test. A
            // single lowercase letter such as "a" is always rejected, because the set holds all 26
            // letters. A longer insertion is rejected only if it appears as a run inside the set,
            // as "as" does and "ab" does not.
            if (source != null && blockLowerCaseCharacterSet.contains("" + source)) {
                return "";
            }
            return null;
        }
    };

    /**
     * Handles the upload button, the dismiss controls and the expiry date field. The view
     * parameter is the clicked view and hides the inflated layout field of the same name.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_tab_upload_button:

                OldUtils.hideSoftKeyboard(getContext(), idProofNoMenuEditText);

                // The ID check always runs, so its error appears even when the expiry check also
                // fails.
                boolean validateID = isValidateIdNumber();
                // isValidateExpiryDate is placed before && so it runs even when validateID is
                // already false. Both error messages then appear on the same tap instead of one
                // per tap.
                if (validateExpiryDate)
                    validateID = isValidateExpiryDate() && validateID;
                if (validateID) {
                    // Reads and trims the field again, so the listener gets the same value
                    // isValidateIdNumber just checked, without surrounding whitespace.
                    idNumber = idProofNoMenuEditText.getText().toString().trim();
                    // expirydate holds the last date set by onDateSet, or stays empty if none was
                    // picked. The dialog is dismissed only after the listener call returns.
                    eDocUploadInterface.onUploadClick(idNumber, expirydate);
                    dismiss();
                }
                break;

            // Each of these cases closes the dialog without calling the listener.
            case R.id.cross_button_layout:
            case R.id.close_icon:
            case R.id.personal_tab_cancel_button:
                dismiss();
                break;

            // Each tap on the date text opens a new picker; the keyboard is hidden after the
            // picker is shown.
            case R.id.id_proof_expiry_date:
                showPendingTabExpiryDatePickerDialog();
                OldUtils.hideSoftKeyboard(getContext(), idProofExpiryDate);
                break;
        }
    }

    /**
     * Creates a fresh picker on every call and registers this dialog as its date-set action, so
     * the chosen date comes back through onDateSet. The picker is shown through this dialog's
     * fragment manager under the tag "datePicker".
     */
    private void showPendingTabExpiryDatePickerDialog() {
        OldUtils.PendingTabExpiryDatePickerFragment newFragment = new OldUtils.PendingTabExpiryDatePickerFragment();
        ((OldUtils.PendingTabExpiryDatePickerFragment) newFragment).setDateSetAction(this);
        newFragment.show(getFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The helper gets the picker's year, month and day plus "-" as the separator. The
        // formatted text is both shown in the field and stored as expirydate, the value later sent
        // on upload.
        String date = OldUtils.getDateInRequiredFormat(year, month, day, "-");
        idProofExpiryDate.setText(date);
        // Storing a non-empty value here is what lets isValidateExpiryDate pass. The expiry error
        // label stays visible until the next upload tap runs that check again.
        expirydate = date;
    }

    /**
     * Shows the ID error as soon as the ID field loses focus, before the user taps upload. The
     * returned boolean is discarded because only the upload path acts on it.
     */
    @Override
    public void onFocusChange(View fieldView, boolean hasFocus) {
        if (!hasFocus) {
            switch (fieldView.getId()) {
                case R.id.id_proof:
                    isValidateIdNumber();
                    break;
            }
        }
    }

    /**
     * Checks the trimmed ID against the rules of the current subtype and shows the first failing
     * message on the text input layout, returning false at that point. Each branch tests emptiness
     * first, then length, then for most subtypes a pattern from AppFormValidation; passing every
     * step clears the error. A subtype name not listed here skips all checks and returns true,
     * even for an empty field.
     */
    private boolean isValidateIdNumber() {
        String idnumber = idProofNoMenuEditText.getText().toString().trim();

        // Passport needs 5 to 20 characters, then isPassportValid. For example, "A1234" passes the
        // length step with 5 characters, while "A123" stops at err_passport_length.
        if (documentSubtypeName.equalsIgnoreCase("Passport (Current)")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_passport));
                return false;
            } else if ((idnumber.length() < 5 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_passport_length));
                return false;
            } else if (!AppFormValidation.isPassportValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_passport));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Driving License (Current)")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_driving_license));
                return false;
            } else if ((idnumber.length() < 10 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_driving_license_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_driving_license));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Voters ID Card")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_voter_id));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_voter_id_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_voter_id));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Aadhaar Authentication")) {
            if (AppFormValidation.isEmptyString(String.valueOf(idnumber))) {
                idProofEditTextInput.setError(getString(R.string.err_enter_aadhaar));
                return false;
            } else if (idnumber.length() != 12) {
                idProofEditTextInput.setError(getString(R.string.err_aadhaar_length));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Aadhaar Ekyc Authentication")) {
            if (AppFormValidation.isEmptyString(String.valueOf(idnumber))) {
                idProofEditTextInput.setError(getString(R.string.err_enter_aadhaar));
                return false;
            } else if (idnumber.length() != 12) {
                idProofEditTextInput.setError(getString(R.string.err_aadhaar_length));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Arms License with photo")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_arms_license));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_arms_license_length));
                return false;
            } else if (!AppFormValidation.isOneCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_arms_license));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Bank Attested Confirmation/Passbook with photo")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_bank_confirm));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_bank_confirm_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_bank_confirm));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Bankers Confirmation (With PAN)")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_bank_pan));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_bank_pan_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_bank_pan));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Bankers Confirmation (With PAN)-Ekyc")) {
            if (AppFormValidation.isEmptyString(String.valueOf(idnumber))) {
                idProofEditTextInput.setError(getString(R.string.err_enter_bank_with_pan));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_bank_with_pan_length));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Bankers Confirmation (Without PAN)-Ekyc")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_bank_without_pan));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_bank_without_pan_length));
                return false;
            } else if (!AppFormValidation.isOneCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_bank_without_pan));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Defence I Card with photo (Current)")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_defence));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_defence_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_defence));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Defence personnel dependent ID card")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_defence_dependent));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_defence_dependent_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_defence_dependent));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Domicile Certificate (with photo)")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_domicile));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_domicile_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_domicile));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Ex Servicemen Card with photo(Current)")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_ex_service));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_ex_service_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_ex_service));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("GCC permit card for Gulf with Photo")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_gcc_permit));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_gcc_permit_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_gcc_permit));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Job Card Issued by NREGA")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_job_nrega));
                return false;
            } else if ((idnumber.length() < 10 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_job_nrega_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_job_nrega));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Membership card of Medical Council")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_medical_member));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_medical_member_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_medical_member));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Membership card of state bar council")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_bar_member));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_bar_member_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_bar_member));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Photo ID of Central Govt employee (with photo)")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_central_govt));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_central_govt_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_central_govt));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("RC book (with photo)")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_rc_book_photo));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_rc_book_photo_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_rc_book_photo));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Senior Citizen ID Card")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_senior_citizen));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_senior_citizen_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_senior_citizen));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Smart/ID card issued by defence auth. for defence canteen with photo")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_defence_smart_id));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_defence_smart_id_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_defence_smart_id));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("State Govt Identification doc with Photo (Current)")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_state_govt));
                return false;
            } else if ((idnumber.length() < 8 || idnumber.length() > 20)) {
                idProofEditTextInput.setError(getString(R.string.err_state_govt_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_state_govt));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Pan Card")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_pan));
                return false;
            } else if (idnumber.length() != 10) {
                idProofEditTextInput.setError(getString(R.string.err_pan_length));
                return false;
            } else if (!AppFormValidation.isAllIndiaPANIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_pan));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Kisan card with Photo")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_kisan_card));
                return false;
            } else if (idnumber.length() != 10) {
                idProofEditTextInput.setError(getString(R.string.err_kisan_card_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_kisan_card));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        } else if (documentSubtypeName.equalsIgnoreCase("Pension I Card")) {
            if (AppFormValidation.isEmptyString(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_enter_pension_Card));
                return false;
            } else if (idnumber.length() != 10) {
                idProofEditTextInput.setError(getString(R.string.err_pension_Card_length));
                return false;
            } else if (!AppFormValidation.isTwoCharAlphaNumericIDValid(idnumber)) {
                idProofEditTextInput.setError(getString(R.string.err_invalid_pension_Card));
                return false;
            } else {
                idProofEditTextInput.setErrorEnabled(false);
            }
        }
        // Reached either when the matched branch passed every step or when no branch matched the
        // subtype name.
        return true;
    }

    /**
     * Tests only that some date has been picked, showing or hiding the error label to match. The
     * upload button calls it only while validateExpiryDate is true.
     */
    private boolean isValidateExpiryDate() {
        boolean result = true;
        if (expirydate.isEmpty()) {
            expirydateError.setVisibility(View.VISIBLE);
            result = false;
        } else {
            expirydateError.setVisibility(View.GONE);
        }
        return result;
    }
}
