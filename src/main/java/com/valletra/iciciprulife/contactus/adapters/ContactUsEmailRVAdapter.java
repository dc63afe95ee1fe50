/*
 * Binds a list of ContactUs entries to RecyclerView rows, where each entry's type picks a layout
 * with one email address or two. getItemViewType passes the entry type to onCreateViewHolder,
 * which inflates the matching layout and holder. onBindViewHolder casts the holder back by the
 * same type, fills in title, descriptions and addresses, and stores each address as the tag of its
 * text and icon views. Tapping one of those views reaches onClick, which hands the tag to
 * emailAction to open a chooser for sending mail.
 */
package com.valletra.iciciprulife.contactus.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.contactus.model.ContactUs;
import com.valletra.iciciprulife.contactus.model.ContactUsDesc;

import java.util.ArrayList;

/**
 * The adapter is its own click listener for every address view, so one onClick instance serves all
 * rows.
 */
public class ContactUsEmailRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener {

    /**
     * Used both to inflate row layouts and to launch the email chooser.
     */
    private Context context;
    /**
     * Read by position in getItemCount, getItemViewType and onBindViewHolder, so changes to it
     * must be reported to the adapter before the next layout pass.
     */
    private ArrayList<ContactUs> list;
    /**
     * These values are shared by all rows, not kept per row, so onClick reads the address from
     * the tapped view's tag instead.
     */
    private String firstEmailDesc;
    private String firstEmailValue;
    private String firstDesc;
    private String firstValue;
    private String secDesc;
    private String secValue;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * at the next bind.
     */
    public ContactUsEmailRVAdapter(Context context, ArrayList<ContactUs> list) {
        this.context = context;
        this.list=list;
    }

