/*
 * Builds one process-wide Room database on first request and returns the same instance on every
 * later call. Room implements each abstract DAO accessor.
 */
package com.valletra.iciciprulife.customerdatabase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valletra.iciciprulife.customerlogin.db.LoginDAO;
import com.valletra.iciciprulife.dashboard.database.PolicyListDao;
import com.valletra.iciciprulife.dashboard.db.QuicklinkDAO;
import com.valletra.iciciprulife.fitness.db.FitnessDao;

/**
 * Room database of the signed-in customer (login_table, quicklinks, Policy, FitnessData);
 * CustomerDatabase_Impl is its generated implementation.
 */
public abstract class CustomerDatabase extends RoomDatabase {

    private static final String DB_NAME = "ipru_customer_db";

    private static CustomerDatabase customerDatabase;

    public abstract LoginDAO loginDAO();

    public abstract QuicklinkDAO quicklinkDAO();

    public abstract PolicyListDao policyListDAO();

    public abstract FitnessDao getFitnessDao();

    /**
     * synchronized, so two threads racing on first use cannot build two databases. The application
     * context keeps the singleton from holding an Activity.
     */
    public static synchronized CustomerDatabase getCustomerDatabaseInstance(Context context) {
        if (customerDatabase == null) {
            // The builder does not call allowMainThreadQueries, so Room refuses queries run on the
            // main thread.
            customerDatabase = Room.databaseBuilder(context.getApplicationContext(), CustomerDatabase.class, DB_NAME).build();
        }
        return customerDatabase;
    }
}
