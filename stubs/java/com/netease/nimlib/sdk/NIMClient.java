// Stand-in for the IM SDK com.netease.nimlib (not served): the SDK entry point. The app sends and
// fetches messages through its own backend (ChatUtils), so there is no IM connection to start here.
package com.netease.nimlib.sdk;

public final class NIMClient {

    private NIMClient() {
    }

    public static void initSDK() {
        // Nothing to set up: no IM server is used.
    }
}
