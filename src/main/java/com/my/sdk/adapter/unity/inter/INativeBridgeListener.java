package com.my.sdk.adapter.unity.inter;

/**
 * Result callbacks to the Unity side.
 */
public interface INativeBridgeListener {
    void OnSuccess(String data);

    void OnFailure(String error);
}
