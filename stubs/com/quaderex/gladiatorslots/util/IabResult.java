/* Stand-in for the Google Play in-app billing client: nothing here is paid; see IabHelper. */
package com.quaderex.gladiatorslots.util;

public class IabResult {
    private final int response;
    private final String message;

    IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() { return response == IabHelper.BILLING_RESPONSE_RESULT_OK; }
    public boolean isFailure() { return !isSuccess(); }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
