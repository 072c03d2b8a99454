/*
 * Holds the news answer: a return code and a list of items, each with a title, an image URL and a
 * link URL. The info package's banner adapter reads each item's image by position.
 */
package com.example.qdbwl.main.info.bean;

import java.util.List;

/**
 * 新闻资讯
 */
public class ItemsBean {
    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String image;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
