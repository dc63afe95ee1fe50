/*
 * Loads Contact Us data for the activity. It shows a progress dialog and takes the tab list from
 * ContactUsHelper right away. It then waits for the helper's data callback before it dismisses the
 * progress dialog and passes both results to the view.
 */
package com.valletra.iciciprulife.contactus.ui;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.contactus.ContactUsHelper;
import com.valletra.iciciprulife.contactus.model.ContactUsTab;

import java.util.ArrayList;

public class ContactUsPresenter implements ContactUsContract.Presenter {

    private ContactUsContract.View view;
    private ContactUsHelper contactUsHelper;
    private Context context;

    public ContactUsPresenter(Context context, ContactUsContract.View view) {
        this.context = context;
        this.view = view;
        contactUsHelper = new ContactUsHelper(context);
        // Registers itself with the view, so constructing the presenter is all the wiring that is
        // needed.
        view.setPresenter(this);
    }

    @Override
    public void onCreate() {
        view.showProgress(R.string.loading);

        //get tab list
        final ArrayList<ContactUsTab> tabList = contactUsHelper.getTabs();
        //get tab data
        contactUsHelper.getContactUsData(hmData -> {
            view.dismissProgress();
            view.setViews(tabList, hmData);
        });

    }
}
