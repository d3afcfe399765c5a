/*
 * Gives each of the four DAOs its own clone of the master's config, set to the identity scope the
 * caller chose, and registers each DAO under its entity class. All the wiring happens in the
 * constructor, in three steps: clone and scope the configs, build the DAOs on them, then register
 * the DAOs. The getters only return the result. Because the configs are cloned, two sessions from
 * one master keep separate identity caches.
 */
package com.qualara.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per table, each with its own copy of the master's config and identity scope.
 * AndroidApplication keeps the app's single session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig goodsLoveInfoDaoConfig;
    private final DaoConfig questionInfoDaoConfig;
    private final DaoConfig searchHintDaoConfig;
    private final DaoConfig shopChannelInfoDaoConfig;

    private final GoodsLoveInfoDao goodsLoveInfoDao;
    private final QuestionInfoDao questionInfoDao;
    private final SearchHintDao searchHintDao;
    private final ShopChannelInfoDao shopChannelInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class the master never registered, and the clone call would
        // then throw. Every DAO built here must therefore also appear in DaoMaster's constructor.
        goodsLoveInfoDaoConfig = daoConfigMap.get(GoodsLoveInfoDao.class).clone();
        goodsLoveInfoDaoConfig.initIdentityScope(type);

        questionInfoDaoConfig = daoConfigMap.get(QuestionInfoDao.class).clone();
        questionInfoDaoConfig.initIdentityScope(type);

        searchHintDaoConfig = daoConfigMap.get(SearchHintDao.class).clone();
        searchHintDaoConfig.initIdentityScope(type);

        shopChannelInfoDaoConfig = daoConfigMap.get(ShopChannelInfoDao.class).clone();
        shopChannelInfoDaoConfig.initIdentityScope(type);

        goodsLoveInfoDao = new GoodsLoveInfoDao(goodsLoveInfoDaoConfig, this);
        questionInfoDao = new QuestionInfoDao(questionInfoDaoConfig, this);
        searchHintDao = new SearchHintDao(searchHintDaoConfig, this);
        shopChannelInfoDao = new ShopChannelInfoDao(shopChannelInfoDaoConfig, this);

        // Registering by entity class lets session-level calls that take an entity, such as insert
        // or delete, find the matching DAO.
        registerDao(GoodsLoveInfo.class, goodsLoveInfoDao);
        registerDao(QuestionInfo.class, questionInfoDao);
        registerDao(SearchHint.class, searchHintDao);
        registerDao(ShopChannelInfo.class, shopChannelInfoDao);
    }

    public GoodsLoveInfoDao getGoodsLoveInfoDao() {
        return goodsLoveInfoDao;
    }

    public QuestionInfoDao getQuestionInfoDao() {
        return questionInfoDao;
    }

    public SearchHintDao getSearchHintDao() {
        return searchHintDao;
    }

    public ShopChannelInfoDao getShopChannelInfoDao() {
        return shopChannelInfoDao;
    }

}