    /**
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return RecyclerView.ViewHolder: A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the entry's getType value from getItemViewType: 2 gives the two-address
        // layout, 1 the single-address layout, and any other type falls through to null.
        View view;
        switch (viewType) {
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_contactus_email_tworows,
                        parent, false);
                return new EmailTwoViewHolder(view);
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_contactus_email_onerow,
                        parent, false);
                return new EmailSingleViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry's type decides the cast below, and it matches the holder built in
        // onCreateViewHolder because both come from the same getType value.
        ContactUs contactUs = list.get(position);
        ArrayList<ContactUsDesc> contactUsDescList = contactUs.getContactUsDescList();
        int type = contactUs.getType();
        String title = contactUs.getTitle();
        switch (type) {
            case 2 : {
                EmailTwoViewHolder twoViewHolder=(EmailTwoViewHolder)holder;
                // Registers this adapter as the click listener on both address texts and both
                // icons through the instrumentation callback, so taps on any of them reach
                // onClick.
                InstrumentationCallbacks.setOnClickListenerCalled(twoViewHolder.tvFirstValue, this);
                InstrumentationCallbacks.setOnClickListenerCalled(twoViewHolder.tvSecValue, this);
                InstrumentationCallbacks.setOnClickListenerCalled(twoViewHolder.imgFirstCall, this);
                InstrumentationCallbacks.setOnClickListenerCalled(twoViewHolder.imgSecondCall, this);
                // Each pair is read only when the list is long enough: a list with one entry fills
                // only the first pair.
                if(contactUsDescList!=null && contactUsDescList.size()>0) {
                    firstDesc = contactUsDescList.get(0).getDescription();
                    firstValue = contactUsDescList.get(0).getValue();
                }
                if(contactUsDescList!=null && contactUsDescList.size()>1) {
                    secDesc = contactUsDescList.get(1).getDescription();
                    secValue = contactUsDescList.get(1).getValue();
                }
                twoViewHolder.tvTitle.setText(title);

                twoViewHolder.tvFirstDesc.setText(firstDesc);
                twoViewHolder.tvFirstValue.setText(firstValue);
                // The tag holds the same address as the text; onClick reads it from the tapped
                // view.
                twoViewHolder.tvFirstValue.setTag(firstValue);
                // The icon gets the same tag, so tapping it opens mail to the same address as
                // tapping the text.
                twoViewHolder.imgFirstCall.setTag(firstValue);

                twoViewHolder.tvSecDesc.setText(secDesc);
                twoViewHolder.tvSecValue.setText(secValue);
                // The second address is tagged the same way on its text and its icon.
                twoViewHolder.tvSecValue.setTag(secValue);
                twoViewHolder.imgSecondCall.setTag(secValue);
                break;
            }
            case 1 : {
                EmailSingleViewHolder singleViewHolder=(EmailSingleViewHolder)holder;
                // Only the icon and the address text are wired here; the title and description in
                // the single layout take no clicks.
                InstrumentationCallbacks.setOnClickListenerCalled(singleViewHolder.imgFirstCall, this);
                InstrumentationCallbacks.setOnClickListenerCalled(singleViewHolder.tvValue, this);
                if(contactUsDescList!=null && contactUsDescList.size()>0) {
                    firstEmailDesc = contactUsDescList.get(0).getDescription();
                    firstEmailValue = contactUsDescList.get(0).getValue();
                }

                singleViewHolder.tvTitle.setText(title);
                singleViewHolder.tvDesc.setText(firstEmailDesc);
                singleViewHolder.tvValue.setText(firstEmailValue);
                singleViewHolder.tvValue.setTag(firstEmailValue);
                singleViewHolder.imgFirstCall.setTag(firstEmailValue);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per ContactUs entry; addresses are not split into separate rows.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the entry's type unchanged, so only types 1 and 2 have layouts in
        // onCreateViewHolder.
        return list.get(position).getType();

    }

    @Override
    public void onClick(View v) {
        // Single-row and two-row layouts use different ids; each tapped view carries its row's
        // address as its tag.
        switch (v.getId()) {
            // Each branch casts the tag to String; the bind code set every tag from an address
            // value.
            case R.id.itemContactUsMail_imgEmail:
            case R.id.itemContactUsMail_tvValue : {
                emailAction((String) v.getTag());
                break;
            }
            case R.id.itemContactUsMailFirst_imgEmail:
            case R.id.itemContactUsMailFirst_tvValue : {
                emailAction((String) v.getTag());
                break;
            }
            case R.id.itemContactUsMailSec_imgEmail:
            case R.id.itemContactUsMailSec_tvValue : {
                emailAction((String) v.getTag());
                break;
            }
        }
    }

    /**
     * Sends an ACTION_SEND intent with the address as the only element of EXTRA_EMAIL, wrapped in
     * a chooser titled MAIL_TITLE so the user picks the mail app.
     */
    private void emailAction(String email) {
        Intent intentEmail = new Intent(Intent.ACTION_SEND);
        intentEmail.setData(Uri.parse(ContactUs.URI_MAIL));
        intentEmail.setType(ContactUs.DATA_TYPE);
        intentEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        context.startActivity(Intent.createChooser(intentEmail, ContactUs.MAIL_TITLE));
    }

    /**
     * Holds the one-address layout, whose ids start with itemContactUsMail_, the prefix onClick
     * matches for single rows.
     */
    public class EmailSingleViewHolder extends RecyclerView.ViewHolder {

        TextView  tvTitle, tvDesc, tvValue ;
        ImageView imgFirstCall;
        public EmailSingleViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.itemContactUsMail_tvTitle);
            tvDesc = itemView.findViewById(R.id.itemContactUsMail_tvDesc);
            tvValue = itemView.findViewById(R.id.itemContactUsMail_tvValue);
            imgFirstCall = itemView.findViewById(R.id.itemContactUsMail_imgEmail);
        }
    }

    /**
     * Looks up its title with the same id as the single layout, while its address views use the
     * First and Sec ids that onClick matches.
     */
    public class EmailTwoViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvFirstDesc, tvFirstValue, tvSecDesc, tvSecValue;
        ImageView imgFirstCall, imgSecondCall;
        public EmailTwoViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.itemContactUsMail_tvTitle);
            tvFirstDesc = itemView.findViewById(R.id.itemContactUsMailFirst_tvDesc);
            tvFirstValue = itemView.findViewById(R.id.itemContactUsMailFirst_tvValue);
            tvSecDesc = itemView.findViewById(R.id.itemContactUsMailSec_tvDesc);
            tvSecValue = itemView.findViewById(R.id.itemContactUsMailSec_tvValue);
            imgFirstCall = itemView.findViewById(R.id.itemContactUsMailFirst_imgEmail);
            imgSecondCall= itemView.findViewById(R.id.itemContactUsMailSec_imgEmail);
        }
    }


}
