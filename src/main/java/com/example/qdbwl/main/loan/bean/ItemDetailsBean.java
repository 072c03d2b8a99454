/*
 * Holds one product's detail answer: name, logo, amount text, rate, deadline and repayment type as
 * strings, plus application and required as lists of strings.
 */
package com.example.qdbwl.main.loan.bean;

import java.util.List;

/**
 * 产品详情
 */
public class ItemDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String logo;
        private String money_str;
        private String rate;
        private String deadline;
        /**
         * If a list is absent from the JSON, its getter returns null rather than an empty list.
         */
        private List<String> application;
        private List<String> required;
        private String repay_type;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getMoney_str() {
            return money_str;
        }

        public String getRate() {
            return rate;
        }

        public String getDeadline() {
            return deadline;
        }

        public List<String> getApplication() {
            return application;
        }

        public List<String> getRequired() {
            return required;
        }

        public String getRepay_type() {
            return repay_type;
        }
    }
}
