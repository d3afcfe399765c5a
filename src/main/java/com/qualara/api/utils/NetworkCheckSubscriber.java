package com.qualara.api.utils;

import com.qualara.AndroidApplication;
import com.qualara.utils.NetworkUtils;

import java.io.IOException;

import rx.Subscriber;

/**
 * A Subscriber that checks the network as it starts: without one it reports an IOException to
 * onError and unsubscribes, so the request is never sent.
 */
public abstract class NetworkCheckSubscriber<T> extends Subscriber<T> {

    @Override
    public void onStart() {
        super.onStart();
        if (!NetworkUtils.isNetworkAvailable(AndroidApplication.getAppContext())) {
            onError(new IOException("network unavailable"));
            unsubscribe();
        }
    }
}
