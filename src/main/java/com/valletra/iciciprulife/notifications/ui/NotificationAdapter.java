/*
 * Binds notification records to card rows in a RecyclerView. Each row shows the title, message,
 * timestamp text and an optional image loaded with Picasso, and its background colour depends on
 * read state. setNotifications replaces the list and redraws every row. A tap reports the tapped
 * notification's id and action URL to the listener given at construction.
 */
package com.valletra.iciciprulife.notifications.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.notifications.db.Notification;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

 public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

     private Context context;
     private OnItemClickListener itemClickListener;
     private List<Notification> notifications;

     public NotificationAdapter(Context context, OnItemClickListener listener) {
         this.context = context;
         this.itemClickListener = listener;
     }

     /**
      * Keeps the caller's list reference and refreshes all rows; passing null makes getItemCount
      * return 0.
      */
     public void setNotifications(List<Notification> notifications) {
         this.notifications = notifications;
         notifyDataSetChanged();
     }

     @NonNull
     @Override
     public NotificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
         return new ViewHolder(view);
     }

     @Override
     public void onBindViewHolder(@NonNull final NotificationAdapter.ViewHolder holder, int position) {
         if (notifications != null) {
             Notification mNotification = notifications.get(position);

             // Bind data
             holder.txtTitle.setText(mNotification.getTitle());
             holder.txtMessage.setText(mNotification.getMessage());
             holder.txtDateTime.setText(mNotification.getTimestamp());
             // The image view is shown only for a non-null, non-empty image string. Otherwise it
             // is hidden, so a reused holder does not keep the image of an earlier item.
             if(mNotification.getImage() !=null && !mNotification.getImage().isEmpty()){
                 holder.ivNotiImage.setVisibility(View.VISIBLE);
                 Picasso.get().load(mNotification.getImage()).into(holder.ivNotiImage);
             }
             else{
                 holder.ivNotiImage.setVisibility(View.GONE);
             }

             // Read items get a white card and unread items get the highlight colour. Both
             // branches set a colour because holders are reused across items.
             if (notifications.get(position).isRead()) {
                 holder.mMainContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
             } else {
                 holder.mMainContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.notification_read_unread_color));
             }

             InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (notifications != null && !notifications.isEmpty()) {
                         // The position is read when the click happens, not when the row is bound,
                         // so a row that has moved still resolves to the item it shows. A negative
                         // value (NO_POSITION, -1) means the holder is no longer bound, and the
                         // click is dropped.
                         if (holder.getAdapterPosition() >= 0) {
                             Notification mNotification = notifications.get(holder.getAdapterPosition());
                             // The notification id is passed as the first argument, not the list
                             // index; the activity hands it to markAsRead.
                             itemClickListener.onItemClicked(mNotification.getId(), mNotification.getActionUrl());
                         }
                     }
                 }
             });
         }
     }

     @Override
     public int getItemCount() {
         return notifications != null ? notifications.size() : 0;
     }

     /**
      * Looks up each row's views once, when the holder is created, so binding only sets their
      * values.
      */
     public class ViewHolder extends RecyclerView.ViewHolder {

         TextView txtTitle, txtMessage, txtDateTime;
         ImageView imgUnread,ivNotiImage;
         CardView mMainContainer;

         public ViewHolder(View itemView) {
             super(itemView);
             txtTitle = itemView.findViewById(R.id.itemAdvNotif_txtTitle);
             txtMessage = itemView.findViewById(R.id.itemAdvNotif_txtMessage);
             imgUnread = itemView.findViewById(R.id.itemAdvNotif_imgUnread);
             ivNotiImage = itemView.findViewById(R.id.itemAdvNotif_image);
             txtDateTime = itemView.findViewById(R.id.itemAdvNotif_txtDateTime);
             mMainContainer = itemView.findViewById(R.id.mMainContainer);
         }
     }

     private String setDateTime(String dateTime){
         DateFormat FromFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa");
         SimpleDateFormat ToFormat = new SimpleDateFormat("dd MMMM yyyy hh:mm aa");
         String finalDate = null;
         try {
             Date fromDateTime = FromFormat.parse(dateTime);
             finalDate = ToFormat.format(fromDateTime);
         } catch (ParseException e) {
             e.printStackTrace();
         }
         return finalDate;
     }

     /**
      * Called with the tapped notification's id and its action URL, which may be null or empty.
      */
     public interface OnItemClickListener {
         void onItemClicked(int position, String actionUrl);
     }
 }
