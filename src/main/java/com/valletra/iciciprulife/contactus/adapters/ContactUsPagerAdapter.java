/*
 * Supplies the fragments for the four contact-us tabs in a pager, taking each tab's data from a
 * map by a fixed key. Position 0 reads "Call", 1 reads "Email", 2 reads "Sms" and 3 reads "Claim
 * Care", and each list is cast to the type its fragment's getInstance takes. The page count is the
 * map's size, so the number of map entries decides how many positions are asked for.
 */
package com.valletra.iciciprulife.contactus.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valletra.iciciprulife.contactus.model.ContactUs;
import com.valletra.iciciprulife.contactus.model.ContactUsSmsParent;
import com.valletra.iciciprulife.contactus.ui.ContactUsTabCallFragment;
import com.valletra.iciciprulife.contactus.ui.ContactUsTabClaimFragment;
import com.valletra.iciciprulife.contactus.ui.ContactUsTabEmailFragment;
import com.valletra.iciciprulife.contactus.ui.ContactUsTabSmsFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactUsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Values are untyped lists cast in getItem, so each key must hold the element type its tab
     * expects, with "Sms" holding ContactUsSmsParent items.
     */
    private HashMap<String, ArrayList<?>> tabDataMap;
    public ContactUsPagerAdapter(
            FragmentManager fm,
            HashMap<String, ArrayList<?>> tabDataMap) {
        super(fm);
        this.tabDataMap = tabDataMap;
    }

    @Override
    public Fragment getItem(int position) {
        switch(position) {
            case 0 : return ContactUsTabCallFragment.getInstance(
                    (ArrayList<ContactUs>) tabDataMap.get("Call"));
            case 1 : return ContactUsTabEmailFragment.getInstance(
                    (ArrayList<ContactUs>) tabDataMap.get("Email"));
            case 2 : return ContactUsTabSmsFragment.getInstance(
                    (ArrayList<ContactUsSmsParent>) tabDataMap.get("Sms"));
            case 3 : return ContactUsTabClaimFragment.getInstance(
                    (ArrayList<ContactUs>) tabDataMap.get("Claim Care"));
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabDataMap.size();
    }
}
