// Plain stand-in of the ad/billing service's ad error (why an ad did not fill).
package com.ads.control.ads.wrapper;

public class ApAdError {
    private final String message;

    public ApAdError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
