/*
 * Feeds an expandable list of SMS contact groups, where each ContactUsSmsParent is a header and
 * its value list supplies the ContactUsSmsChild rows. Header styling follows expandedPosition,
 * which onGroupExpanded sets and onGroupCollapsed clears. lastExpandedPosition lets
 * onGroupExpanded tell the listener which group was open before. Tapping a child's value splits it
 * into a number and a message body and starts an SMS view intent.
 */
package com.valletra.iciciprulife.contactus.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.contactus.model.ContactUs;
import com.valletra.iciciprulife.contactus.model.ContactUsSmsChild;
import com.valletra.iciciprulife.contactus.model.ContactUsSmsParent;

import java.util.ArrayList;

public class ContactUsSmsExpLVAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<ContactUsSmsParent> list;
    /**
     * Receives the earlier group's position whenever a different group expands; this adapter
     * collapses nothing itself.
     */
    private OnGroupExpandListener listener;
    /**
     * Both positions use -1 to mean no group is open.
     */
    private int lastExpandedPosition = -1;
    private int expandedPosition = -1;


    public ContactUsSmsExpLVAdapter(Context context, ArrayList<ContactUsSmsParent> list,
                                    OnGroupExpandListener listener) {
        this.list=list;
        this.context=context;
        this.listener=listener;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the parent's value list size; getChild and getChildView index that
        // same list.
        return list.get(groupPosition).getValueList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getValueList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header may come in styled as open or closed, so both branches below set the
        // drawables, background and text colour.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.contactus_exp_header, parent, false);
        }

        TextView tvTitle = convertView.findViewById(R.id.contactUsExpHeader_tvTitle);
        ContactUsSmsParent contactUsSmsParent = list.get(groupPosition);
        tvTitle.setText(contactUsSmsParent.getTitle());
        // An open header gets the selected icon, a white down arrow, the theme background and
        // white text; a closed header uses the unselected icon and swaps the colours.
        if(expandedPosition==groupPosition) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(contactUsSmsParent.getSelectedImage(),
                    0, R.drawable.ic_cs_downarrow_white, 0);
            tvTitle.setBackgroundColor(context.getResources().getColor(R.color.appThemeColor));
            tvTitle.setTextColor(context.getResources().getColor(R.color.white));
        }
        else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(contactUsSmsParent.getUnselectedImage(),
                    0, R.drawable.ic_cs_collapse, 0);
            tvTitle.setBackgroundColor(context.getResources().getColor(R.color.white));
            tvTitle.setTextColor(context.getResources().getColor(R.color.appThemeColor));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ContactUsSmsChild contactUsSmsChild = (ContactUsSmsChild) list.get(groupPosition).getValueList().get(childPosition);
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.contactus_exp_child, parent, false);


        TextView tvDesc=convertView.findViewById(R.id.contactusExpChild_tvDesc);
        TextView tvValue=convertView.findViewById(R.id.contactusExpChild_tvValue);
        View viewDivider=convertView.findViewById(R.id.contactusExpChild_viewDivider);
        TextView tvBackground = convertView.findViewById(R.id.contactusExpChild_tvBackground);


        // Only the group's last child shows the divider, closing off the group.
        if (isLastChild) {
            viewDivider.setVisibility(View.VISIBLE);
        }
        else
            viewDivider.setVisibility(View.GONE);


        tvDesc.setText(contactUsSmsChild.getDescription());
        tvValue.setText(contactUsSmsChild.getValue());
        // The lambda captures this bind's child. Its value is split on ContactUs.TO: the part
        // before is the number, with hyphens stripped and whitespace trimmed (so 12-34 becomes
        // 1234); the part after is appended to URI_SMS as the body, and the number goes in
        // EXTRA_SMS.
        InstrumentationCallbacks.setOnClickListenerCalled(tvValue, (View v) -> {
            String[] strArr = getPhoneNoAndBody(contactUsSmsChild.getValue());
            String phoneNo = strArr[0].replace("-", "").trim();
            String body = strArr[1];
            Intent sendingApp = new Intent(Intent.ACTION_VIEW, (Uri.parse(ContactUs.URI_SMS + body)));
            sendingApp.putExtra(ContactUs.EXTRA_SMS, phoneNo);
            context.startActivity(sendingApp);
        });

        // Even positions get white and odd ones sms_desc, so rows alternate starting with white at
        // position 0.
        if (isEven(childPosition)==true)
            tvBackground.setBackgroundColor(context.getResources().getColor(R.color.white));
        else
            tvBackground.setBackgroundColor(context.getResources().getColor(R.color.sms_desc));


        return convertView;
    }

    /**
     * @param num number number
     *            This function will testing that the number is even
     * @return boolean true or false
     */
    private boolean isEven(int num) {
        return (num % 2 == 0);
    }

    /**
     * @param str str Parameter for splitting
     *            This function will separate the phone number and body from given string
     * @return String[] return string[] has two values. one is phoneno and another one body
     */
    private String[] getPhoneNoAndBody(String str) {
        // String.split treats ContactUs.TO as a regex; index 0 is the number and index 1 the body.
        return str.split(ContactUs.TO);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; the only action on a child is the click listener on its
        // value text.
        return false;
    }

    public interface OnGroupExpandListener {
        void onGroupExpandAction(int previousPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Example: expanding 0 from the start sets both fields to 0 with no callback. Expanding 2
        // then calls the listener with 0 and leaves both fields at 2.
        super.onGroupExpanded(groupPosition);
        this.expandedPosition=groupPosition;
        if (lastExpandedPosition != -1 && lastExpandedPosition != groupPosition)
            (listener).onGroupExpandAction(lastExpandedPosition);
        lastExpandedPosition = groupPosition;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // Only collapsing the group tracked as open resets both fields; collapsing 0 after 2 was
        // opened leaves them at 2.
        if(expandedPosition==groupPosition) {
            expandedPosition = -1;
            lastExpandedPosition=-1;
        }
    }


}
