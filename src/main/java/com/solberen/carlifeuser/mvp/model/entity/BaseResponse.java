package com.solberen.carlifeuser.mvp.model.entity;

/**
 * The envelope of every server reply: code 0 means success, msg is the text to show.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
