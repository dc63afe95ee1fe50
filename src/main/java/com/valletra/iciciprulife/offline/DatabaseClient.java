package com.valletra.iciciprulife.offline;

import android.content.Context;

import androidx.room.Room;

/**
 * Base of the offline DB helpers: hands out the one MainDatabase of the app (branch, notes, profile
 * and frequently-used tables) and, through DbHelper, the processResponse relays.
 */
public class DatabaseClient extends DbHelper {

    private static final String DB_NAME = "ipru_offline_db";

    private static MainDatabase mainDatabase;

    public DatabaseClient() {
    }

    /**
     * Built once with the application context; Room opens the file on the first query.
     */
    public static synchronized MainDatabase getDbInstance(Context context) {
        if (mainDatabase == null) {
            // The application context is used, so the static instance never holds an activity; the
            // context given on later calls is ignored.
            mainDatabase = Room.databaseBuilder(context.getApplicationContext(), MainDatabase.class, DB_NAME).build();
        }
        return mainDatabase;
    }
}
