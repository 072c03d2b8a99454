/*
 * Holds the login answer: the member id and phone, which are the two values
 * SystemParams.setUserInfo takes, plus two is_sub flags kept as strings.
 */
package com.example.qdbwl.main.me.bean;

public class LoginBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String member_id;
        private String phone;
        private String is_sub_pic;
        private String is_sub_basic;

        public String getMember_id() {
            return member_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getIs_sub_pic() {
            return is_sub_pic;
        }

        public String getIs_sub_basic() {
            return is_sub_basic;
        }
    }
}
