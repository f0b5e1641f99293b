// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.utils;

import android.content.Context;
import com.jaku.core.JakuRequest;
import java.util.concurrent.Callable;

/** Sends one Roku request on the calling thread; a failure is returned in the Result, never thrown. */
public class RxRequestTask implements Callable<RequestTask.Result> {
    private final JakuRequest request;

    public RxRequestTask(Context context, JakuRequest request, RokuRequestTypes type) { this.request = request; }

    @Override
    public RequestTask.Result call() { return RequestTask.send(request); }
}
