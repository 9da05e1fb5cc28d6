/*
 * Stand-in for Facebook Audience Network's load error (ad services are not rebuilt). The
 * stand-in's loads never fail, so nothing creates one.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
