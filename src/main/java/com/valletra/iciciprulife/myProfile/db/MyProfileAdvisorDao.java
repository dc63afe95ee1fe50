/*
 * Declares three operations on a stored advisor profile: insert one, returning a long; delete; and
 * observe it as LiveData.
 */
package com.valletra.iciciprulife.myProfile.db;

import androidx.lifecycle.LiveData;

import com.valletra.iciciprulife.myProfile.model.MyProfileAdvisorResponse;

public interface MyProfileAdvisorDao {


    long insertAdvProfile(MyProfileAdvisorResponse profileAdvisorResponse);


    void deleteAdvProfile();

    LiveData<MyProfileAdvisorResponse> getAdvProfile();


}
