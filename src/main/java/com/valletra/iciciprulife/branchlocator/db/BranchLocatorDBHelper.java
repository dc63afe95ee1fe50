/*
 * Runs every branch-table operation of the branch locator DAO on a background AsyncTask and
 * returns the result to the caller through a callback. Each public method hands off to a private
 * method. That method declares a local AsyncTask subclass, calls the DAO in doInBackground, and
 * passes the result to processResponse in onPostExecute. processResponse is not declared here, so
 * it comes from DatabaseClient. Each task gets the database through
 * DatabaseClient.getDbInstance(context), using the stored context. The helper does not chain calls
 * itself, so a caller that needs a delete before an insert must start the insert from the delete's
 * callback.
 */
package com.valletra.iciciprulife.branchlocator.db;

import android.content.Context;
import android.os.AsyncTask;

import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;
import com.valletra.iciciprulife.offline.DatabaseClient;
import com.valletra.iciciprulife.offline.DbCallBackForString;
import com.valletra.iciciprulife.offline.DbCallback;
import com.valletra.iciciprulife.offline.DbCallbackForList;

import java.util.ArrayList;
import java.util.List;

public class BranchLocatorDBHelper  extends DatabaseClient {
    /**
     * Used only inside the background tasks, to reach the database instance.
     */
    private Context context;

    public BranchLocatorDBHelper(Context context) {
        super();
        this.context = context;
    }

    /**
     * The callback gets true once the insert has run. Entries without a branch code are dropped
     * before the insert (see insertBranchDataTask).
     */
    public void insertBranchDataDetails(final DbCallback dbCallback, ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList){
        insertBranchDataTask(dbCallback, branchLocatorResponseArrayList);
    }

    public void getAllBranches(DbCallbackForList dbCallback){
        this.fetchAllBranchesTask(dbCallback);
    }

    /**
     * The text goes to the DAO query unchanged; how it matches branches is decided by that query,
     * not here.
     */
    public void getBranchListForSearch(final String enteredText,DbCallbackForList dbCallbackForList){
        fetchBranchListForSearchTask(enteredText, dbCallbackForList);
    }

    public void getLastModifiedDateTask(DbCallBackForString dbCallBackForString) {
        fetchLastModifiedDateTask(dbCallBackForString);
    }

    /**
     * Same flow as getBranchListForSearch, but it calls the DAO's distinct search query.
     */
    public void getBranchListForDistinctSearchTask(final String enteredText, final DbCallbackForList dbCallbackForList){
        fetchBranchListForDistinctSearch(enteredText, dbCallbackForList);
    }

    public void deleteAllBranchData(DbCallback dbCallback){
        deleteBranchDataTask(dbCallback);
    }

    /**
     * The local class captures dbCallbackForList from the enclosing method, so each call gets its
     * own task bound to its own callback.
     */
    private void fetchAllBranchesTask(DbCallbackForList dbCallbackForList) {
        class FetchAllBranchesTask extends AsyncTask<Void, Void, List<?>> {

            @Override
            protected List<?> doInBackground(Void... voids) {
                // This runs on the background thread; the list it returns is handed to
                // onPostExecute on the main thread.
                return DatabaseClient.getDbInstance(context).branchLocatorDAO()
                        .getAllBranches();
            }

            @Override
            protected void onPostExecute(List<?> list) {
                processResponse(list, dbCallbackForList);
            }
        }
        FetchAllBranchesTask fetchAllBranchesTask = new FetchAllBranchesTask();
        // execute() uses AsyncTask's default serial executor, so this task runs after any task
        // already started through execute().
        fetchAllBranchesTask.execute();
    }

