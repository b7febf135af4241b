package com.my.common.exception;

/**
 * App error with a numeric code; see ErrorInfo for the codes.
 */
public class MyAppException extends Exception {

    private final int code;

    public MyAppException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
