/*
 * Holds the home page answer as a data block whose six sections each extend SectionBean, so each
 * one carries an is_start switch. The banner, the product classes and the news each add their own
 * list. The class list nests twice: an outer list of groups, each holding a list of products.
 * Reading a product therefore goes through data, classList, list, one group, and then that group's
 * list. Every value inside the lists is a string, including money and time.
 */
package com.example.qdbwl.main.jk.bean;

import java.util.List;

/**
 * 新的首页。JKAdapter draws one section per field declared in DataBean, in this order.
 */
public class NewHomeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BannerBean banner;
        /** 借款滚动信息（本地生成） */
        private SectionBean loan_info;
        /**
         * Declared as a plain SectionBean, so only the is_start switch is read for the product
         * class section.
         */
        private SectionBean prod_class;
        /** 金额入口 */
        private SectionBean loan_num;
        private ClassListBean classList;
        private InformationBean information;

        public BannerBean getBanner() {
            return banner;
        }

        public SectionBean getProd_class() {
            return prod_class;
        }

        public ClassListBean getClassList() {
            return classList;
        }

        public InformationBean getInformation() {
            return information;
        }

        /** A section that the server turns on (is_start 1) or off. */
        public static class SectionBean {
            /**
             * An int, so a missing key reads as 0, and the section then counts as off.
             */
            private int is_start;

            public int getIs_start() {
                return is_start;
            }
        }

        /**
         * Extends SectionBean, so the banner also has an is_start switch beside its slides.
         */
        public static class BannerBean extends SectionBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String linkState;
                private String linkUrl;

                public String getLinkState() {
                    return linkState;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }
            }
        }

        public static class ClassListBean extends SectionBean {
            private List<ListBeanXXX> list;

            public List<ListBeanXXX> getList() {
                return list;
            }

            /**
             * One group of products. The outer list holds these groups, not products directly.
             */
            public static class ListBeanXXX {
                private List<ListBean> list;

                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * One product card: id, image, title, subtitle and loan terms, all kept as the
                 * strings the server sends.
                 */
                public static class ListBean {
                    private String id;
                    private String productImage;
                    private String title;
                    private String subTitle;
                    /**
                     * A string, so any sum or comparison of amounts must parse it first.
                     */
                    private String money;
                    private String time;
                    private String passing;

                    public String getId() {
                        return id;
                    }

                    public String getProductImage() {
                        return productImage;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getSubTitle() {
                        return subTitle;
                    }

                    public String getMoney() {
                        return money;
                    }

                    public String getTime() {
                        return time;
                    }

                    public String getPassing() {
                        return passing;
                    }
                }
            }
        }

        /**
         * The news section of the home page: slides made of an image and a link URL, with the same
         * is_start switch as the other sections.
         */
        public static class InformationBean extends SectionBean {
            private List<ListBeanXXXXX> list;

            public List<ListBeanXXXXX> getList() {
                return list;
            }

            public static class ListBeanXXXXX {
                private String image;
                private String linkUrl;

                public String getImage() {
                    return image;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }
            }
        }
    }
}
