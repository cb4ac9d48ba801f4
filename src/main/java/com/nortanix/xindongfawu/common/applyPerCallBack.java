package com.nortanix.xindongfawu.common;

/**
 * Told by ActivityBase.requestRunPermisssion when every requested permission is granted.
 */
public interface applyPerCallBack {
    void onGranted();
}
