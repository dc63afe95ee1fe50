/*
 * Works out the totals, comma-joined lists and flags that a policy-list payment screen needs, from
 * a list of policies and a selection map keyed by list position. Each calculation walks the list
 * from index 0 to its size and reads the selection for each index, so any selection keys beyond
 * the list are ignored. The two network calls show progress on the view, call the API helper, and
 * hand the result back to the view through its callbacks. The comma-joined strings are built with
 * a trailing comma after every item, and the last one is then cut off.
 */
package com.valletra.iciciprulife.payprem.common.policylist.ui;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.payprem.common.policylist.api.PayPremPolicyListApiHelper;
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListLIDetailResponse;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PayPremPolicyListPresenter implements PayPremPolicyListContract.Presenter {
    private PayPremPolicyListContract.View view;
    private PayPremPolicyListApiHelper apiHelper;
    private Context context;
    /**
     * Separator shared by every joined string built here; removeLastComma relies on each item
     * being followed by exactly this one character.
     */
    private static final String comma = ",";

    /**
     * Registers itself with the view before creating the API helper, so the view already holds its
     * presenter when any call can start.
     */
    public PayPremPolicyListPresenter(Context context, PayPremPolicyListContract.View view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
        this.apiHelper = new PayPremPolicyListApiHelper(context);
    }

    /**
     * Any success response turns the SI views on, whatever its content; any failure turns them
     * off.
     */
    @Override
    public void getSiCheckData(PolicyListLIDetailResponse policyListLIDetailResponse) {
        view.showProgress(R.string.loading);
        apiHelper.getSICheckData(policyListLIDetailResponse.getClientId(), policyListLIDetailResponse.getOutStandPrem(), policyListLIDetailResponse.getPolicyNo(), SharedPrefs.getUserRole(context), new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject object) {
                view.dismissProgress();
                view.setSiViews(true);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.setSiViews(false);
                view.dismissProgress();
            }
        });
    }

    /**
     * Reads FLAG from Envelope, Body, PDREVIVAL_V2Response, PDREVIVAL_V2ResponseElement in turn;
     * if any level is missing the flag stays "N". Only "Y", in any case, sets the view flag to
     * true. On failure only the progress is dismissed and setPDRFlag is not called, so the view
     * keeps whatever flag it had before.
     */
    @Override
    public void getPDRData(String policyNo, String clientId) {
        view.showProgress(R.string.loading);
        apiHelper.getPDRData(clientId, policyNo, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject object) {
                String flag = "N";
                if (object != null) {
                    JSONObject EnvelopeObj, BodyObj, PolicyObj, ResponseElementObj;
                    if ((EnvelopeObj = object.optJSONObject("Envelope")) != null) {
                        if ((BodyObj = EnvelopeObj.optJSONObject("Body")) != null) {
                            if ((PolicyObj = BodyObj.optJSONObject("PDREVIVAL_V2Response")) != null) {
                                if ((ResponseElementObj = PolicyObj.optJSONObject("PDREVIVAL_V2ResponseElement")) != null) {
                                    // optString gives an empty string when FLAG is absent, which
                                    // then counts as not "Y".
                                    flag = ResponseElementObj.optString("FLAG");
                                }

                            }

                        }

                    }

                }
                if (flag.equalsIgnoreCase("Y")) {
                    view.setPDRFlag(true);
                } else {
                    view.setPDRFlag(false);
                }
                view.dismissProgress();
            }

            @Override
            public void onFailure(String errorMessage) {
                view.dismissProgress();
            }
        });

    }

    /**
     * Sums each amount over the selected policies and passes the sums to the view. The outstanding
     * premium is summed as the calculated total. For example, two selected policies each with
     * premium 1000 and 2 instalments give a premAmtDue total of 4000.
     */
    @Override
    public void getTotalAmount(ArrayList<PolicyListLIDetailResponse> policyListLIDetailResponses, SparseBooleanArray sparseBooleanArray) {
        int premAmtDueTotal = 0, calculatedTotalAmountTotal = 0, comSuspenseAmtTotal = 0, reinstatFeeTotal = 0, waiverAmtTotal = 0, dishonourChargesTotal = 0;
        String clientId = null;

        for (int i = 0; i < policyListLIDetailResponses.size(); i++) {
            if (sparseBooleanArray.get(i)) {
                PolicyListLIDetailResponse policyListLIDetailResponse = policyListLIDetailResponses.get(i);
                // Overwritten on each selected row, so the view gets the client id of the last
                // selected policy, or null if none is selected.
                clientId = policyListLIDetailResponse.getClientId();
                int premAmtDue = getPremAmtDue(policyListLIDetailResponse);
                int comSuspenseAmt = AppUtils.convertStringToInteger(policyListLIDetailResponse.getComSuspenseAmt());
                int reinstatFee = AppUtils.convertStringToInteger(policyListLIDetailResponse.getReinstatFee());
                int waiverAmt = AppUtils.convertStringToInteger(policyListLIDetailResponse.getWaiverAmt());
                int dishonourCharges = AppUtils.convertStringToInteger(policyListLIDetailResponse.getdishonourCharges());
                int calculatedTotalAmount = AppUtils.convertStringToInteger(policyListLIDetailResponse.getOutStandPrem());
                premAmtDueTotal += premAmtDue;
                comSuspenseAmtTotal += comSuspenseAmt;
                reinstatFeeTotal += reinstatFee;
                waiverAmtTotal += waiverAmt;
                dishonourChargesTotal += dishonourCharges;
                calculatedTotalAmountTotal += calculatedTotalAmount;
            }
        }
        view.setTotalValues(calculatedTotalAmountTotal, premAmtDueTotal, comSuspenseAmtTotal, reinstatFeeTotal, waiverAmtTotal, clientId, dishonourChargesTotal);
    }

    /**
     * Builds one net amount per selected policy as (premAmtDue - suspense) + (reinstatement -
     * waiver) + dishonour charges. For example, premium 1000 x 2 instalments, suspense 500, fee
     * 100, waiver 0 and charges 50 give 1650. Rows are only added when the selection map holds
     * more than one mapping, counting false entries as well; otherwise the result is null.
     */
    @Override
    public String getEachTotalAmt(ArrayList<PolicyListLIDetailResponse> policyListLIDetailResponses, SparseBooleanArray sparseBooleanArray) {
        StringBuilder totalAmtEachBuilder = new StringBuilder("");
        for (int i = 0; i < policyListLIDetailResponses.size(); i++) {
            if (sparseBooleanArray.size() > 1) {
                if (sparseBooleanArray.get(i)) {
                    PolicyListLIDetailResponse policyListLIDetailResponse = policyListLIDetailResponses.get(i);
                    int premAmtDue = getPremAmtDue(policyListLIDetailResponse);
                    int comSuspenseAmt = AppUtils.convertStringToInteger(policyListLIDetailResponse.getComSuspenseAmt());
                    int reinstatFee = AppUtils.convertStringToInteger(policyListLIDetailResponse.getReinstatFee());
                    int waiverAmt = AppUtils.convertStringToInteger(policyListLIDetailResponse.getWaiverAmt());
                    int dishonourCharges = AppUtils.convertStringToInteger(policyListLIDetailResponse.getdishonourCharges());
                    int totalAmtEach = (premAmtDue - comSuspenseAmt) + (reinstatFee - waiverAmt) + dishonourCharges;
                    String totalAmtEachStr = AppUtils.convertIntToString(totalAmtEach);
                    totalAmtEachBuilder.append(totalAmtEachStr);
                    totalAmtEachBuilder.append(comma);
                }
            }
        }
        int buildedStrLen = totalAmtEachBuilder.length();
        return buildedStrLen > 0 ? removeLastComma(totalAmtEachBuilder) : null;
    }

    /**
     * Returns the lowest-index selected policy, or null when none of the list positions is
     * selected.
     */
    @Override
    public PolicyListLIDetailResponse getSelectedPolicyDetails(SparseBooleanArray sparseBooleanArray, ArrayList<PolicyListLIDetailResponse> policyListLIDetailResponses) {
        for (int i = 0; i < policyListLIDetailResponses.size(); i++) {
            if (sparseBooleanArray.get(i)) {
                return policyListLIDetailResponses.get(i);
            }
        }
        return null;
    }

    /**
     * Premium times number of instalments; for example, 1000 and 3 give 3000.
     */
    private int getPremAmtDue(PolicyListLIDetailResponse policyListLIDetailResponse) {
        return AppUtils.convertStringToInteger(policyListLIDetailResponse.getPremiumAmount()) * AppUtils.convertStringToInteger(policyListLIDetailResponse.getNoOfInstallment());
    }

    /**
     * Gives the selected policy numbers in list order, such as "P1,P2", or null when nothing is
     * selected.
     */
    @Override
    public String getMulSelectedPolicyNo(SparseBooleanArray sparseBooleanArray, ArrayList<PolicyListLIDetailResponse> mPolicyListLIDetailResponses) {
        StringBuilder policyNosBuilder = new StringBuilder("");
        for (int i = 0; i < mPolicyListLIDetailResponses.size(); i++) {
            if (sparseBooleanArray.get(i)) {
                String currPolicyNo = mPolicyListLIDetailResponses.get(i).getPolicyNo().concat(comma);
                policyNosBuilder.append(currPolicyNo);
            }
        }
        int buildedStrLen = policyNosBuilder.length();
        return buildedStrLen > 0 ? removeLastComma(policyNosBuilder) : null;
    }

    /**
     * Gives one slot for each list position flagged in sparseBooleanArray_SI: "Y" if that position
     * is also selected, otherwise an empty slot. For example, SI flags at 0, 1 and 2 with
     * selections at 0 and 2 build "Y,,Y," and return "Y,,Y". If no position is selected at all,
     * nothing is built and the result is null.
     */
    @Override
    public String getMulSelectedSi(SparseBooleanArray sparseBooleanArray, ArrayList<PolicyListLIDetailResponse> mPolicyListLIDetailResponses, SparseBooleanArray sparseBooleanArray_SI, SparseBooleanArray sparseBooleanArray_PDRevival) {
        StringBuilder SIBuilder = new StringBuilder("");
        if (isArrayContainsTrue(sparseBooleanArray, mPolicyListLIDetailResponses)) {
            for (int i = 0; i < mPolicyListLIDetailResponses.size(); i++) {
                if (sparseBooleanArray_SI.get(i)) {
                    String currSIVal;
                    if (sparseBooleanArray.get(i)) {
                        currSIVal = "Y".concat(comma);
                    } else {
                        currSIVal = comma;
                    }
                    SIBuilder.append(currSIVal);
                }
            }
        }

        int buildedStrLen = SIBuilder.length();
        return buildedStrLen > 0 ? removeLastComma(SIBuilder) : null;
    }

    /**
     * True as soon as any position within the list size is selected.
     */
    private boolean isArrayContainsTrue(SparseBooleanArray sparseBooleanArray, ArrayList<PolicyListLIDetailResponse> mPolicyListLIDetailResponses) {
        for (int i = 0; i < mPolicyListLIDetailResponses.size(); i++) {
            if (sparseBooleanArray.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the policy numbers marked true in the given map. It returns an empty array rather
     * than null when none are marked, and getPaymentType then treats that as a length of zero.
     */
    @Override
    public String[] getEligiblePolicyForSI(SparseBooleanArray sparseBooleanArray, ArrayList<PolicyListLIDetailResponse> mPolicyListLIDetailResponses) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < mPolicyListLIDetailResponses.size(); i++) {
            if (sparseBooleanArray.get(i)) {
                list.add(mPolicyListLIDetailResponses.get(i).getPolicyNo());
            }
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Returns "CLSI" only when at least one policy number is passed in; a null or empty array
     * gives "RENW".
     */
    @Override
    public String getPaymentType(String[] eligiblePolicyForSI) {
        if (eligiblePolicyForSI != null && eligiblePolicyForSI.length > 0) {
            return "CLSI";
        } else {
            return "RENW";
        }
    }

    /**
     * Comma-joins the instalment counts of the selected policies in list order, or returns null
     * when none are selected.
     */
    @Override
    public String getSelInstallments(ArrayList<PolicyListLIDetailResponse> policyListLIDetailResponses, SparseBooleanArray sparseBooleanArray) {
        StringBuilder NoOfisntallmentBuilder = new StringBuilder("");
        for (int i = 0; i < policyListLIDetailResponses.size(); i++) {
            if (sparseBooleanArray.get(i)) {
                String noOfInstallment = policyListLIDetailResponses.get(i).getNoOfInstallment();
                NoOfisntallmentBuilder.append(noOfInstallment.concat(comma));
            }
        }
        int buildedStrLen = NoOfisntallmentBuilder.length();
        return buildedStrLen > 0 ? removeLastComma(NoOfisntallmentBuilder) : null;
    }

    /**
     * Only a single policy can qualify, so a policy string that contains a comma is rejected at
     * once. The first selected policy then needs its policy status and premium status to be the
     * same pair, ignoring case: LA/LA, PD/PD or PU/PU. Because && binds tighter than ||, each pair
     * is tested as its own group.
     */
    @Override
    public boolean isPdrevivalPolicy(String policyNoStr, SparseBooleanArray sparseBooleanArray, ArrayList<PolicyListLIDetailResponse> policyListLIDetailResponses) {
        if (!policyNoStr.contains(comma)) {
            PolicyListLIDetailResponse policyListLIDetailResponse = getSelectedPolicyDetails(sparseBooleanArray, policyListLIDetailResponses);
            if (policyListLIDetailResponse != null){
                String policyStatus = policyListLIDetailResponse.getPolicyStatus();
                String premStatus = policyListLIDetailResponse.getPremiumStatus();
                if (policyStatus.equalsIgnoreCase("LA") && premStatus.equalsIgnoreCase("LA") || policyStatus.equalsIgnoreCase("PD") && premStatus.equalsIgnoreCase("PD") || policyStatus.equalsIgnoreCase("PU") && premStatus.equalsIgnoreCase("PU")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Deletes the final character of the builder in place and returns the result; callers pass
     * builders whose last character is the separator.
     */
    private String removeLastComma(StringBuilder stringBuilder) {
        int buildedStrLen = stringBuilder.length();
        if (buildedStrLen > 0) {
            stringBuilder.deleteCharAt(buildedStrLen - 1);
        }
        return stringBuilder.toString();
    }
}
