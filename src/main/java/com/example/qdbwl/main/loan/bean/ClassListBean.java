/*
 * Holds one page of the loan list: the total and the loan products. Each product has an id, a
 * name, a logo URL, an amount text, a lending time, a rate and an application count.
 */
package com.example.qdbwl.main.loan.bean;

import java.util.List;

/**
 * 贷款列表：total is the number of pages.
 */
public class ClassListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so if the key is missing it reads as 0, which means no pages.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field is a String, so any arithmetic on the rate or the amount needs parsing
         * first.
         */
        public static class ListBean {
            private String id;
            private String name;
            private String logo;
            private String money_str;
            private String lending_time;
            private String rate;
            private String app_amount;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getMoney_str() {
                return money_str;
            }

            public String getLending_time() {
                return lending_time;
            }

            public String getRate() {
                return rate;
            }

            public String getApp_amount() {
                return app_amount;
            }
        }
    }
}
