/*
 * Placement keys that the ad classes in this package pass as unit codes when they construct their
 * SDK ad objects.
 */
package com.my.app.sdk.ad.jk;

public class AdUnitId {
    public final static String splash = "splash";
    public final static String _native = "native";
    public final static String reward_video = "reward_video";
    public final static String reward_interstitial = "reward_interstitial";
    public final static String reward_rewardvideo1 = "reward_rewardvideo1";
    public final static String reward_rewardvideo2 = "reward_rewardvideo2";
}
