/*
 * Checks how WXEntryActivity turns WeChat responses into JavaScript for the Cocos bridge. Each
 * response is packed into an intent by the OpenSDK channel, the activity is built with it under
 * Robolectric, and the scripts are read back from the bridge's log tag. A successful login yields
 * loginCallbackFormat filled with the escaped code, a cancelled login yields nothing, a share
 * yields shareCallback only when one is set, and in every case the activity finishes.
 */
package com.fenlavia.clyx.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.fenlavia.clyx.JsCallbacks;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Does WeChat's part: sends each response through the OpenSDK's channel, as WeChat does. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Before
    public void setUp() {
        ShadowLog.stream = System.out;
        // shareCallback is static and one test sets it, so each test starts with no share pending.
        JsCallbacks.shareCallback = "";
    }

    private static Intent fromWeChat(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // If the channel refused the send, no activity would be started and the next line would
        // return null.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    private static SendAuth.Resp login(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    private static WXEntryActivity start(BaseResp resp) {
        // setup() takes the activity through create, start and resume, so it has seen the intent
        // before get() returns.
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup().get();
    }

    private static List<String> javaScript() {
        // Each message the bridge logs under its tag is taken as one evaluated script, in order.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(item -> item.msg).toList();
    }

    @Test
    public void successfulLoginRunsTheLoginCallbackWithTheCode() {
        WXEntryActivity activity = start(login(BaseResp.ErrCode.ERR_OK, "auth-code-1"));
        assertEquals(List.of(String.format(JsCallbacks.loginCallbackFormat, "auth-code-1")), javaScript());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginCodeStaysInsideItsStringInTheScript() {
        start(login(BaseResp.ErrCode.ERR_OK, "a\"b\\c"));
        // The code's quote and backslash each gain a backslash, so neither can end the string
        // early.
        assertEquals(List.of("cc.game.emit(\"wxLogin\", \"a\\\"b\\\\c\");"), javaScript());
    }

    @Test
    public void cancelledLoginRunsNothing() {
        WXEntryActivity activity = start(login(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals(List.of(), javaScript());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareRunsTheShareCallbackOnlyWhileOneIsSet() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(start(resp).isFinishing());
        assertEquals(List.of(), javaScript());

        JsCallbacks.shareCallback = "onShared();";
        assertTrue(start(resp).isFinishing());
        // With no share callback set, the first share runs nothing; the single script after the
        // second start shows it ran once.
        assertEquals(List.of("onShared();"), javaScript());
    }

    @Test
    public void responseDeliveredToTheRunningActivityIsHandled() {
        ActivityController<WXEntryActivity> controller = Robolectric
                .buildActivity(WXEntryActivity.class, fromWeChat(login(BaseResp.ErrCode.ERR_USER_CANCEL, null)))
                .setup();
        // The activity first handles a cancelled login, then gets the successful one through
        // newIntent; one script proves the second intent was handled.
        controller.newIntent(fromWeChat(login(BaseResp.ErrCode.ERR_OK, "auth-code-2")));
        assertEquals(List.of(String.format(JsCallbacks.loginCallbackFormat, "auth-code-2")), javaScript());
        assertTrue(controller.get().isFinishing());
    }
}
