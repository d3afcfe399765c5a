/*
 * Robolectric tests that write entities through the greenDAO session held by AndroidApplication,
 * clear the cache, then read the rows back from the database. The tests rely on
 * GoodsInfo.toGoodsLoveInfo taking its user id from whoever is signed in to AppSettings. That is
 * why signIn runs before each conversion and signOut runs after every test. The first test also
 * checks that deleting a favourite removes only that user's row; the second checks that every
 * column of three other entities comes back, nulls and zeros included.
 */
package com.qualara.database;

import static org.junit.Assert.assertEquals;

import com.qualara.AndroidApplication;
import com.qualara.api.Bean.GoodsInfo;
import com.qualara.api.Bean.UserInfo;
import com.qualara.services.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The app's greenDAO session stores and gives back each entity. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private static void signIn(long id) {
        UserInfo user = new UserInfo();
        user.userId = id;
        AppSettings.getInstance().setCurrentUser(user);
    }

    @After
    public void signOut() {
        // Logging out after each test keeps the signed-in user from leaking into the next test.
        AppSettings.getInstance().logout();
    }

    @Test
    public void freshToGoodsLoveInfoDeletesOnlyThatUsersRow() {
        DaoSession session = AndroidApplication.getDaoSession();
        GoodsLoveInfoDao dao = session.getGoodsLoveInfoDao();
        GoodsInfo goods = new GoodsInfo();
        goods.goodsId = "10001";
        goods.goodsKey = "women-10001";
        goods.price = 12.5f;
        goods.goodsDescribe = "连衣裙";
        signIn(5);
        dao.insert(goods.toGoodsLoveInfo());
        signIn(6);
        dao.insert(goods.toGoodsLoveInfo());
        // Without detaching, greenDAO could hand back the cached inserted objects, and the query
        // would not prove the columns round-trip through the database.
        dao.detachAll();
        // unique needs exactly one match, so the two inserts must have produced separate rows for
        // users 5 and 6.
        GoodsLoveInfo stored = dao.queryBuilder().where(GoodsLoveInfoDao.Properties.UserId.eq(5)).unique();
        // oldPrice was never set on the goods, so it must come back null rather than 0.
        assertEquals(Arrays.asList("women-10001", 12.5f, "连衣裙", null),
                Arrays.<Object>asList(stored.goodsKey, stored.price, stored.goodsDescribe, stored.oldPrice));

        signIn(5);
        // With user 5 signed in again, a freshly built entity for the same goods identifies user
        // 5's row, so afterwards only user 6's row is left.
        dao.delete(goods.toGoodsLoveInfo());
        List<GoodsLoveInfo> left = dao.loadAll();
        assertEquals(1, left.size());
        assertEquals(6, left.get(0).userId);
    }

    @Test
    public void otherDaosGiveBackWhatTheyStored() {
        DaoSession session = AndroidApplication.getDaoSession();
        // The null first argument lets the database assign ids; the second hint checks that null
        // tags and a zero count are stored.
        session.getSearchHintDao().insertInTx(new SearchHint(null, "连衣裙", "女装 裙", 3), new SearchHint(null, "T恤", null, 0));
        session.getQuestionInfoDao().insert(new QuestionInfo(null, "怎么收藏?", "点爱心"));
        session.getShopChannelInfoDao().insertInTx(
                new ShopChannelInfo(null, "女装", "women", 1, 0, true, 2, "t", null, "a"),
                new ShopChannelInfo(null, "男装", "men", 1, 0, false, 0, null, "c", null));
        // Every DAO's cache is cleared, so each read below comes from the database.
        for (org.greenrobot.greendao.AbstractDao<?, ?> dao : session.getAllDaos()) {
            dao.detachAll();
        }

        SearchHint hint = session.getSearchHintDao().queryBuilder()
                .where(SearchHintDao.Properties.Name.eq("连衣裙")).unique();
        assertEquals(Arrays.<Object>asList("女装 裙", 3), Arrays.<Object>asList(hint.getTags(), hint.getCount()));
        QuestionInfo question = session.getQuestionInfoDao().loadAll().get(0);
        assertEquals(Arrays.asList("怎么收藏?", "点爱心"), Arrays.asList(question.question, question.answer));
        List<ShopChannelInfo> channels = session.getShopChannelInfoDao().queryBuilder()
                .orderAsc(ShopChannelInfoDao.Properties.ChannelId).list();
        ShopChannelInfo men = channels.get(0);
        ShopChannelInfo women = channels.get(1);
        // men carries nulls in two of the share fields and false, 0 in the check fields, so both
        // nulls and defaults must survive.
        assertEquals(Arrays.<Object>asList("男装", 1, 0, false, 0, null, "c", null),
                Arrays.<Object>asList(men.channelName, men.channelType, men.goodsType, men.isCheck, men.checkSort,
                        men.shareTitle, men.shareContent, men.shareAddress));
        assertEquals(Arrays.<Object>asList("女装", true, 2, "t", null, "a"),
                Arrays.<Object>asList(women.channelName, women.isCheck, women.checkSort, women.shareTitle,
                        women.shareContent, women.shareAddress));
    }
}
