/*
 * Receives WeChat SDK results delivered by intent and forwards them to JavaScript through
 * JSBridge. Each intent, whether from launch or from onNewIntent, goes to handleIntent, which
 * calls back onResp. A successful login sends the auth code through a formatted callback, and a
 * share result fires a stored callback string. The activity then closes.
 */
package com.fenlavia.clyx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenlavia.clyx.JsCallbacks;

import org.cocos2dx.javascript.JSBridge;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("WXEntryActivity : ", "onCreate");
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // Dispatches the launching intent, which invokes onResp or onReq on this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e("WXEntryActivity : ", "onNewIntent");
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest intent rather than the launch one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // quote escapes the code as a JSON string; the format supplies the quotes.
                    String quoted = JSONObject.quote(((SendAuth.Resp) resp).code);
                    // Strips the surrounding quotes that quote adds, so "abc" becomes abc.
                    String code = quoted.substring(1, quoted.length() - 1);
                    JSBridge.callJSString(String.format(JsCallbacks.loginCallbackFormat, code));
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // An empty stored callback means nothing is sent to JavaScript.
                if (!JsCallbacks.shareCallback.isEmpty()) {
                    JSBridge.callJSString(JsCallbacks.shareCallback);
                }
                break;
        }
        // Runs for every response type, including failed logins.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }
}
