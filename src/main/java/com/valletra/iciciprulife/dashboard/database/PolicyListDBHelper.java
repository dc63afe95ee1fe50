/*
 * Keeps database access for stored policies off the calling thread by wrapping the policy DAO in
 * AsyncTasks. Each call to getPolicies or insertPolicies starts a new task. Reads run getAll in
 * the background and pass the list to an IFetchListener on the main thread. Writes hand the list
 * to insertAll and report nothing back, so the caller cannot tell when a save has finished or
 * whether it failed.
 */
package com.valletra.iciciprulife.dashboard.database;

import android.content.Context;
import android.os.AsyncTask;

import com.valletra.iciciprulife.customerdatabase.CustomerDatabase;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;

import java.util.List;

public class PolicyListDBHelper
{
	private PolicyListDao dao;
	
	public PolicyListDBHelper(Context context)
	{
		// The DAO is fetched once from the shared database instance and reused by every task this
		// helper starts.
		dao = CustomerDatabase.getCustomerDatabaseInstance(context).policyListDAO();
	}
	
	public void getPolicies(IFetchListener iFetchListener)
	{
		new FetchTask(dao, iFetchListener).execute();
	}
	
	public void insertPolicies(List<PolicyList> policyLists)
	{
		new InsertTask(dao).execute(policyLists);
	}
	
	public static class FetchTask extends AsyncTask<Void, Void, List<PolicyList>>
	{
		private PolicyListDao dao;
		private IFetchListener iFetchListener;
		
		FetchTask(PolicyListDao dao, IFetchListener iFetchListener)
		{
			this.dao = dao;
			this.iFetchListener = iFetchListener;
		}
		
		@Override
		protected List<PolicyList> doInBackground(Void... voids)
		{
			List<PolicyList> policyLists = dao.getAll();
			return policyLists;
		}
		
		@Override
		protected void onPostExecute(List<PolicyList> policyLists)
		{
			super.onPostExecute(policyLists);
			// This runs on the main thread after the query finishes, so the listener may touch UI.
			// The list comes straight from getAll and is empty, not null, when the table has no
			// rows.
			iFetchListener.onFetch(policyLists);
		}
	}
	
	public static class InsertTask extends AsyncTask<List<PolicyList>, Void, Void>
	{
		private PolicyListDao dao;
		
		InsertTask(PolicyListDao dao)
		{
			this.dao = dao;
		}
		
		@Override
		protected Void doInBackground(List<PolicyList>... policyListsArgs)
		{
			// Only the first argument is read. insertPolicies always passes exactly one list.
			dao.insertAll(policyListsArgs[0]);
			return null;
		}
	}
	
	public interface IFetchListener
	{
		void onFetch(List<PolicyList> policyLists);
	}
}
