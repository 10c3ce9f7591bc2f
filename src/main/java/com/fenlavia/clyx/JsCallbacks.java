package com.fenlavia.clyx;

/**
 * JavaScript run when a WeChat result returns. The code that starts a login or a share sets them.
 */
public class JsCallbacks {
    /** Run after a successful login; %s receives the auth code, escaped for a double-quoted string. */
    public static String loginCallbackFormat = "cc.game.emit(\"wxLogin\", \"%s\");";
    /** Run when a share returns; "" while no share is pending. */
    public static String shareCallback = "";
}
