// Stand-in for the IM SDK com.netease.nimlib (not served): read receipts of one team message, in
// the three forms the app's MyIMTeamMsgAckInfo constructs it.
package com.netease.nimlib.sdk.msg.model;

import java.util.ArrayList;
import java.util.List;

public class TeamMsgAckInfo {

    private final String teamId;
    private final String msgId;
    private final int ackCount;
    private final int unAckCount;
    private final String newReaderAccount;
    private final List<String> ackAccountList;
    private final List<String> unAckAccountList;

    public TeamMsgAckInfo(String teamId, String msgId, int ackCount, int unAckCount) {
        this(teamId, msgId, ackCount, unAckCount, null);
    }

    /** newReaderAccount is the member whose read changed the counts. */
    public TeamMsgAckInfo(String teamId, String msgId, int ackCount, int unAckCount, String newReaderAccount) {
        this.teamId = teamId;
        this.msgId = msgId;
        this.ackCount = ackCount;
        this.unAckCount = unAckCount;
        this.newReaderAccount = newReaderAccount;
        this.ackAccountList = new ArrayList<>();
        this.unAckAccountList = new ArrayList<>();
    }

    /** The counts are the sizes of the two lists. */
    public TeamMsgAckInfo(String teamId, String msgId, List<String> ackAccountList, List<String> unAckAccountList) {
        this.teamId = teamId;
        this.msgId = msgId;
        this.ackAccountList = ackAccountList == null ? new ArrayList<>() : ackAccountList;
        this.unAckAccountList = unAckAccountList == null ? new ArrayList<>() : unAckAccountList;
        this.ackCount = this.ackAccountList.size();
        this.unAckCount = this.unAckAccountList.size();
        this.newReaderAccount = null;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getAckCount() {
        return ackCount;
    }

    public int getUnAckCount() {
        return unAckCount;
    }

    public String getNewReaderAccount() {
        return newReaderAccount;
    }

    public List<String> getAckAccountList() {
        return ackAccountList;
    }

    public List<String> getUnAckAccountList() {
        return unAckAccountList;
    }
}
