/*
 * Holds one text value in LiveData, set once to a fixed placeholder when built, and exposes it
 * only as read-only LiveData to observers.
 */
package com.ralleria.prophetkacou.controller.activity.ui.readpred;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ReadPredViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ReadPredViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is readpred fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
