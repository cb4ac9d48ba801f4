// Stand-in for the IM SDK com.netease.nimlib (not served): direction of a history page query.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
