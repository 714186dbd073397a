/*
 * Holds a parsed product-spec response in nested levels: a result code, then a data object with a
 * list of spec groups, each with a name and its own list of options. The class has only getters,
 * so Gson fills the fields by reflection during JSON parsing. Any key missing from the response
 * leaves its field null or zero.
 */
package com.cn.quadelia.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 自营商品规格
 */
public class Home_GoodsSkuBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsSkuBean> goods_sku;

        public List<GoodsSkuBean> getGoods_sku() {
            return goods_sku;
        }

        public static class GoodsSkuBean {

            private String name;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {

                private String name;
                private int stock;
                /**
                 * The JSON key is default, which is a Java keyword, so it is mapped onto defaultX.
                 * getDefaultX returns 0 when the key is absent.
                 */
                @SerializedName("default")
                private int defaultX;
                private String attr_ids;
                private int sku_amount;

                public String getName() {
                    return name;
                }

                public int getStock() {
                    return stock;
                }

                public int getDefaultX() {
                    return defaultX;
                }

                public String getAttr_ids() {
                    return attr_ids;
                }

                public int getSku_amount() {
                    return sku_amount;
                }
            }
        }
    }
}
