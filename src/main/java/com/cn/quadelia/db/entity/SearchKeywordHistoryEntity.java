/*
 * Holds one search keyword and a Long id. The one-argument constructor leaves the id null for a
 * new record, and the DAO fills it in after the row is inserted.
 */
package com.cn.quadelia.db.entity;

/**
 * 搜索关键字历史记录
 */
public class SearchKeywordHistoryEntity {

    private Long id;
    private String keyword;

    public SearchKeywordHistoryEntity(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public SearchKeywordHistoryEntity(String keyword) {
        this.keyword = keyword;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
