package com.my.sdk.adapter.unity.inter;

/**
 * Ad callbacks to the Unity side; each carries a JSON string.
 */
public interface IAdListener {
    void OnLoadSuccess(String json);

    void OnLoadFailure(String json);

    void OnShow(String json);

    void OnClose(String json);
}
