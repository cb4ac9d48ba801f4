// Stand-in for the IM SDK com.netease.nimlib (not served): per-message settings; the app's callers
// only pass it on.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
}
