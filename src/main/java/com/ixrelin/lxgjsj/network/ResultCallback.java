package com.ixrelin.lxgjsj.network;

/**
 * Answer of one HttpClient2 request, on the main thread: onStart before the request is sent, then
 * either onSuccess with the response body or onError with a message.
 */
public abstract class ResultCallback {

    /**
     * onStart and onError do nothing unless overridden; only onSuccess must be written.
     */
    public void onStart() {

    }

    public abstract void onSuccess(String response);

    public void onError(String error) {

    }
}
