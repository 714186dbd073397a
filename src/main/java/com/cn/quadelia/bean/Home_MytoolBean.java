/*
 * Holds a parsed response with two titled sections: a tool list whose entries reuse
 * Event_MainMenu, and an order list of status entries. Only total_num in DataListBean has a
 * setter, so it is the one value calling code can change after parsing. Everything else is
 * read-only once filled from JSON. Missing keys leave objects and lists null and ints zero, so
 * callers must check tool_list, order_list and their data_list before iterating.
 */
package com.cn.quadelia.bean;

import java.util.List;

/**
 * 我的工具与订单分组
 */
public class Home_MytoolBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ToolListBean tool_list;
        private OrderListBean order_list;

        public ToolListBean getTool_list() {
            return tool_list;
        }

        public OrderListBean getOrder_list() {
            return order_list;
        }

        public static class ToolListBean {

            private String title;
            private List<Event_MainMenu> data_list;

            public String getTitle() {
                return title;
            }

            public List<Event_MainMenu> getData_list() {
                return data_list;
            }
        }

        public static class OrderListBean {

            private String title;
            private List<DataListBean> data_list;

            public String getTitle() {
                return title;
            }

            public List<DataListBean> getData_list() {
                return data_list;
            }

            public static class DataListBean {

                private int status;
                private int total_num;
                private String apply_image;
                private String apply_name;

                public int getStatus() {
                    return status;
                }

                public int getTotal_num() {
                    return total_num;
                }

                /**
                 * Lets a caller overwrite the parsed count in place, for example replacing 3 with
                 * 0, without rebuilding the list.
                 */
                public void setTotal_num(int total_num) {
                    this.total_num = total_num;
                }

                public String getApply_image() {
                    return apply_image;
                }

                public String getApply_name() {
                    return apply_name;
                }
            }
        }
    }
}
