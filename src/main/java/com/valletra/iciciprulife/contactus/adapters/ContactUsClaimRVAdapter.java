/*
 * Lists the Claim Care entries, choosing a row layout from each ContactUs item's type: 1 call, 2
 * email, 3 claim text, 4 fax, 5 SMS. onBindViewHolder fills each row's title and description. For
 * call, email and SMS rows it also attaches a tap listener that builds an Intent from the item's
 * value. Fax and SMS values hold two parts joined by ContactUs.TO, which getValues splits apart
 * for display or for the SMS intent.
 */
package com.valletra.iciciprulife.contactus.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.contactus.model.ContactUs;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.ArrayList;

public class ContactUsClaimRVAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ContactUs> list;

    public ContactUsClaimRVAdapter(Context context, ArrayList<ContactUs> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the item's type; types outside 1 to 5 have no layout and get null.
        switch (viewType) {
            case 1: // Call
                View callView = LayoutInflater.from(context).inflate(R.layout.item_contactus_call_onerow, parent, false);
                return new CallViewHolder(callView);
            case 2: // Email
                View emailView = LayoutInflater.from(context).inflate(R.layout.item_contactus_email_onerow, parent, false);
                return new EmailViewHolder(emailView);
            case 3: // Claim
                View claimView = LayoutInflater.from(context).inflate(R.layout.item_contactus_claim, parent, false);
                return new ClaimViewHolder(claimView);
            case 4:// Fax
                View faxView = LayoutInflater.from(context).inflate(R.layout.item_contactus_fax, parent, false);
                return new FaxViewHolder(faxView);
            case 5: // Sms
                View smsView = LayoutInflater.from(context).inflate(R.layout.item_contactus_sms, parent, false);
                return new SmsViewHolder(smsView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every branch casts holder to the class onCreateViewHolder made for that type, so the two
        // must stay in step.
        ContactUs callItem = list.get(position);
        int type = callItem.getType();
        if (type == 1) {
            CallViewHolder callHolder = (CallViewHolder) holder;
            String title = callItem.getDescription();
            callHolder.tvTitle.setText(callItem.getTitle());
            callHolder.tvValue.setText(callItem.getValue());
            callHolder.tvDesc.setText(callItem.getDescription());
            // The lambda captures this row's item and is replaced on each bind, so a recycled
            // holder acts on the row it now shows.
            callHolder.tvValue.setOnClickListener(v -> {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse(ContactUs.URI_TEL + callItem.getValue()));
                context.startActivity(callIntent);
            });
        } else if (type == 2) {
            EmailViewHolder emailHolder = (EmailViewHolder) holder;
            emailHolder.tvTitle.setText(callItem.getTitle());
            emailHolder.tvDesc.setText(callItem.getDescription());
            emailHolder.tvValue.setText(callItem.getValue());
            // Opens a chooser of apps that can send the MIME type in ContactUs.DATA_TYPE, with the
            // item's value as the only recipient.
            emailHolder.tvValue.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setData(Uri.parse(ContactUs.URI_MAIL));
                intent.setType(ContactUs.DATA_TYPE);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{callItem.getValue()});
                context.startActivity(Intent.createChooser(intent, ContactUs.MAIL_TITLE));
            });
        } else if (type == 3) {
            // Claim rows are text only and get no tap action.
            ClaimViewHolder claimHolder = (ClaimViewHolder) holder;
            claimHolder.tvTitle.setText(callItem.getTitle());
            claimHolder.tvDesc.setText(callItem.getDescription());
        } else if (type == 4) {
            FaxViewHolder faxHolder = (FaxViewHolder) holder;
            faxHolder.tvTitle.setText(callItem.getTitle());
            faxHolder.tvDesc.setText(callItem.getDescription());

            // The value must contain ContactUs.TO so the split yields two parts. The first part is
            // shown on its own line and the second after ContactUs.TO again, each with its own
            // colour and size.
            String[] values = getValues(callItem.getValue());

            SpannableStringBuilder spannableStringBuilder =
                    AppUtils.colorFontFormatString(
                            values[0]+"\n",
                            ContextCompat.getColor(context, R.color.navigation_gray),
                            context.getResources().getDimensionPixelSize(R.dimen.call_val_size),
                            (ContactUs.TO+values[1]).trim(),
                            ContextCompat.getColor(context, R.color.dark_gray),
                            context.getResources().getDimensionPixelSize(R.dimen.call_desc_size),
                            context, 0);
            // BufferType.SPANNABLE keeps the styled text as a Spannable inside the view.
            faxHolder.tvValue.setText(spannableStringBuilder,
                                  TextView.BufferType.SPANNABLE);
        } else if (type == 5) {// SMS
            SmsViewHolder smsHolder = (SmsViewHolder) holder;
            smsHolder.tvDesc.setText(callItem.getDescription());
            smsHolder.tvValue.setText(callItem.getValue());
            smsHolder.tvTitle.setText(callItem.getTitle());
            // The value is split at tap time: the part before ContactUs.TO is the number and the
            // part after it is the message text.
            smsHolder.tvValue.setOnClickListener(v -> {
                String[] values = getValues(callItem.getValue());
                // Dashes and outer spaces are dropped from the number, e.g. "1234-5678 " becomes
                // "12345678".
                String phNo = values[0].replace("-", "").trim();
                String message = values[1];
                // The message text goes into the URI after ContactUs.URI_SMS, and the number is
                // passed separately as the ContactUs.EXTRA_SMS extra.
                Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ContactUs.URI_SMS+message));
                smsIntent.putExtra(ContactUs.EXTRA_SMS, phNo);
                context.startActivity(smsIntent);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the model type directly, so the claim type values decide each row's layout.
        return list.get(position).getType();
    }

    /**
     * String.split treats ContactUs.TO as a regular expression and drops trailing empty parts, so
     * a value ending in the separator yields only one part.
     */
    private String[] getValues(String val){
        return val.split(ContactUs.TO);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // Create view holders
    public class CallViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        TextView tvValue;
        TextView tvDay;

        public CallViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.itemContactUsCall_tvTitle);
            tvDesc = itemView.findViewById(R.id.itemContactUsCall_tvDesc);
            tvValue = itemView.findViewById(R.id.itemContactUsCall_tvValue);
        }
    }

    /**
     * Email row; the value view is the tappable address.
     */
    public class EmailViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        TextView tvValue;

        public EmailViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.itemContactUsMail_tvTitle);
            tvDesc = itemView.findViewById(R.id.itemContactUsMail_tvDesc);
            tvValue = itemView.findViewById(R.id.itemContactUsMail_tvValue);
        }
    }

    public class ClaimViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;

        public ClaimViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.itemContactUsClaim_tvTitle);
            tvDesc = itemView.findViewById(R.id.itemContactUsClaim_tvDesc);
        }
    }

    /**
     * Fax row; tvValue receives the two-part styled text.
     */
    public class FaxViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        TextView tvValue;

        public FaxViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.itemContactUsFax_tvTitle);
            tvDesc = itemView.findViewById(R.id.itemContactUsFax_tvDesc);
            tvValue = itemView.findViewById(R.id.itemContactUsFax_tvValue);
        }
    }

    /**
     * SMS row; tapping tvValue opens a messaging app with the message described by the item's
     * value.
     */
    public class SmsViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        TextView tvValue;
        TextView tvSms;
        public SmsViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.itemContactUsSms_tvTitle);
            tvDesc = itemView.findViewById(R.id.itemContactUsSms_tvDesc);
            tvValue = itemView.findViewById(R.id.itemContactUsSms_tvValue);
            tvSms = itemView.findViewById(R.id.itemContactUsSms_tvSms);
        }
    }
}
