// Stand-in for the IM SDK com.netease.nimlib (not served): anti-spam settings; the app's callers
// only pass it on.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class NIMAntiSpamOption implements Serializable {
}
