package com.my.sdk.wechat;

import com.my.common.exception.MyAppException;

/**
 * Result of a WeChat login: the authorization code, or the failure.
 */
public interface LoginListener {
    void onSuccess(String code);

    void onFailure(MyAppException e);
}
