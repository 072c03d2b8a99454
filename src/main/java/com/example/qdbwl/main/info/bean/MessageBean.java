/*
 * Holds the message list answer. Each message has an id, a title, images, a creation time and a
 * state. Every field is a string, so the read check compares text.
 */
package com.example.qdbwl.main.info.bean;

import java.util.List;

/**
 * 消息列表; state "1" is read.
 */
public class MessageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String images;
            private String create_time;
            private String state;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImages() {
                return images;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getState() {
                return state;
            }

            /**
             * The only setter. It lets a message be marked read in memory, for example by setting
             * it to "1", without fetching the list again.
             */
            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
