package com.example.qdbwl;

/**
 * Answer read only for its result code.
 */
public class BaseData2 {
    /**
     * Stays 0 until an answer is parsed into it, since there is no setter.
     */
    private int ret;

    public int getRet() {
        return ret;
    }
}
