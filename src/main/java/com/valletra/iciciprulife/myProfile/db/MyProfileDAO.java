/*
 * Declares the customer-profile counterpart of the advisor DAO: insert returning a long, delete,
 * and a LiveData read.
 */
package com.valletra.iciciprulife.myProfile.db;

import androidx.lifecycle.LiveData;

import com.valletra.iciciprulife.myProfile.model.MyProfileCusResponse;

public interface MyProfileDAO {
    long insertCusProfile(MyProfileCusResponse cusProfileResponse);

    void deleteMyProfile();


    LiveData<MyProfileCusResponse> getCusProfile();

}
