/*
 * Models one response as a tree of Serializable holders. code and msg wrap a DataBean, which
 * bundles a member profile, a task block with its nested task rows and their links, one goods
 * item, a list of payment choices, several display strings and several Event_MainMenu links. Its
 * only Gson annotation maps the JSON key default onto defaultX. Gson binds every other field by
 * its exact name, so renaming one leaves it null, 0 or false after parsing. Java serialization of
 * the tree works only if the referenced Event_MainMenu objects and list instances are serializable
 * too. No member validates or computes anything.
 */
package com.cn.quadelia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java computes one from each
 * class's shape. Adding, removing or retyping a field therefore makes earlier serialized copies
 * fail to read back.
 */
public class Home_VipBean implements Serializable {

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

    /**
     * Serializing this object also writes explain, goods_link and each element of apply_link.
     * Those Event_MainMenu instances must be serializable, or writing fails with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Null when the payload has no such object, so profile display code must check before
         * calling its getters.
         */
        private MemberOauthInfoBean member_oauth_info;
        private String inform;
        private Event_MainMenu explain;
        private TaskListBeanX task_list;
        /**
         * A single goods item, not a list like the rows in the other goods beans.
         */
        private GoodsBean goods;
        private String background;
        private String vip_bg;
        private String wx_name;
        private String button_img;
        private Event_MainMenu goods_link;
        private String activity_tips;
        /**
         * activity_tips, type, apply_link and pay_type are declared among the methods rather than
         * with the other fields. Their placement has no effect on binding or serialization, which
         * go by field name.
         */
        public String getActivity_tips() {
            return activity_tips;
        }

        public void setActivity_tips(String activity_tips) {
            this.activity_tips = activity_tips;
        }
        /**
         * Reads 0 when the key is absent, which cannot be told apart from a sent 0.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<Event_MainMenu> getApply_link() {
            return apply_link;
        }

        public void setApply_link(List<Event_MainMenu> apply_link) {
            this.apply_link = apply_link;
        }

        /**
         * This top-level apply_link is a list of Event_MainMenu, while TaskListBean has a field of
         * the same name typed as a single ApplyLinkBean. The same key has different shapes at the
         * two levels, so a change to one does not carry over to the other.
         */
        private List<Event_MainMenu> apply_link;
        /**
         * Keeps entries in the order they were set. Nothing here marks one as chosen or filters
         * any out; that is left to the String fields of each LinkBean and to the caller.
         */
        private List<PayTypeBean> pay_type;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getVip_bg() {
            return vip_bg;
        }

        public void setVip_bg(String vip_bg) {
            this.vip_bg = vip_bg;
        }

        public String getWx_name() {
            return wx_name;
        }

        public void setWx_name(String wx_name) {
            this.wx_name = wx_name;
        }

        public MemberOauthInfoBean getMember_oauth_info() {
            return member_oauth_info;
        }

        public void setMember_oauth_info(MemberOauthInfoBean member_oauth_info) {
            this.member_oauth_info = member_oauth_info;
        }

        public String getInform() {
            return inform;
        }

        public void setInform(String inform) {
            this.inform = inform;
        }

        public Event_MainMenu getExplain() {
            return explain;
        }

        public void setExplain(Event_MainMenu explain) {
            this.explain = explain;
        }

        public TaskListBeanX getTask_list() {
            return task_list;
        }

