/*
 * Binds a list of QuicklinksDTO to tiles. Each bind sets the name, looks up an icon resource by
 * name at run time with the DTO's own icon id as fallback, and installs a click handler. The
 * handler reads the item at the holder's current position. The list is used by reference, so after
 * changing it the caller must notify the adapter.
 */
package com.valletra.iciciprulife.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.dashboard.model.QuicklinksDTO;

import java.util.List;

/**
 * The dashboard's quick-link and frequently-used tiles. A tile's icon is found again from the
 * drawable name stored with it; a tap reports the quick link.
 */
public class QuicklinksAdapter extends RecyclerView.Adapter<QuicklinksAdapter.ViewHolder> {

    private final Context context;
    /**
     * Not copied: the adapter reads the caller's list directly.
     */
    private final List<QuicklinksDTO> quicklinks;
    private final OnQuicklinkClickListener listener;

    public QuicklinksAdapter(Context context, List<QuicklinksDTO> quicklinks, OnQuicklinkClickListener listener) {
        this.context = context;
        this.quicklinks = quicklinks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dash_quicklink, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        QuicklinksDTO quicklink = quicklinks.get(position);
        holder.txtName.setText(quicklink.name);
        // getIdentifier returns 0 when this package has no drawable by that name, and the ternary
        // then falls back to getIcon().
        int icon = context.getResources().getIdentifier(quicklink.getIconName(), "drawable", context.getPackageName());
        holder.imgIcon.setImageResource(icon != 0 ? icon : quicklink.getIcon());
        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, v -> {
            // The position is read at click time, not at bind time, so a moved item reports
            // correctly. NO_POSITION means the holder is being removed or not yet laid out, and
            // the tap is dropped.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onQuicklinkClicked(quicklinks.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return quicklinks.size();
    }

    /**
     * Finds the two views once per inflated tile, so later binds do not search again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.itemQuicklink_imgIcon);
            txtName = itemView.findViewById(R.id.itemQuicklink_txtName);
        }
    }

    /**
     * Receives the QuicklinksDTO of the tapped tile.
     */
    public interface OnQuicklinkClickListener {
        void onQuicklinkClicked(QuicklinksDTO quicklink);
    }
}
