/*
 * Holds a data block with a thumbnail image and a link URL, both strings read from JSON.
 */
package com.example.qdbwl.main.info.bean;

public class ItemBean {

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
