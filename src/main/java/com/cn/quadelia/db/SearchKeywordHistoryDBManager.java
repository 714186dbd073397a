/*
 * Static helpers save, remove and look up search keyword history rows through the greenDAO session
 * that MyApplication supplies on every call. Nothing is cached here, so the application must have
 * set up its DAO session before any helper runs. Each query returns either the matching rows or an
 * empty list, never null.
 */
package com.cn.quadelia.db;

import com.cn.quadelia.application.MyApplication;
import com.cn.quadelia.db.entity.SearchKeywordHistoryEntity;
import com.cn.quadelia.db.gen.SearchKeywordHistoryEntityDao;

import java.util.Collections;
import java.util.List;

/**
 * 搜索记录管理类
 */
public class SearchKeywordHistoryDBManager {

    /**
     * 插入一条数据
     *
     * @param pushMessage 实体
     * @return 主键
     */
    public static long insert(SearchKeywordHistoryEntity pushMessage) {
        // The returned long is the row id the database assigned to the inserted entity.
        return MyApplication.getApplication().getDaoSession().insert(pushMessage);
    }

    /**
     * 删除一条数据
     *
     * @param pushMessage 实体
     */
    public static void delete(SearchKeywordHistoryEntity pushMessage) {
        MyApplication.getApplication().getDaoSession().delete(pushMessage);
    }

    /**
     * 删除所有数据
     */
    public static void deleteAll() {
        MyApplication.getApplication().getDaoSession().deleteAll(SearchKeywordHistoryEntity.class);
    }

    /**
     * 查询指定关键词的记录
     *
     * @param keyword 关键词
     * @return 匹配的记录，没有时为空列表
     */
    public static List<SearchKeywordHistoryEntity> queryKeyword(String keyword) {
        List<SearchKeywordHistoryEntity> pushMessagesList = MyApplication.getApplication().getDaoSession().queryBuilder(SearchKeywordHistoryEntity.class)
                .where(SearchKeywordHistoryEntityDao.Properties.Keyword.eq(keyword)).list();
        // An empty result is replaced by Collections.emptyList(), which is immutable, so a caller
        // that tries to add to an empty result gets an UnsupportedOperationException.
        if (pushMessagesList.isEmpty()) return Collections.emptyList();
        return pushMessagesList;
    }

    /**
     * 查询所有记录，按 id 降序
     *
     * @return 所有记录，没有时为空列表
     */
    public static List<SearchKeywordHistoryEntity> queryAll() {
        // Sorting descending on Id puts the row with the highest id first; for ids 3, 7 and 5 the
        // list comes back as 7, 5, 3.
        List<SearchKeywordHistoryEntity> pushMessagesList = MyApplication.getApplication().getDaoSession().queryBuilder(SearchKeywordHistoryEntity.class)
                .orderDesc(SearchKeywordHistoryEntityDao.Properties.Id).list();
        // As in queryKeyword, an empty result becomes the immutable empty list, while a non-empty
        // result is the list the query produced.
        if (pushMessagesList.isEmpty()) return Collections.emptyList();
        return pushMessagesList;
    }
}
