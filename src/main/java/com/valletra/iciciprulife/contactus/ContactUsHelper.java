/*
 * Loads the Contact Us content from array resources on a worker thread and returns it as a map
 * keyed by the four tab titles. getContactUsData starts an AsyncTask whose doInBackground reads
 * each tab's parallel arrays. It turns Call and Email entries into rows through getList, makes one
 * Claim Care item per index, and builds SMS groups whose children come from nested arrays via
 * getSmsList. onPostExecute passes the map to the Callback on the main thread, and getTabs
 * supplies the tab strip using the same titles.
 */
package com.valletra.iciciprulife.contactus;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.contactus.model.ContactUs;
import com.valletra.iciciprulife.contactus.model.ContactUsDesc;
import com.valletra.iciciprulife.contactus.model.ContactUsSmsChild;
import com.valletra.iciciprulife.contactus.model.ContactUsSmsParent;
import com.valletra.iciciprulife.contactus.model.ContactUsTab;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactUsHelper {

    /**
     * Tab titles that also serve as keys of the map passed to Callback.onSuccess, so a caller
     * finds each tab's list by the title it shows.
     */
    public static final String CALL_TAB = "Call";
    public static final String EMAIL_TAB = "Email";
    public static final String SMS_TAB = "Sms";
    public static final String CLAIMS_TAB = "Claim Care";

    private Context context;

    public ContactUsHelper(Context context) {
        this.context = context;
    }

    public void getContactUsData(final Callback callback) {
        getContactUsDataTask(callback);
    }

    private void getContactUsDataTask(final Callback callback) {
        // The map's values differ in element type (ContactUs for Call, Email and Claim Care,
        // ContactUsSmsParent for Sms), hence ArrayList<?>; callers must cast according to the key.
        AsyncTask<Void, Void, HashMap<String, ArrayList<?>>> listAsyncTask = new AsyncTask<Void, Void, HashMap<String, ArrayList<?>>>() {

            // Filled and read only inside doInBackground; each tab's arrays are parallel, so index
            // i of its title, value, description and type arrays describes one entry.
            String[] callTitleArray;
            String[] callValueArray;
            String[] callDescArray;
            int[] callTypeArray;

            String[] emailTitleArray;
            String[] emailValueArray;
            String[] emailDescArray;
            int[] emailTypeArray;

            String[] claimTitleArray;
            String[] claimValueArray;
            String[] claimDescArray;
            TypedArray claimsImageArray;
            int[] claimsTypeArray;

            String[] smsTitleArray;
            TypedArray smsDescArray; // Id will be used for sub list.
            TypedArray smsValueArray; // Id will be used for sub list.
            TypedArray smsSelImageArray;
            TypedArray smsUnSelImageArray;

            // Runs on a worker thread, so it only reads resources and builds model objects and
            // must not touch views.
            @Override
            protected HashMap<String, ArrayList<?>> doInBackground(Void... voids) {
                // CALL TAB
                callTitleArray = AppUtils.getStringArray(context, R.array.call_title);
                callValueArray = AppUtils.getStringArray(context, R.array.call_value);
                callDescArray = AppUtils.getStringArray(context, R.array.call_desc);
                callTypeArray = AppUtils.getIntArray(context, R.array.call_type);

                // EMAIL TAB
                emailTitleArray = AppUtils.getStringArray(context, R.array.email_title);
                emailValueArray = AppUtils.getStringArray(context, R.array.email_value);
                emailDescArray = AppUtils.getStringArray(context, R.array.email_desc);
                emailTypeArray = AppUtils.getIntArray(context, R.array.email_type);

                // CLAIM TAB
                claimTitleArray = AppUtils.getStringArray(context, R.array.claim_title);
                claimValueArray = AppUtils.getStringArray(context, R.array.claim_value);
                claimDescArray = AppUtils.getStringArray(context, R.array.claim_desc);
                claimsImageArray = AppUtils.getTypedArray(context, R.array.claim_image);
                claimsTypeArray = AppUtils.getIntArray(context, R.array.claim_type);

                // SMS TAB (need to get the list dynamically)
                smsTitleArray = AppUtils.getStringArray(context, R.array.sms_title);
                smsDescArray = AppUtils.getTypedArray(context, R.array.sms_desc);
                smsValueArray = AppUtils.getTypedArray(context, R.array.sms_value);
                smsSelImageArray = AppUtils.getTypedArray(context, R.array.sms_sel_item);
                smsUnSelImageArray = AppUtils.getTypedArray(context, R.array.sms_unsel_item);

                // CALL - Get data for each call section
                HashMap<String, ArrayList<?>> hashMap = new HashMap<>();

                // getList skips header entries and pairs type-2 entries, so callList can be
                // shorter than callTypeArray.
                ArrayList<ContactUs> callList = getList(callTypeArray, callValueArray, callDescArray, callTitleArray);
                hashMap.put(CALL_TAB, callList);

                // EMAIL - Get data for each email section
                ArrayList<ContactUs> emailList = getList(emailTypeArray, emailValueArray, emailDescArray, emailTitleArray);
                hashMap.put(EMAIL_TAB, emailList);

                // CLAIMS - Get data for each claim section
                ArrayList<ContactUs> claimsList = new ArrayList<>();
                // The loop length comes from the title array, so the value, description, image and
                // type arrays need at least as many entries. getResourceId yields -1 where an
                // image entry is not a resource reference.
                for (int i = 0; i < claimTitleArray.length; i++) {
                    ContactUs item =
                            new ContactUs(claimTitleArray[i], claimValueArray[i], claimsImageArray.getResourceId(i, -1), claimDescArray[i], claimsTypeArray[i]);
                    claimsList.add(item);
                }
                hashMap.put(CLAIMS_TAB, claimsList);

                // SMS - Get data for group and each sub section
                ArrayList<ContactUsSmsParent> smsList = new ArrayList<>();
                // Each SMS entry i points, through smsDescArray and smsValueArray, at two more
                // string arrays that become the group's children; its selected and unselected
                // icons come from index i of their own arrays.
                for (int i = 0; i < smsTitleArray.length; i++) {
                    smsList.add(new ContactUsSmsParent(
                                    smsTitleArray[i],
                                    smsSelImageArray.getResourceId(i, -1),
                                    smsUnSelImageArray.getResourceId(i, -1),
                                    getSmsList(
                                            AppUtils.getStringArray(context, smsDescArray.getResourceId(i, -1)),
                                            AppUtils.getStringArray(context, smsValueArray.getResourceId(i, -1))
                                    )
                            )
                    );
                }
                hashMap.put(SMS_TAB, smsList);
                return hashMap;
            }

            // Runs on the main thread, so the callback may update views directly.
            @Override
            protected void onPostExecute(HashMap<String, ArrayList<?>> result) {
                callback.onSuccess(result);
            }
        };

        listAsyncTask.execute();
    }

    /**
     * Builds one tab's rows from its parallel arrays according to typeArray. Type 0 and any
     * unknown type are skipped, type 1 becomes an item with a single number, and type-2 entries
     * are gathered two at a time into one item. All four arrays must be at least typeArray.length
     * long.
     */
    private ArrayList<ContactUs> getList(int[] typeArray, String[] valueArray, String[] descArray, String[] titleArray) {
        String firstTitle = null;
        ArrayList<ContactUs> callList = new ArrayList<>();
        ArrayList<ContactUsDesc> descList = new ArrayList<>();
        for (int i = 0; i < typeArray.length; i++) {
            int type = typeArray[i];
            String value = valueArray[i];
            String desc = descArray[i];
            String title = titleArray[i];

            if (type == 0) { // Header - not required before showing the data
            } else if (type == 1) {
                ArrayList<ContactUsDesc> singleDescList = new ArrayList<>();
                singleDescList.add(new ContactUsDesc(value, desc));
                ContactUs item = new ContactUs(type, title, singleDescList);
                callList.add(item);
            } else if (type == 2) {
                // Two consecutive entries are grouped into one item
                if(descList.size() <= 2){
                    descList.add(new ContactUsDesc(value, desc));
                    // firstTitle is overwritten on every add, so a paired item carries the title
                    // of its second entry. For types [2, 1, 2] the two type-2 entries still pair,
                    // since a type-1 entry in between does not reset descList.
                    firstTitle = title;
                }
                if(descList.size() == 2){
                    ContactUs item = new ContactUs(type, firstTitle, descList);
                    callList.add(item);
                    // Starts a new list for the next pair rather than reusing the one handed to
                    // the item. A final unpaired type-2 entry stays in descList and is not
                    // returned.
                    descList = new ArrayList<>();
                }
            }
        }
        return callList;
    }

    /**
     * Pairs the two arrays by index into SMS child rows. descArray must be at least as long as
     * titleArray, and an empty titleArray gives an empty list.
     */
    private ArrayList<ContactUsSmsChild> getSmsList(String[] titleArray, String[] descArray) {
        ArrayList<ContactUsSmsChild> smsList = new ArrayList<>();
        for (int i = 0; i < titleArray.length; i++) {
            smsList.add(new ContactUsSmsChild(titleArray[i], descArray[i]));
        }
        return smsList;
    }

    /**
     * Builds the tabs in the order Call, Email, Sms, Claim Care. The selected and unselected icon
     * arrays hold the same drawables, so a tab's icon does not change with selection.
     */
    public ArrayList<ContactUsTab> getTabs() {
        ArrayList<ContactUsTab> tabs = new ArrayList<>();
        String[] tabTitle = {CALL_TAB, EMAIL_TAB, SMS_TAB, CLAIMS_TAB};
        int[] selImgs =
                {R.drawable.ic_tab_call,
                    R.drawable.ic_tab_email_white,
                    R.drawable.ic_tab_sms_white,
                    R.drawable.tab_claimcare
                };

        int[] unselImgs =
                {R.drawable.ic_tab_call,
                 R.drawable.ic_tab_email_white,
                 R.drawable.ic_tab_sms_white,
                 R.drawable.tab_claimcare
                };

        for (int i = 0; i < tabTitle.length; i++) {
            // ContactUsTab takes the unselected icon before the selected one, matching this
            // argument order.
            tabs.add(new ContactUsTab(tabTitle[i], unselImgs[i], selImgs[i]));
        }
        return tabs;
    }

    /**
     * Receives the map built in doInBackground, keyed by CALL_TAB, EMAIL_TAB, SMS_TAB and
     * CLAIMS_TAB.
     */
    public interface Callback {
        void onSuccess(HashMap<String, ArrayList<?>> dataMap);
    }
}
