/*
 * Exposes two LiveData lists of frequently used entries from FrequentlyUsedDBHelper to the UI, and
 * forwards inserts and per-page updates to that helper. Both LiveData references are fetched once
 * in the constructor and kept for the ViewModel's lifetime, so every observer of this ViewModel
 * sees the same two streams. Page updates are written only for a logged-in user with a non-empty
 * stored user id.
 */
package com.valletra.iciciprulife.frequentlyused.db;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valletra.iciciprulife.frequentlyused.model.FrequentlyUsedDTO;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.List;

public class FrequentlyUsedViewModel extends AndroidViewModel {

    private FrequentlyUsedDBHelper frequentlyUsedDBHelper;
    private final LiveData<List<FrequentlyUsedDTO>> frequentlyUsed;
    private final LiveData<List<FrequentlyUsedDTO>> frequentlyUsedAll;

    public FrequentlyUsedViewModel(Application application) {
        super(application);
        frequentlyUsedDBHelper = new FrequentlyUsedDBHelper(application);
        frequentlyUsedAll = frequentlyUsedDBHelper.getFrequentlyUsedAll();
        frequentlyUsed = frequentlyUsedDBHelper.getFrequentlyUsed();
    }

    public LiveData<List<FrequentlyUsedDTO>> getFrequentlyUsed() {
        return frequentlyUsed;
    }

    public LiveData<List<FrequentlyUsedDTO>> getFrequentlyUsedAll() {
        return frequentlyUsedAll;
    }

    public void insertFrequentlyUsed(List<FrequentlyUsedDTO> frequentlyUsedDTOS) {
        frequentlyUsedDBHelper.insertFrequentlyUsed(frequentlyUsedDTOS);
    }

    public void updateFrequentlyUsed(int pageId){
        // Both checks must pass for the write to happen; a logged-out session or an empty user id
        // skips it silently and gives the caller no error.
        if(SharedPrefs.getIsLoggedinSection(getApplication()) && !SharedPrefs.getLoginUserId(getApplication()).isEmpty()){
            frequentlyUsedDBHelper.updateFreUsed(SharedPrefs.getLoginUserId(getApplication()),pageId);
        }
    }
}
