/*
 * Gives callers one place to store, clear and observe both the customer profile and the advisor
 * profile. The constructor fetches both DAOs from the shared database instance. Inserts and
 * deletes then each run on an AsyncTask background thread and report back on the main thread
 * through the given DbCallback, while the two getters hand back the DAOs' LiveData directly.
 * Insert results pass through the inherited processResponse, while deletes call dbCallback.success
 * themselves.
 */
package com.valletra.iciciprulife.myProfile.db;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.valletra.iciciprulife.myProfile.model.MyProfileAdvisorResponse;
import com.valletra.iciciprulife.myProfile.model.MyProfileCusResponse;
import com.valletra.iciciprulife.offline.DatabaseClient;
import com.valletra.iciciprulife.offline.DbCallback;

public class MyProfileDBHelper extends DatabaseClient {

    /**
     * Assigned once in the constructor; every customer-profile call goes through it.
     */
    MyProfileDAO dao;

    public MyProfileDBHelper(Context context) {
        this.context = context;
        // Both DAOs are fetched here, before any task can run, because the background tasks below
        // read them directly.
        dao=getDbInstance(context).profileDAO();

        adDao=getDbInstance(context).advisorDAO();

    }

    public void insertCusProfile(DbCallback dbCallback, MyProfileCusResponse profileResponse)
    {
        insertCusProfileTask(dbCallback,profileResponse);
    }

    public LiveData<MyProfileCusResponse> getProfileData()
    {
        // Returns without touching the database; the query runs only once the LiveData is
        // observed.
        return dao.getCusProfile();
    }
    public void deleteCusProfile(DbCallback dbCallback)
    {
        deleteCusProfileTask(dbCallback);
    }

    private void deleteCusProfileTask(final DbCallback dbCallback)
    {

        class DeleteCusProfileTask extends AsyncTask<Void, Void, Boolean> {


            protected Boolean doInBackground(Void... voids) {
                dao.deleteMyProfile();
                // The result is true whenever deleteMyProfile returns. An exception thrown by the
                // delete skips onPostExecute, so the callback is then not called at all.
                return true;
            }

            protected void onPostExecute(final Boolean success) {
                // Runs on the main thread after the delete has finished.
                dbCallback.success(success);
            }
        }
        DeleteCusProfileTask deleteCusProfileTask =new DeleteCusProfileTask();
        deleteCusProfileTask.execute();
    }

    private void insertCusProfileTask(final DbCallback dbCallback, final MyProfileCusResponse profileResponse)
    {
        class InsertCusProfileTask extends AsyncTask<Void, Void, Boolean> {


            protected Boolean doInBackground(Void... voids) {
                // The row id returned by the insert is discarded; only success is passed on.
                dao.insertCusProfile(profileResponse);
                return true;
            }

            protected void onPostExecute(final Boolean success) {
                // Unlike the delete path, the insert result goes through processResponse rather
                // than straight to the callback.
                processResponse(success,dbCallback);
            }
        }
        InsertCusProfileTask insertCusProfileTask =new InsertCusProfileTask();
        insertCusProfileTask.execute();
    }



    Context context;

    /**
     * Assigned in the constructor alongside dao; all advisor-profile calls use it.
     */
    MyProfileAdvisorDao adDao;

    public void insertAdvProfile(DbCallback dbCallback, MyProfileAdvisorResponse profileResponse)
    {
        insertAdvProfileTask(dbCallback,profileResponse);
    }

    public LiveData<MyProfileAdvisorResponse> getAdvProfileData()
    {
        // As with the customer profile, the query runs only once the returned LiveData is
        // observed.
        return adDao.getAdvProfile();
    }
    public void deleteAdvProfile(DbCallback dbCallback)
    {
        deleteAdvProfileTask(dbCallback);
    }

    private void deleteAdvProfileTask(final DbCallback dbCallback)
    {

        class DeleteAdvProfileTask extends AsyncTask<Void, Void, Boolean> {


            protected Boolean doInBackground(Void... voids) {
                adDao.deleteAdvProfile();
                return true;
            }

            protected void onPostExecute(final Boolean success) {
                dbCallback.success(success);
            }
        }
        DeleteAdvProfileTask deleteAdvProfileTask =new DeleteAdvProfileTask();
        deleteAdvProfileTask.execute();
    }

    private void insertAdvProfileTask(final DbCallback dbCallback, final MyProfileAdvisorResponse profileResponse)
    {
        class InsertAdvProfileTask extends AsyncTask<Void, Void, Boolean> {


            protected Boolean doInBackground(Void... voids) {
                // As with the customer insert, any id returned is ignored and true is reported
                // once the call returns.
                adDao.insertAdvProfile(profileResponse);
                return true;
            }

            protected void onPostExecute(final Boolean success) {
                processResponse(success,dbCallback);
            }
        }
        InsertAdvProfileTask insertAdvProfileTask =new InsertAdvProfileTask();
        insertAdvProfileTask.execute();
    }
}
