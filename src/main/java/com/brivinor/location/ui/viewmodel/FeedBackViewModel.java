/*
 * Simulates a feedback submission by showing the progress dialog, sleeping briefly on the network
 * executor, then hiding it.
 */
package com.brivinor.location.ui.viewmodel;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;

import java.util.Random;

public class FeedBackViewModel extends BaseViewModel {
    public FeedBackViewModel() {
    }

    // Shows the progress dialog for a random short delay; nothing is sent.
    public void submit(){
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(() -> {
            Random r = new Random();
            // nextInt(1500) yields 0 to 1499, so the delay is 1 to 1500 ms.
            int delay = r.nextInt(1500) + 1;

            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // The dialog is still hidden below, because the hide call comes after the catch.
                e.printStackTrace();
            }

            progressDialogLiveData.postValue(false);
        });
    }
}
