/*
 * Splits a policy's functionality entries into an action list and four sub-lists on a worker
 * thread. The constructor starts a ParseTask at once; parseLists fills the lists, and
 * onPostExecute then calls the Callback on the main thread. Read getActionList only after onDone.
 */
package com.valletra.iciciprulife.myPolicies.model.list;

import android.os.AsyncTask;

import com.valletra.iciciprulife.myPolicies.model.tabs.PolicyAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PolicyDetailHelper implements Serializable {

    private List<FuncDisplayVO> profileList = new ArrayList<>();
    private List<FuncDisplayVO> statementList = new ArrayList<>();
    private List<FuncDisplayVO> otherList = new ArrayList<>();
    private List<FuncDisplayVO> transList = new ArrayList<>();
    private List<PolicyAction> actionList = new ArrayList<>();

    private PolicyDetail policyDetail;
    private final Callback callback;

    /**
     * Create on the main thread, as AsyncTask requires. Parsing starts here, so nothing can be set
     * up between construction and the parse.
     */
    public PolicyDetailHelper(PolicyDetail policyDetail, Callback callback) {
        this.policyDetail = policyDetail;
        this.callback = callback;
        new ParseTask().execute();
    }

    public List<PolicyAction> getActionList() {
        return actionList;
    }

    public PolicyDetail getPolicyDetail() {
        return policyDetail;
    }

    private void parseLists() {
        // Expects the PolicyObj, its FunctionalityPO and OrderedFuncMap, and all five group lists
        // to be present.
        List<FuncDisplayVO> listFunc = policyDetail.getPolicyObj().getFunctionalityPO().getFuncDisplayVO();
        List<String> actionOnPolicy = policyDetail.getPolicyObj().getFunctionalityPO().getOrderedFuncMap().getActionOnPolicy();
        List<String> finTrans = policyDetail.getPolicyObj().getFunctionalityPO().getOrderedFuncMap().getFinTrans();
        List<String> profilePage = policyDetail.getPolicyObj().getFunctionalityPO().getOrderedFuncMap().getProfilePage();
        List<String> statementsWidget = policyDetail.getPolicyObj().getFunctionalityPO().getOrderedFuncMap().getStatementsWidget();
        List<String> others = policyDetail.getPolicyObj().getFunctionalityPO().getOrderedFuncMap().getOthers();
        String productType = policyDetail.getPolicyObj().getProductType();

        // Scans every group for each entry. An entry listed under both finTrans and others, with
        // ULIP false, lands in transList and otherList, and a key repeated within one group adds
        // the entry once for each repeat.
        for (FuncDisplayVO vo : listFunc) {
            ExtraInfo extraInfo = vo.getExtraInfoObject();
            // Action entries skip shouldDisplay, so each one is added whatever its extraInfo
            // holds.
            for (String s : actionOnPolicy) {
                if (vo.getFunctionality().equalsIgnoreCase(s)) {
                    actionList.add(new PolicyAction(vo));
                }
            }

            for (String s : finTrans) {
                // Sub-list entries need shouldDisplay to pass, so an entry without extraInfo never
                // appears in any sub-list.
                if (vo.getFunctionality().equalsIgnoreCase(s) && shouldDisplay(extraInfo, productType)) {
                    transList.add(vo);
                }
            }

            for (String s : profilePage) {
                if (vo.getFunctionality().equalsIgnoreCase(s) && shouldDisplay(extraInfo, productType)) {
                    profileList.add(vo);
                }
            }

            for (String s : statementsWidget) {
                if (vo.getFunctionality().equalsIgnoreCase(s) && shouldDisplay(extraInfo, productType)) {
                    statementList.add(vo);
                }
            }

            for (String s : others) {
                if (vo.getFunctionality().equalsIgnoreCase(s) && shouldDisplay(extraInfo, productType)) {
                    otherList.add(vo);
                }
            }

        }
        // Sorts after all entries are collected. Collections.sort is stable, so entries with equal
        // sequenceId keep their input order.
        Collections.sort(actionList, new SortItems());
        Collections.sort(transList, new SortItems());
        Collections.sort(profileList, new SortItems());
        Collections.sort(statementList, new SortItems());
        Collections.sort(otherList, new SortItems());

        // Runs after sorting, so each action receives its sub-list already in order. The list is
        // shared, not copied, and actions with any other key get no sub-list.
        for (PolicyAction obj : actionList) {
            if (obj.getFunctionality().equalsIgnoreCase("finTrans")) {
                obj.setSubActionList(transList);
            } else if (obj.getFunctionality().equalsIgnoreCase("profilePage")) {
                obj.setSubActionList(profileList);
            } else if (obj.getFunctionality().equalsIgnoreCase("statementsWidget")) {
                obj.setSubActionList(statementList);
            } else if (obj.getFunctionality().equalsIgnoreCase("others")) {
                obj.setSubActionList(otherList);
            }

        }
    }

    /**
     * Gives true when ULIP is false in any case, or when ULIP is true and productType is ulip. For
     * example, ULIP true with productType term gives false, and a null obj or ULIP also gives
     * false.
     */
    private boolean shouldDisplay(ExtraInfo obj, String productType) {
        if (obj != null) {
            if (obj.getULIP() != null) {
                if ((obj.getULIP().equalsIgnoreCase("true") && productType.equalsIgnoreCase("ulip"))
                        || (obj.getULIP().equalsIgnoreCase("false"))) {
                    return true;
                }
            }
        }
        return false;
    }


    public interface Callback {
        void onDone();
    }

    private class ParseTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            parseLists();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            callback.onDone();
        }
    }

    /**
     * Orders by ascending sequenceId: ids 3 and 1 give 3 - 1 = 2, so the entry with id 1 comes
     * first.
     */
    private class SortItems implements Comparator<FuncDisplayVO> {

        @Override
        public int compare(FuncDisplayVO o1, FuncDisplayVO o2) {
            return o1.getSequenceId() - o2.getSequenceId();
        }
    }

}
