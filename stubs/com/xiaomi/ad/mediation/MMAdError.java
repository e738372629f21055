package com.xiaomi.ad.mediation;

/**
 * Stand-in for a load or show error of Xiaomi's mediation SDK (the ad service is not part of this
 * project).
 */
public class MMAdError {
    private final int errorCode;
    private final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
    }
}
