/*
 * Empty marker type that NativeAd extends; it declares no methods.
 */
package com.my.sdk.ad;

public interface IAd {
}
