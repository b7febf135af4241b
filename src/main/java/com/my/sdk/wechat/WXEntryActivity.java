/*
 * Runs a WeChat authorization login in two steps. A static call checks the setup and sends the
 * request. WeChat then opens this activity, whose response handler turns the answer into a code or
 * an error. The listener sits in a static field because the activity WeChat starts is a separate
 * instance from the caller of login. login must therefore run first, or onResp has no one to tell.
 */
package com.my.sdk.wechat;

import android.app.Activity;
import android.os.Bundle;

import com.my.app.BuildConfig;
import com.my.app.utils.AppLogUtils;
import com.my.common.exception.ErrorInfo;
import com.my.common.utils.StringUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat login and, as the activity WeChat opens with its answer, hands the result to the
 * listener kept by login.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    /**
     * Replaced by each login call, even with null; fail and onResp skip it when it is null.
     */
    private static LoginListener loginListener;

    public static void login(Activity activity, LoginListener listener) {
        loginListener = listener;
        // Checks run in this order: app id, installed app, supported version. The first that fails
        // reports its error, and nothing is sent.
        if (StringUtils.isNull(BuildConfig.WECHAT_APP_ID)) {
            fail(ErrorInfo.NOT_CONFIG_WECHAT_APPID);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, BuildConfig.WECHAT_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            fail(ErrorInfo.NOT_INSTALL_WECHAT);
            return;
        }
        if (api.getWXAppSupportAPI() < Build.MIN_SDK_INT) {
            fail(ErrorInfo.WECHAT_VERSION_NOT_SUPPORTED);
            return;
        }
        // Registration happens only after all checks pass. The request asks for the user info
        // scope and tags itself with the state login.
        api.registerApp(BuildConfig.WECHAT_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    private static void fail(ErrorInfo errorInfo) {
        if (loginListener != null) {
            loginListener.onFailure(errorInfo.getException());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads WeChat's answer from the starting intent and calls onReq or onResp on
        // this activity.
        WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APP_ID, false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        AppLogUtils.log(TAG, "onResp errCode:" + baseResp.errCode);
        // Other response kinds are logged and ignored. For a login, a user cancel is told apart
        // from every other error code.
        if (baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (loginListener != null) {
                    loginListener.onSuccess(((SendAuth.Resp) baseResp).code);
                }
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                fail(ErrorInfo.LOGIN_CANCEL);
            } else {
                fail(ErrorInfo.WECHAT_AUTH_FAILURE);
            }
        }
        // Finishes on every response, so this blank activity does not stay over the caller.
        finish();
    }
}
