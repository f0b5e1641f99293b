// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.utils;

/** The answer to a RequestTask, called on the main thread. */
public abstract class RequestCallback {
    public abstract void requestResult(RokuRequestTypes rokuRequestTypes, RequestTask.Result result);

    public abstract void onErrorResponse(RequestTask.Result result);
}
