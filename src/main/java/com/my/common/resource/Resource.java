package com.my.common.resource;

import com.my.common.exception.MyAppException;

/**
 * Result of a call: either data (success) or an exception (failure).
 */
public class Resource<T> {

    private final T data;
    private final MyAppException exception;

    private Resource(T data, MyAppException exception) {
        this.data = data;
        this.exception = exception;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(data, null);
    }

    public static <T> Resource<T> failure(MyAppException e) {
        return new Resource<>(null, e);
    }

    public T getData() {
        return data;
    }

    public MyAppException getException() {
        return exception;
    }
}
