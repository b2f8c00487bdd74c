/* Stand-in for Amazon's mobile ads SDK: there is no ad server here. */
package com.amazon.device.ads;

public class AdError {
    private final String code, message;

    AdError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() { return code; }
    public String getMessage() { return message; }
}