        public void setTask_list(TaskListBeanX task_list) {
            this.task_list = task_list;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public Event_MainMenu getGoods_link() {
            return goods_link;
        }

        public void setGoods_link(Event_MainMenu goods_link) {
            this.goods_link = goods_link;
        }

        public String getButton_img() {
            return button_img;
        }

        public void setButton_img(String button_img) {
            this.button_img = button_img;
        }

        /**
         * Returns the stored list itself, so callers that reorder or remove entries change this
         * bean.
         */
        public List<PayTypeBean> getPay_type() {
            return pay_type;
        }

        public void setPay_type(List<PayTypeBean> pay_type) {
            this.pay_type = pay_type;
        }

        /**
         * expire_time is an int, so under Gson a payload number beyond 2147483647 or with a
         * fraction fails to bind, and a missing key leaves 0. The getters apply no formatting.
         */
        public static class MemberOauthInfoBean implements Serializable{

            private String nickname;
            private String avatar_url;
            private int expire_time;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public int getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(int expire_time) {
                this.expire_time = expire_time;
            }
        }

        /**
         * Wraps the task rows with a visibility flag and two texts. Its own task_list holds
         * TaskListBean rows, so reaching them takes DataBean.getTask_list().getTask_list(), and
         * either step may return null.
         */
        public static class TaskListBeanX implements Serializable{

            /**
             * Gson sets this field directly, so the isIs_show and setIs_show method names do not
             * affect binding. An absent key leaves it false.
             */
            private boolean is_show;
            private String subtitle;
            private String remark;
            private List<TaskListBean> task_list;

            public boolean isIs_show() {
                return is_show;
            }

            public void setIs_show(boolean is_show) {
                this.is_show = is_show;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public List<TaskListBean> getTask_list() {
                return task_list;
            }

            public void setTask_list(List<TaskListBean> task_list) {
                this.task_list = task_list;
            }

            /**
             * finish_number, finish_total and finish_ratio are stored as sent, and nothing derives
             * the ratio from the other two. With number 3 and total 4, the ratio is whatever the
             * payload says, not 75 unless it sends 75. All three read 0 when absent, so calling
             * code that divides number by total needs a zero check.
             */
            public static class TaskListBean implements Serializable {

                private String title;
                private int finish_number;
                private int finish_total;
                private int finish_ratio;
                private ApplyLinkBean apply_link;
                private String remark;
                /**
                 * Holds the strings as sent, with no joining or length rule. It is null when the
                 * key is missing and empty when the payload sends an empty array.
                 */
                private List<String> sub_title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getFinish_number() {
                    return finish_number;
                }

                public void setFinish_number(int finish_number) {
                    this.finish_number = finish_number;
                }

                public int getFinish_total() {
                    return finish_total;
                }

                public void setFinish_total(int finish_total) {
                    this.finish_total = finish_total;
                }

                public int getFinish_ratio() {
                    return finish_ratio;
                }

                public void setFinish_ratio(int finish_ratio) {
                    this.finish_ratio = finish_ratio;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public ApplyLinkBean getApply_link() {
                    return apply_link;
                }

                public void setApply_link(ApplyLinkBean apply_link) {
                    this.apply_link = apply_link;
                }

                public List<String> getSub_title() {
                    return sub_title;
                }

                public void setSub_title(List<String> sub_title) {
                    this.sub_title = sub_title;
                }

                /**
                 * Has the same name, image, type and remark fields as PayTypeBean but links to
                 * LinkBeanX, which carries only apply_name. Code that reads default, pay_type or
                 * disable cannot be shared between the two.
                 */
                public static class ApplyLinkBean implements Serializable {

                    private String name;
                    private String image;
                    private int type;
                    private LinkBeanX link;
                    private String remark;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public LinkBeanX getLink() {
                        return link;
                    }

                    public void setLink(LinkBeanX link) {
                        this.link = link;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    /**
                     * Only apply_name binds here; Gson skips any other keys inside this link
                     * object.
                     */
                    public static class LinkBeanX implements Serializable {

                        private String apply_name;

                        public String getApply_name() {
                            return apply_name;
                        }

                        public void setApply_name(String apply_name) {
                            this.apply_name = apply_name;
                        }
                    }
                }
            }
        }

        /**
         * tao_id is an int here but a String in both list beans. Under Gson, an id with non-digits
         * or beyond int range fails to bind into this class even though it binds there.
         */
        public static class GoodsBean implements Serializable{

            private int tao_id;
            private int user_type;
            private String size;
            private String tao_title;
            private String zhibo_url;
            private String pict_url;
            private String user_type_logo;
            private String type_name;
            private String volume_suffix;
            private String volume;
            private String coupon_info;
            private String coupon_info_money;
            private String quanhou_jiage;
            private String shop_title;
            private String small_images;
            private String member_reward;
            private String lowest_member_reward;
            private String predict_money;
            /**
             * Kept beside member_reward, lowest_member_reward and predict_money as separate
             * Strings. Nothing here chooses among them or converts them to numbers.
             */
            private String actual_reward;
            /**
             * Stored as given with no lower bound, so 0 or a negative count passes through
             * unchanged. An absent key leaves 0.
             */
            private int buy_num;
            /**
             * A single String rather than a list; splitting it into separate ids is left to the
             * caller.
             */
            private String attr_ids;
            /**
             * An absent key leaves false, the same as an explicit false.
             */
            private boolean change_num;

            public String getLp_referee_reward() {
                return lp_referee_reward;
            }

            public void setLp_referee_reward(String lp_referee_reward) {
                this.lp_referee_reward = lp_referee_reward;
            }

            public String getReferee_reward() {
                return referee_reward;
            }

            public void setReferee_reward(String referee_reward) {
                this.referee_reward = referee_reward;
            }

            /**
             * These three fields are declared after the methods that use two of them, which Java
             * allows and which does not affect binding. shopIcon is the only camel-case name in
             * this class, so under Gson's default naming the payload key must use that exact
             * spelling.
             */
            private String shopIcon;
            private String referee_reward;
            private String lp_referee_reward;

            public String getShopIcon() {
                return shopIcon;
            }

            public void setShopIcon(String shopIcon) {
                this.shopIcon = shopIcon;
            }

            public int getTao_id() {
                return tao_id;
            }

            public void setTao_id(int tao_id) {
                this.tao_id = tao_id;
            }

            public String getTao_title() {
                return tao_title;
            }

            public void setTao_title(String tao_title) {
                this.tao_title = tao_title;
            }

            public String getPict_url() {
                return pict_url;
            }

            public void setPict_url(String pict_url) {
                this.pict_url = pict_url;
            }

            public String getAttr_ids() {
                return attr_ids;
            }

            public void setAttr_ids(String attr_ids) {
                this.attr_ids = attr_ids;
            }

            public int getBuy_num() {
                return buy_num;
            }

            public void setBuy_num(int buy_num) {
                this.buy_num = buy_num;
            }

            public String getSmall_images() {
                return small_images;
            }

            public void setSmall_images(String small_images) {
                this.small_images = small_images;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getShop_title() {
                return shop_title;
            }

            public void setShop_title(String shop_title) {
                this.shop_title = shop_title;
            }

            public String getCoupon_info_money() {
                return coupon_info_money;
            }

            public void setCoupon_info_money(String coupon_info_money) {
                this.coupon_info_money = coupon_info_money;
            }

            public String getVolume() {
                return volume;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            public String getZhibo_url() {
                return zhibo_url;
            }

            public void setZhibo_url(String zhibo_url) {
                this.zhibo_url = zhibo_url;
            }

            public String getCoupon_info() {
                return coupon_info;
            }

            public void setCoupon_info(String coupon_info) {
                this.coupon_info = coupon_info;
            }

            public String getUser_type_logo() {
                return user_type_logo;
            }

            public void setUser_type_logo(String user_type_logo) {
                this.user_type_logo = user_type_logo;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getVolume_suffix() {
                return volume_suffix;
            }

            public void setVolume_suffix(String volume_suffix) {
                this.volume_suffix = volume_suffix;
            }

            public boolean isChange_num() {
                return change_num;
            }

            public void setChange_num(boolean change_num) {
                this.change_num = change_num;
            }

            public String getLowest_member_reward() {
                return lowest_member_reward;
            }

            public void setLowest_member_reward(String lowest_member_reward) {
                this.lowest_member_reward = lowest_member_reward;
            }

            public String getMember_reward() {
                return member_reward;
            }

            public void setMember_reward(String member_reward) {
                this.member_reward = member_reward;
            }

            public String getPredict_money() {
                return predict_money;
            }

            public void setPredict_money(String predict_money) {
                this.predict_money = predict_money;
            }

            public String getActual_reward() {
                return actual_reward;
            }

            public void setActual_reward(String actual_reward) {
                this.actual_reward = actual_reward;
            }
        }

        /**
         * Holds one payment choice. type is an int and reads 0 when absent, while the nested link
         * keeps its own pay_type as a String.
         */
        public static class PayTypeBean implements Serializable {

            private String name;
            private String image;
            private int type;
            private LinkBean link;
            private String remark;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public LinkBean getLink() {
                return link;
            }

            public void setLink(LinkBean link) {
                this.link = link;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public static class LinkBean implements Serializable {

                private String apply_name;
                /**
                 * default is a Java keyword, so the field is named defaultX and this annotation
                 * makes Gson read and write it under the JSON key default. Without the annotation,
                 * defaultX would stay null after parsing.
                 */
                @SerializedName("default")
                private String defaultX;
                private String pay_type;
                /**
                 * disable and defaultX are Strings, not booleans, so checks on them must compare
                 * text. "false" or "0" as text is still a non-null value.
                 */
                private String disable;

                public String getApply_name() {
                    return apply_name;
                }

                public void setApply_name(String apply_name) {
                    this.apply_name = apply_name;
                }

                public String getPay_type() {
                    return pay_type;
                }

                public void setPay_type(String pay_type) {
                    this.pay_type = pay_type;
                }

                public String getDefaultX() {
                    return defaultX;
                }

                public void setDefaultX(String defaultX) {
                    this.defaultX = defaultX;
                }

                public String getDisable() {
                    return disable;
                }

                public void setDisable(String disable) {
                    this.disable = disable;
                }
            }
        }
    }
}
