// Stand-in for the IM SDK com.netease.nimlib (not served): a command sent to a session (such as
// "typing"), the type of the app's SendInputNotificationEvent. The app never builds one.
package com.netease.nimlib.sdk.msg.model;

public class CustomNotification {
}
