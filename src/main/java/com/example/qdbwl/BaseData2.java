package com.example.qdbwl;

/**
 * Answer read only for its result code and message.
 */
public class BaseData2 {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }
}
