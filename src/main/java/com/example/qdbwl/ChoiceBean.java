/*
 * Response read through getters: a result code plus a nested object holding one integer, start.
 */
package com.example.qdbwl;

public class ChoiceBean {
    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int start;

        public int getStart() {
            return start;
        }
    }
}
