package com.my.sdk.ad;

/**
 * Ad kinds. getValue() is the name the Unity side sends, for example "REWARDED_VIDEO".
 */
public enum AdType {
    NATIVE,
    SPLASH,
    REWARDED_VIDEO,
    INTERSTITIALFULL;

    public String getValue() {
        return name();
    }
}
