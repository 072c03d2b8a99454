/*
 * Holds the about-us answer: a return code, plus a data block with the logo, product name and
 * description lines. There are no setters, so only a reader that fills fields directly, such as
 * Gson, sets these values.
 */
package com.example.qdbwl.main.info.bean;

import java.util.List;

/**
 * 关于我们
 */
public class AboutBean {
    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String logo;
        private String product_name;
        private List<String> description;

        public String getLogo() {
            return logo;
        }

        public String getProduct_name() {
            return product_name;
        }

        public List<String> getDescription() {
            return description;
        }
    }
}
