/*
 * Holds bank customer-service entries, each a name and a phone number kept as strings. There are
 * no setters, so the values are filled only by reading JSON.
 */
package com.example.qdbwl.main.info.bean;

import java.util.List;

/**
 * 银行客服电话，read from Json.BankTelJson.
 */
public class BankTelBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String tel;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }
    }
}
