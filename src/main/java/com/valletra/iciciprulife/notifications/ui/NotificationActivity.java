/*
 * Shows the stored notifications in a list, or an empty-state message when there are none.
 * onCreate wires the views and adapter first, then gets the view model and observes its
 * notification LiveData, so each new list redraws the screen. Tapping a row marks that
 * notification read through the view model. If the row carries an action URL, the URL goes back to
 * the caller as the activity result and the screen closes.
 */
package com.valletra.iciciprulife.notifications.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.notifications.db.Notification;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.List;

 public class NotificationActivity extends BaseActivity {

     private TextView txtEmpty;
     private RecyclerView rvNotifications;
     private NotificationAdapter adapter;
     private NotificationViewModel viewModel;

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_notification);
         // This must run before observing, because the observer callback uses txtEmpty,
         // rvNotifications and adapter, which initViews creates.
         initViews();
         viewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);

         viewModel.getNotifications().observe(this, new Observer<List<Notification>>() {
             @Override
             public void onChanged(List<Notification> notifications) {
                 // A null or empty list shows the empty message and hides the list, and the
                 // adapter keeps whatever list it had before.
                 if (notifications != null && !notifications.isEmpty()) {
                     txtEmpty.setVisibility(View.GONE);
                     rvNotifications.setVisibility(View.VISIBLE);
                     adapter.setNotifications(notifications);
                 } else {
                     txtEmpty.setVisibility(View.VISIBLE);
                     rvNotifications.setVisibility(View.GONE);
                 }
             }
         });
         AppUtils.cancelAllNotifications(this);
     }

     private void initViews() {
         txtEmpty = findViewById(R.id.actNotifAdvisor_txtEmpty);
         rvNotifications = findViewById(R.id.actNotifAdvisor_rvList);

         adapter = new NotificationAdapter(this, new NotificationAdapter.OnItemClickListener() {
             @Override
             public void onItemClicked(int position, String actionUrl) {
                 // The first argument is the notification id sent by the adapter, and markAsRead
                 // uses it to pick the record. Marking happens even when no action URL follows.
                 viewModel.markAsRead(position);
                 takenAction(actionUrl);
             }
         });
         rvNotifications.setAdapter(adapter);
     }

     private void takenAction(String actionUrl) {
         // A null or empty URL leaves the activity open with no result set. Otherwise the URL is
         // returned under EXTRA_ACTION_URL and onBackPressed finishes the screen.
         if (actionUrl != null && !actionUrl.isEmpty()) {
             setResult(RESULT_OK, new Intent().putExtra("EXTRA_ACTION_URL", actionUrl));
             onBackPressed();
         }
     }

 }
