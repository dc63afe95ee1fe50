/*
 * Connects the branch locator view with the remote branch API and the local branch database.
 * callBranchListService replaces all stored branches with a fresh download.
 * getBranchListFromDatabase downloads everything when the table is empty; otherwise it asks only
 * for changes since the stored last-modified date. The search methods query the database and
 * forward the raw result to one of the view's setters. Each step starts from the previous step's
 * callback, so every database write finishes before the view is updated.
 */
package com.valletra.iciciprulife.branchlocator.ui;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.branchlocator.api.BranchLocatorAPIHelper;
import com.valletra.iciciprulife.branchlocator.db.BranchLocatorDBHelper;
import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;
import com.valletra.iciciprulife.offline.DbCallBackForString;
import com.valletra.iciciprulife.offline.DbCallback;
import com.valletra.iciciprulife.offline.DbCallbackForList;
import com.valletra.iciciprulife.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BranchLocatorPresenter implements BranchLocatorContract.Presenter {

    private final BranchLocatorContract.View view;
    private final BranchLocatorAPIHelper apiHelper;
    private final BranchLocatorDBHelper databaseHelper;
    private final Context context;

    /**
     * The presenter registers with the view before its helpers exist, so the view must not call
     * the presenter from inside setPresenter.
     */
    public BranchLocatorPresenter(Context context, BranchLocatorContract.View view) {
        this.view = view;
        this.context=context;
        view.setPresenter(this);
        apiHelper = new BranchLocatorAPIHelper();
        databaseHelper = new BranchLocatorDBHelper(context);
    }

    @Override
    public void callBranchListService() {
        view.showProgress(R.string.loading);
        // Passes the key_null string resource in place of a date, the same value used for the
        // empty-table download in getBranchListFromDatabase.
        apiHelper.getBranchLocatorList(context.getString(R.string.key_null),
                new BaseCallbackForList() {
                    @Override
                    public void onSuccess(final ArrayList<?> list) {
                        view.dismissProgress();
                        // The delete runs before the list is checked, so a null or empty download
                        // still clears the stored branches and leaves the view unchanged.
                        databaseHelper.deleteAllBranchData(new DbCallback() {
                            @Override
                            public void success(boolean flag) {
                                if (list!=null && list.size()>0) {
                                    // Inserting only from the delete callback ensures the old rows
                                    // are gone before the new ones are written.
                                    databaseHelper.insertBranchDataDetails(new DbCallback() {
                                        @Override
                                        public void success(boolean flag) {
                                            // The view gets the downloaded list as is, including
                                            // entries without a branch code that the insert
                                            // skipped.
                                            view.setBranchListDataToView((ArrayList<BranchLocatorResponse>) list);
                                        }
                                    },(ArrayList<BranchLocatorResponse>) list);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.dismissProgress();
                        view.showMessage(msg);
                    }
                });
    }

    @Override
    public void getBranchListFromDatabase() {
        databaseHelper.getAllBranches(new DbCallbackForList() {
            @Override
            public void success(List<?> list) {
                // The DAO result must not be null; a non-empty table leads to an incremental
                // fetch, an empty one to a full download.
                if (list.size()>0) {
                    // Only fetch branches changed since the last stored modification date
                    databaseHelper.getLastModifiedDateTask(new DbCallBackForString() {
                        @Override
                        public void success(String lastModifiedDate) {
                            // The stored date is reformatted by AppUtils.formatDateType6 before
                            // being sent to the API.
                            apiHelper.getBranchLocatorList(AppUtils.formatDateType6(lastModifiedDate),
                                    new BaseCallbackForList() {
                                        @Override
                                        public void onSuccess(final ArrayList<?> list) {
                                            view.dismissProgress();
                                            // No delete runs here, so the downloaded rows are
                                            // inserted on top of the existing table; whether a
                                            // changed branch replaces its old row depends on the
                                            // DAO's insert.
                                            databaseHelper.insertBranchDataDetails(new DbCallback() {
                                                @Override
                                                public void success(boolean flag) {
                                                    // The view receives only the changed rows from this
                                                    // download, not the whole stored table.
                                                    view.setBranchListDataToView((ArrayList<BranchLocatorResponse>) list);
                                                }
                                            }, (ArrayList<BranchLocatorResponse>) list);
                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                            view.dismissProgress();
                                            view.showMessage(msg);
                                        }
                                    });
                        }
                    });

                }else{
                    // An empty table means nothing to update, so everything is downloaded and
                    // inserted without a prior delete.
                    view.showProgress(R.string.loading);
                    apiHelper.getBranchLocatorList(context.getString(R.string.key_null),
                            new BaseCallbackForList() {
                                @Override
                                public void onSuccess(final ArrayList<?> list) {
                                    view.dismissProgress();
                                    databaseHelper.insertBranchDataDetails(new DbCallback() {
                                        @Override
                                        public void success(boolean flag) {
                                            view.setBranchListDataToView((ArrayList<BranchLocatorResponse>) list);
                                        }
                                    },(ArrayList<BranchLocatorResponse>) list);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    view.dismissProgress();
                                    view.showMessage(msg);
                                }
                            });
                }
            }
        });
    }

    @Override
    public void getBranchListSearch(String enteredText) {
        databaseHelper.getBranchListForSearch(enteredText, new DbCallbackForList() {
            @Override
            public void success(List<?> list) {
                // This unchecked cast requires the DAO to return an ArrayList; any other List type
                // throws ClassCastException on the main thread.
                ArrayList<BranchLocatorResponse> result = (ArrayList<BranchLocatorResponse>) list;
                view.setDataToAdapter(result);
            }
        });
    }

    @Override
    public void getBranchListSearchForNearby(String enteredText) {
        databaseHelper.getBranchListForSearch(enteredText, new DbCallbackForList() {
            @Override
            public void success(List<?> list) {
                ArrayList<BranchLocatorResponse> result = (ArrayList<BranchLocatorResponse>) list;
                // The nearby result goes to setBranchListSearchForNearby, which the shown activity
                // leaves empty.
                view.setBranchListSearchForNearby(result);
            }
        });
    }

    @Override
    public void getBranchListForDistinctSearchTask(String keyword) {
        databaseHelper.getBranchListForDistinctSearchTask(keyword, new DbCallbackForList() {
            @Override
            public void success(List<?> list) {
                ArrayList<BranchLocatorResponse> result = (ArrayList<BranchLocatorResponse>) list;
                // Distinct-search results go through the same setDataToAdapter path as the plain
                // search, including its empty-result handling.
                view.setDataToAdapter(result);
            }
        });
    }

    @Override
    public void getBranchListForMap(String enteredText) {
        databaseHelper.getBranchListForSearch(enteredText, new DbCallbackForList() {
            @Override
            public void success(List<?> list) {
                ArrayList<BranchLocatorResponse> result = (ArrayList<BranchLocatorResponse>) list;
                // Runs the same query and delivers to the same view setter as
                // getBranchListSearchForNearby.
                view.setBranchListSearchForNearby(result);
            }
        });
    }
}
