/*
 * Shows the Call tab with two row layouts chosen by each ContactUs item's type: type 1 rows hold
 * one number and type 2 rows hold two. onBindViewHolder copies the item's entries into adapter
 * fields, then into the row's views, and stores each number as the tag of its value and icon
 * views. onClick and a per-row listener read those tags back at tap time and pass the number to
 * callAction, which opens the dialer. A type 1 row with an empty number instead shows its
 * description as a link that logs an analytics event and opens a web page.
 */
package com.valletra.iciciprulife.contactus.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.contactus.model.ContactUs;
import com.valletra.iciciprulife.contactus.model.ContactUsDesc;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;

import java.util.ArrayList;

public class ContactUsCallRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Prefix that turns a stored number into a dial URI, e.g. "18001234567" becomes
     * "tel:18001234567".
     */
    private static String TEL = "tel:";
    private Context context;
    private ArrayList<ContactUs> list;
    /**
     * These fields hold the values of the last bound row, not of a given row.
     */
    private String firstCallDesc;
    private String firstCallValue;
    private String firstDesc, firstValue;
    private String secDesc, secValue;

    public ContactUsCallRVAdapter(Context context, ArrayList<ContactUs> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the item's type from getItemViewType; only 1 and 2 have layouts here, and
        // any other type gets null.
        switch (viewType) {
            case 1:
                View constultaionView = LayoutInflater.from(context).inflate(R.layout.item_contactus_call_onerow, parent, false);
                return new CallSingleViewHolder(constultaionView);
            case 2:
                View callTwoRowView = LayoutInflater.from(context).inflate(R.layout.item_contactus_call_tworows, parent, false);
                return new CallTwoViewHolder(callTwoRowView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactUs callItem = list.get(position);
        ArrayList<ContactUsDesc> arrayList = callItem.getContactUsDescList();
        int type = callItem.getType();
        String mainTitle = callItem.getTitle();
        if (type == 1) {
            CallSingleViewHolder consultationHolder = (CallSingleViewHolder) holder;
            // These views use the adapter itself as listener; onClick tells them apart by view id.
            consultationHolder.imgFirstCall.setOnClickListener(this);
            consultationHolder.tvValue.setOnClickListener(this);

            // If the item has no entries, firstCallValue and firstCallDesc keep what the
            // previously bound type 1 row set, and that row's texts are shown.
            if (arrayList != null) {
                if (arrayList.size() > 0) {
                    firstCallDesc = arrayList.get(0).getDescription();
                    firstCallValue = arrayList.get(0).getValue();
                }
            }

            consultationHolder.tvTitle.setText(mainTitle);
            consultationHolder.tvValue.setText(firstCallValue);
            consultationHolder.tvDesc.setText(firstCallDesc);
            // The number is tagged on the value view because onClick reads it back when either
            // this view or the row's icon is tapped.
            consultationHolder.tvValue.setTag(firstCallValue);
            consultationHolder.tvTitle.setTypeface(consultationHolder.tvTitle.getTypeface(), Typeface.NORMAL);
            consultationHolder.tvDesc.setTypeface(consultationHolder.tvDesc.getTypeface(), Typeface.NORMAL);
            consultationHolder.imgFirstCall.setVisibility(View.VISIBLE);
            consultationHolder.tvValue.setVisibility(View.VISIBLE);

            // No number: the description becomes a link to the grievance page
            if (firstCallValue != null && firstCallValue.isEmpty()) {
                // Hidden here; they are made visible again above when a recycled holder is
                // reused for a row with a number.
                consultationHolder.imgFirstCall.setVisibility(View.GONE);
                consultationHolder.tvValue.setVisibility(View.GONE);
                // This branch makes the description tappable, and its id routes the tap to the
                // grievance case in onClick.
                consultationHolder.tvDesc.setOnClickListener(this);
                // The description must contain "click": the colour and underline span from that
                // word to the end, so "To raise a grievance click here" styles "click here".
                SpannableStringBuilder spanTxt = new SpannableStringBuilder(firstCallDesc);
                spanTxt.setSpan(new
                                ForegroundColorSpan(ContextCompat.getColor(context, R.color.iciciMaroon))
                        , firstCallDesc.indexOf("click"), firstCallDesc.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new UnderlineSpan(), firstCallDesc.indexOf("click"), firstCallDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                consultationHolder.tvDesc.setText(spanTxt);
            }
        } else if (type == 2) {
            CallTwoViewHolder callTwoRowsHolder = (CallTwoViewHolder) holder;
            callTwoRowsHolder.tvFirstValue.setOnClickListener(this);
            callTwoRowsHolder.tvSecValue.setOnClickListener(this);
            callTwoRowsHolder.imgFirstCall.setOnClickListener(this);
            callTwoRowsHolder.imgSecCall.setOnClickListener(this);

            // When the item has no entries, all four values come from the last bound type 2 row;
            // with one entry, only the second pair does.
            if (arrayList != null && arrayList.size() > 0) {
                firstDesc = arrayList.get(0).getDescription();
                firstValue = arrayList.get(0).getValue();
            }

            if (arrayList != null && arrayList.size() > 1) {
                secDesc = arrayList.get(1).getDescription();
                secValue = arrayList.get(1).getValue();
            }
            callTwoRowsHolder.tvTitle.setText(mainTitle);
            callTwoRowsHolder.tvFirstDesc.setText(firstDesc);
            callTwoRowsHolder.tvFirstValue.setText(firstValue);
            callTwoRowsHolder.tvFirstValue.setTag(firstValue);
            // This listener replaces the adapter one set above; both dial the tag, so tapping the
            // first number behaves as in onClick.
            callTwoRowsHolder.tvFirstValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callAction((String) view.getTag());
                }
            });
            callTwoRowsHolder.tvSecDesc.setText(secDesc);
            callTwoRowsHolder.tvSecValue.setText(secValue);
            callTwoRowsHolder.tvSecValue.setTag(secValue);
            // Tags are set on every bind, so a recycled holder dials the number of the row it now
            // shows.
            callTwoRowsHolder.imgSecCall.setTag(secValue);
            callTwoRowsHolder.imgFirstCall.setTag(firstValue);
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is needed.
     */
    private void callAction(String value) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse(TEL + value));
        context.startActivity(callIntent);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the model type unchanged, so its values must match the cases in
        // onCreateViewHolder.
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {

        // Each call case dials the tapped row's own number, kept as a view tag.
        switch (view.getId()) {
            // These ids belong to the two-row layout, and each view carries its own tag set in
            // onBindViewHolder.
            case R.id.itemContactUsCalSec_tvValue:
            case R.id.itemContactUsCallSec_imgCall:
                callAction((String) view.getTag());
                break;
            case R.id.itemContactUsCallFirst_imgCall:
            case R.id.itemContactUsCallFirst_tvValue:
                callAction((String) view.getTag());
                break;
            // In the one-row layout only the value view is tagged, so the number is found through
            // the tapped view's parent; the icon and the value view must share that parent.
            case R.id.itemContactUsCall_imgCall:
            case R.id.itemContactUsCall_tvValue:
                // the tapped row's own number, kept as its value view's tag
                callAction((String) ((View) view.getParent()).findViewById(R.id.itemContactUsCall_tvValue).getTag());
                break;
            // Logs the grievance interaction to analytics before opening the grievance page
            // through AppUtils.openWebUrl.
            case R.id.itemContactUsCall_tvDesc:
                FirebaseUtil.trackPageInteraction(context.getString(R.string.title_contact_us), "action_performed", "Contact Us|Grievance");
                String URL = "https://www.lifeinsurer.example/services/grievance-redressal.html";
                AppUtils.openWebUrl(context, URL);
                break;
        }
    }

    // Create view holders
    public class CallSingleViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        TextView tvValue;
        ImageView imgFirstCall;

        public CallSingleViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.itemContactUsCall_tvTitle);
            tvDesc = itemView.findViewById(R.id.itemContactUsCall_tvDesc);
            tvValue = itemView.findViewById(R.id.itemContactUsCall_tvValue);
            imgFirstCall = itemView.findViewById(R.id.itemContactUsCall_imgCall);
        }
    }

    /**
     * Holds the views of the two-row layout; each number has its own value text and call icon.
     */
    public class CallTwoViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvFirstDesc;
        TextView tvFirstValue;
        TextView tvSecDesc;
        TextView tvSecValue;
        ImageView imgFirstCall;
        ImageView imgSecCall;

        public CallTwoViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.itemContactUsCallFirst_tvTitle);
            tvFirstDesc = itemView.findViewById(R.id.itemContactUsCallFirst_tvDesc);
            tvFirstValue = itemView.findViewById(R.id.itemContactUsCallFirst_tvValue);
            tvSecDesc = itemView.findViewById(R.id.itemContactUsCallSec_tvDesc);
            tvSecValue = itemView.findViewById(R.id.itemContactUsCalSec_tvValue);
            imgFirstCall = itemView.findViewById(R.id.itemContactUsCallFirst_imgCall);
            imgSecCall = itemView.findViewById(R.id.itemContactUsCallSec_imgCall);
        }
    }

}
