package com.example.qdbwl;

/**
 * Answer whose data is a plain string, such as the apply URL.
 */
public class BaseData {
    /**
     * Set only when an answer is parsed into it, since the class has no setter.
     */
    private String data;

    public String getData() {
        return data;
    }
}
