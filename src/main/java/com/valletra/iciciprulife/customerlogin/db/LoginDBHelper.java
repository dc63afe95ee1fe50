/*
 * Runs login_table operations off the main thread using AsyncTask. The constructor takes the
 * LoginDAO from the shared CustomerDatabase instance. insertLoginDetails starts an InsertTask,
 * which stores the row in the background and then calls getAll on the DAO in onPostExecute. getAll
 * starts a GetAllTask, whose result list is passed to getLoginMappingAll, which returns it
 * unchanged.
 */
package com.valletra.iciciprulife.customerlogin.db;

import android.app.Application;
import android.os.AsyncTask;

import com.valletra.iciciprulife.customerdatabase.CustomerDatabase;
import com.valletra.iciciprulife.customerlogin.models.LoginMapping;

import java.util.List;

public class LoginDBHelper {

    /**
     * DAO passed to every task this helper starts.
     */
    private LoginDAO loginDAO;

    public LoginDBHelper(Application application) {
        loginDAO = CustomerDatabase.getCustomerDatabaseInstance(application).loginDAO();
    }

    /**
     * Returns at once while the insert completes later, so a read started right after this call
     * may not see the new row yet.
     */
    public void insertLoginDetails(LoginMapping loginMapping) {
        new InsertTask(loginMapping, loginDAO).execute();
    }


    public void getAll() {
        new GetAllTask(loginDAO).execute();
    }
    public static List<LoginMapping> getLoginMappingAll(List<LoginMapping> mappings) {
        return mappings;
    }

    /**
     * Declared as a static nested class, so the task keeps only the DAO and the row, with no
     * reference to the helper.
     */
    private static class InsertTask extends AsyncTask<Void, Void, Boolean> {
        private final LoginDAO loginDAO;
        private LoginMapping login;

        InsertTask(LoginMapping login, LoginDAO loginDAO) {
            this.login = login;
            this.loginDAO = loginDAO;
        }

        @Override
        protected Boolean doInBackground(final Void... params) {
            // Always returns true; a failed insert throws instead of returning false.
            loginDAO.insert(login);
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            loginDAO.getAll();

        }
    }

    private static class GetAllTask extends AsyncTask<Void, Void, List<LoginMapping>> {
        private final LoginDAO loginDAO;

        GetAllTask(LoginDAO loginDAO) {
            this.loginDAO = loginDAO;
        }

        /**
         * The SELECT runs on the background thread, and its list is then delivered to
         * onPostExecute.
         */
        @Override
        protected List<LoginMapping> doInBackground(final Void... params) {
            return this.loginDAO.getAll();
        }

        @Override
        protected void onPostExecute(final List<LoginMapping> mappings) {
            getLoginMappingAll(mappings);
        }
    }

}
