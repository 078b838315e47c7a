/*
 * Generic holder of a backend reply, read only through getters: an int code, a msg text, a payload
 * typed by T and an info text.
 */
package com.garvono.shop.share.http;

/**
 * The envelope of every backend reply: code, msg, data and an optional info text.
 */
public class BaseJsonBean<T> {
    private int code;
    private String msg;
    private T data;
    private String info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }
}
