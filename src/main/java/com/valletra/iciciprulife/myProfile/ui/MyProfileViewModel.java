/*
 * Passes profile cache operations for customers and advisors to MyProfileDBHelper, and exposes the
 * cached rows as LiveData for the activity to observe. Inserts and deletes report completion
 * through a DbCallback. The presenter chains delete then insert on these methods.
 */
package com.valletra.iciciprulife.myProfile.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valletra.iciciprulife.myProfile.db.MyProfileDBHelper;
import com.valletra.iciciprulife.myProfile.model.MyProfileAdvisorResponse;
import com.valletra.iciciprulife.myProfile.model.MyProfileCusResponse;
import com.valletra.iciciprulife.offline.DbCallback;

public class MyProfileViewModel extends AndroidViewModel
{
    /**
     * Built from the application in the constructor, so every instance has its own helper.
     */
    MyProfileDBHelper dbHelper;

    public MyProfileViewModel(Application application)
    {
        super(application);
        dbHelper = new MyProfileDBHelper(application);
    }

    //-----------------------Customer Profile Data --------------------------------//
    public void insertCusProfileData(MyProfileCusResponse profileBean, DbCallback dbCallback) {
        dbHelper.insertCusProfile(dbCallback, profileBean);
    }

    /**
     * The activity observes this to show customer data after the presenter caches it.
     */
    public LiveData<MyProfileCusResponse> getProfileData() {

        return dbHelper.getProfileData();
    }

    public void deleteCusProfileData(DbCallback dbCallback)
    {
        dbHelper.deleteCusProfile(dbCallback);
    }


    //-----------------------Advisor Profile Data --------------------------------//
    public void insertAdvProfileData(MyProfileAdvisorResponse profileBean, DbCallback dbCallback) {
        dbHelper.insertAdvProfile(dbCallback, profileBean);
    }

    /**
     * Advisor counterpart, observed by the activity's advisor observer.
     */
    public LiveData<MyProfileAdvisorResponse> getAdvProfileData() {

        return dbHelper.getAdvProfileData();
    }

    public void deleteAdvProfileData(DbCallback dbCallback)
    {
        dbHelper.deleteAdvProfile(dbCallback);
    }
}
