/*
 * Builds the one DAO for search keyword history and registers it against its entity class. That
 * registration is what lets callers use the generic session methods (insert, delete, deleteAll,
 * queryBuilder) with SearchKeywordHistoryEntity. The config is cloned per session, so the identity
 * scope set up here and emptied by clear() belongs to this session alone.
 */
package com.cn.quadelia.db.gen;

import com.cn.quadelia.db.entity.SearchKeywordHistoryEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchKeywordHistoryEntityDaoConfig;

    private final SearchKeywordHistoryEntityDao searchKeywordHistoryEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the config held in the shared map. If the
        // map has no entry for this DAO, get returns null and the clone call throws.
        searchKeywordHistoryEntityDaoConfig = daoConfigMap.get(SearchKeywordHistoryEntityDao.class).clone();
        searchKeywordHistoryEntityDaoConfig.initIdentityScope(type);

        searchKeywordHistoryEntityDao = new SearchKeywordHistoryEntityDao(searchKeywordHistoryEntityDaoConfig, this);

        // Maps the entity class to this DAO so that class-based calls on the session find it.
        registerDao(SearchKeywordHistoryEntity.class, searchKeywordHistoryEntityDao);
    }

    /**
     * Empties this session's identity-scope cache, so entities loaded afterwards come from the
     * database rather than from cached objects.
     */
    public void clear() {
        searchKeywordHistoryEntityDaoConfig.clearIdentityScope();
    }

    public SearchKeywordHistoryEntityDao getSearchKeywordHistoryEntityDao() {
        return searchKeywordHistoryEntityDao;
    }

}
