/*
 * Models one page of goods that can be added to a live stream. code and msg wrap a DataBean with a
 * page number and a list of ListBean entries. Each entry gives the goods id, title, thumbnail,
 * price, a logo and a name, and a sales count. Every field has a getter and a setter.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 可选直播商品
 */
public class Live_GoodListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * page stays 0 and list stays null when never assigned, so an absent list must be told
         * apart from an empty one.
         */
        private int page;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * id is an int, unlike goods_id in Home_WaitPayBean, which is a String.
             */
            private int id;
            private String title;
            /**
             * thumb_image and logo are two separate image strings, kept as given with no checks.
             */
            private String thumb_image;
            /**
             * price and sales_num are strings even where they read as numbers; parse them before
             * sorting or summing.
             */
            private String price;
            private String logo;
            private String name;
            private String sales_num;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb_image() {
                return thumb_image;
            }

            public void setThumb_image(String thumb_image) {
                this.thumb_image = thumb_image;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSales_num() {
                return sales_num;
            }

            public void setSales_num(String sales_num) {
                this.sales_num = sales_num;
            }
        }
    }
}
