// Stand-in for the IM SDK com.netease.nimlib (not served): read receipts of one team message, in
// the three forms the app's MyIMTeamMsgAckInfo constructs it. The app reads only the member lists
// that its subclass adds, so this part keeps nothing.
package com.netease.nimlib.sdk.msg.model;

import java.util.List;

public class TeamMsgAckInfo {

    public TeamMsgAckInfo(String teamId, String msgId, int ackCount, int unAckCount) {
    }

    public TeamMsgAckInfo(String teamId, String msgId, int ackCount, int unAckCount, String newReaderAccount) {
    }

    public TeamMsgAckInfo(String teamId, String msgId, List<String> ackAccountList, List<String> unAckAccountList) {
    }
}
