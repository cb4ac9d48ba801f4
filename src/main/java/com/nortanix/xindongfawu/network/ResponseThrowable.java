/*
 * An exception that carries an API response code and message, with a flag telling handlers whether
 * to show an error toast.
 */
package com.nortanix.xindongfawu.network;

import android.text.TextUtils;

/**
 * 封装响应异常类，注意是响应（response）异常
 */
public class ResponseThrowable extends Exception {
    private int code;
    private String errMsg;

    public boolean showServiceErrorToast= true;

    public ResponseThrowable(int code, String errMsg) {
        // The cause is a new Exception with the same message.
        super(new Exception(errMsg));
        this.code = code;
        this.errMsg = errMsg;

    }

    public ResponseThrowable(int code, String errMsg,boolean showServiceErrorToast) {
        this(code,errMsg);
        this.showServiceErrorToast = showServiceErrorToast;

    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errMsg;
    }

    @Override
    public String getMessage() {
        // Returns errMsg, or when it is empty, the superclass message, which was taken from the
        // cause's toString.
        if (TextUtils.isEmpty(errMsg))
            return super.getMessage();
        return errMsg;
    }
}
