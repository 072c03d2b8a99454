package com.example.qdbwl.main.info.bean;

import java.util.List;

public class ItemBean {
    private List<DataBean> data;

    public static class DataBean {
        private String thumb;
        private String url;

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }
    }
}
