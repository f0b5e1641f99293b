// Working replacement of the TV-control library, written from its callers in this app.
package com.connectsdk.utils;

import com.connectsdk.core.Util;
import com.jaku.core.JakuRequest;

/** Sends one Roku request off the main thread, in order with the other commands, and reports on the main thread. */
public class RequestTask {
    /** The parsed answer, or the error that stopped the request. */
    public static class Result {
        public final Object result;
        public final Exception error;

        public Result(Object result, Exception error) { this.result = result; this.error = error; }
    }

    private final JakuRequest request;
    private final RequestCallback callback;

    public RequestTask(JakuRequest request, RequestCallback callback) { this.request = request; this.callback = callback; }

    static Result send(JakuRequest request) {
        try {
            return new Result(request.send(), null);
        } catch (Exception e) {
            return new Result(null, e);
        }
    }

    public void execute(RokuRequestTypes... types) {
        RokuRequestTypes type = types.length > 0 ? types[0] : null;
        Util.runInBackground(() -> {
            Result r = send(request);
            if (callback != null) Util.runOnUI(() -> {
                if (r.error == null) callback.requestResult(type, r);
                else callback.onErrorResponse(r);
            });
        });
    }
}