    /**
     * The list must not be null; the loop in the background task would throw on a null list before
     * anything is stored.
     */
    private void insertBranchDataTask(DbCallback dbCallback, List<BranchLocatorResponse> branchLocatorResponseArrayList) {
        class InsertBranchDataTask extends AsyncTask<Void, Void, Boolean> {

            @Override
            protected Boolean doInBackground(Void... voids) {
                // Only branches with a branch code are stored
                List<BranchLocatorResponse> eventResponseList = new ArrayList<>();
                for (BranchLocatorResponse branchLocatorResponse : branchLocatorResponseArrayList) {
                    // A null code and an empty code are both skipped. For example, three entries
                    // with codes "A1", "" and null store only the "A1" entry.
                    if (branchLocatorResponse.getBranchCode()!=null && !branchLocatorResponse.getBranchCode().isEmpty()){

                        eventResponseList.add(branchLocatorResponse);
                    }
                }

                // The insert is called even when filtering leaves an empty list; how existing rows
                // with the same key are treated is decided by the DAO's insert.
                DatabaseClient.getDbInstance(context).branchLocatorDAO().insert(eventResponseList);
                // true is returned whenever the insert returns normally. An exception from the DAO
                // is not caught here, so the callback is not reached in that case.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                processResponse(aBoolean, dbCallback);
            }
        }
        InsertBranchDataTask insertEventsTask = new InsertBranchDataTask();
        insertEventsTask.execute();
    }

    private void deleteBranchDataTask(DbCallback dbCallback) {
        class DeleteBranchDataTask extends AsyncTask<Void, Void, Boolean> {

            @Override
            protected Boolean doInBackground(Void... voids) {
                // Clears the branch table as defined by the DAO's delete; the presenter calls this
                // before a full reinsert.
                DatabaseClient.getDbInstance(context).branchLocatorDAO().delete();
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                processResponse(aBoolean, dbCallback);
            }
        }
        DeleteBranchDataTask deleteEventsTask = new DeleteBranchDataTask();
        deleteEventsTask.execute();
    }


    /**
     * enteredText is captured by the local task class, so it must stay effectively final.
     */
    private void fetchBranchListForSearchTask(final String enteredText,
                                              final DbCallbackForList dbCallbackForList) {

        class FetchBranchListForSearchTask extends AsyncTask<Void, Void, List<?>> {
            @Override
            protected List<?> doInBackground(Void... voids) {
                return DatabaseClient.getDbInstance(context).branchLocatorDAO()
                        .getSearchBranchlist(enteredText);
            }

            @Override
            protected void onPostExecute(List<?> list) {
                processResponse(list, dbCallbackForList);
            }
        }
        FetchBranchListForSearchTask fetchBranchListForSearchTask = new FetchBranchListForSearchTask();
        fetchBranchListForSearchTask.execute();
    }

    private void fetchLastModifiedDateTask(DbCallBackForString dbCallback) {
        class FetchLastModifiedDateTask extends AsyncTask<Void, Void, String> {

            @Override
            protected String doInBackground(Void... voids) {
                // Returns whatever the DAO's last-modified query yields; the presenter passes it
                // to the date formatter before calling the API.
                return DatabaseClient.getDbInstance(context).branchLocatorDAO()
                        .getLastModifiedDate();
            }

            @Override
            protected void onPostExecute(String string) {
                processResponse(string, dbCallback);
            }
        }
        FetchLastModifiedDateTask fetchFirebaseTokenDbTask = new FetchLastModifiedDateTask();
        fetchFirebaseTokenDbTask.execute();
    }

    private void fetchBranchListForDistinctSearch(final String enteredText,
                                                  final DbCallbackForList dbCallbackForList) {

        class FetchBranchListForDistinctSearchTask extends AsyncTask<Void, Void, List<?>> {
            @Override
            protected List<?> doInBackground(Void... voids) {
                // Uses the DAO's distinct variant of the search; the text is passed through
                // unchanged, as in the plain search.
                return DatabaseClient.getDbInstance(context).branchLocatorDAO()
                        .getSearchDistinctBranchlist(enteredText);
            }
            @Override
            protected void onPostExecute(List<?> list) {
                processResponse(list, dbCallbackForList);
            }
        }
        FetchBranchListForDistinctSearchTask fetchBranchListForDistinctSearchTask =
                new FetchBranchListForDistinctSearchTask();
        fetchBranchListForDistinctSearchTask.execute();
    }
}
