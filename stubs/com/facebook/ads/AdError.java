/*
 * Stand-in for Facebook Audience Network's AdError. Java on purpose: the app reads the message both as
 * adError.errorMessage and as adError.getErrorMessage() from Kotlin.
 */
package com.facebook.ads;

public final class AdError {
    /** What every load of the stand-in reports: there is no ad to show. */
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AdError{" + errorCode + ", " + errorMessage + "}";
    }
}
