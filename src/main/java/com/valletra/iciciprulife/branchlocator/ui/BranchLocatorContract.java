/*
 * Defines the presenter and view interfaces of the branch locator screen. The presenter loads
 * branches from the service or the database and runs searches; the view receives the resulting
 * lists through one of four setters, depending on which presenter call produced them.
 */
package com.valletra.iciciprulife.branchlocator.ui;

import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;
import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;

import java.util.ArrayList;

public class BranchLocatorContract {
    public interface Presenter extends BasePresenter {
        void callBranchListService();
        void getBranchListFromDatabase();
        void getBranchListSearch(String enteredText);
        /**
         * In the shown presenter this and getBranchListForMap run the same search and both deliver
         * to setBranchListSearchForNearby.
         */
        void getBranchListSearchForNearby(String enteredText);
        void getBranchListForDistinctSearchTask(String enteredText);
        void getBranchListForMap(String enteredText);
    }

    public interface View extends BaseView<Presenter>{

        void setBranchListDataToView(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList);
        void setBranchListSearchForNearby(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList);
        /**
         * Receives results from the plain and distinct searches; null or empty lists are possible
         * and the view must handle them.
         */
        void setDataToAdapter(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList);
        void setBranchListOnMap(ArrayList<BranchLocatorResponse> branchLocatorResponseArrayList);
    }
}
