/*
 * Adds a relation_id to the poster request; it has a setter and no getter.
 */
package com.cn.quadelia.bean;

/**
 * 拼多多商品海报的请求参数
 */
public class Wechat_Pdd_PosterBean extends Wechat_PosterBean {

    private String relation_id;

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }
}
