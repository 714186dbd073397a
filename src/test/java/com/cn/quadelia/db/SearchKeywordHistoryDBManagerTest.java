/*
 * Exercises SearchKeywordHistoryDBManager end to end in one test: three inserts, a listing order,
 * an exact keyword lookup, a single delete and deleteAll. Each check depends on the state left by
 * the steps before it.
 */
package com.cn.quadelia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cn.quadelia.db.entity.SearchKeywordHistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The search history store, through MyApplication's greenDAO session on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class SearchKeywordHistoryDBManagerTest {

    @Test
    public void storesListsNewestFirstAndDeletes() {
        SearchKeywordHistoryDBManager.insert(new SearchKeywordHistoryEntity("手机"));
        SearchKeywordHistoryDBManager.insert(new SearchKeywordHistoryEntity("耳机"));
        SearchKeywordHistoryDBManager.insert(new SearchKeywordHistoryEntity("手机壳"));

        List<SearchKeywordHistoryEntity> all = SearchKeywordHistoryDBManager.queryAll();
        assertEquals(3, all.size());
        // The listing is newest first: the last insert comes at index 0 and the first at index 2.
        assertEquals("手机壳", all.get(0).getKeyword());
        assertEquals("手机", all.get(2).getKeyword());

        List<SearchKeywordHistoryEntity> found = SearchKeywordHistoryDBManager.queryKeyword("耳机");
        assertEquals(1, found.size());
        // Deletes the entity returned by the lookup, so only that row goes.
        SearchKeywordHistoryDBManager.delete(found.get(0));
        assertTrue(SearchKeywordHistoryDBManager.queryKeyword("耳机").isEmpty());
        // Two rows remain, which shows the delete removed nothing else.
        assertEquals(2, SearchKeywordHistoryDBManager.queryAll().size());

        SearchKeywordHistoryDBManager.deleteAll();
        // deleteAll empties the table, so queryAll returns an empty list.
        assertTrue(SearchKeywordHistoryDBManager.queryAll().isEmpty());
    }
}
