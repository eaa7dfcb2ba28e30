/*
 * Small working replacement of the fentanix framework's ResponseResult (the framework itself can't
 * be had): the envelope of every answer.
 */
package com.fentanix.core.web;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class ResponseResult<T> {

    private final boolean success;

    private final String errCode;

    private final String message;

    private final T data;

    public static <T> ResponseResult<T> success() {
        return success(null);
    }

    public static <T> ResponseResult<T> success(T data) {
        return new ResponseResult<>(true, null, null, data);
    }

    public static <T> ResponseResult<T> failure(String errCode, String message) {
        return new ResponseResult<>(false, errCode, message, null);
    }
}
