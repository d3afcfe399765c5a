/*
 * Maps GoodsLoveInfo to the GOODS_LOVE_INFO table for greenDAO. createTable and dropTable shape
 * the table, bindValues writes an entity into an insert or update statement, and the two
 * readEntity overloads rebuild an entity from a cursor row. Column positions come from the
 * Properties ordinals. The CREATE statement, the bind indices (ordinal plus one) and the cursor
 * offsets (offset plus ordinal) must all agree with them. The key is text derived from the entity,
 * so greenDAO never needs to learn it from SQLite after an insert.
 */
package com.qualara.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_LOVE_INFO". The key is the text "userId:goodsId" (GoodsLoveInfo.getId), so
 * a user loves a goods at most once, and deleting any GoodsLoveInfo of that user and goods removes
 * the stored row.
*/
public class GoodsLoveInfoDao extends AbstractDao<GoodsLoveInfo, String> {

    public static final String TABLENAME = "GOODS_LOVE_INFO";

    /**
     * Properties of entity GoodsLoveInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names. Ordinals are column
     * positions, as in ShopChannelInfoDao.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary-key column "_id". The true flag marks it as the key property
         * that greenDAO uses for load and delete by key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        /**
         * GoodsKey and GoodsId are separate columns; only GoodsId goes into the key.
         */
        public final static Property GoodsKey = new Property(2, String.class, "goodsKey", false, "GOODS_KEY");
        public final static Property GoodsId = new Property(3, String.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsImg = new Property(4, String.class, "goodsImg", false, "GOODS_IMG");
        public final static Property Price = new Property(5, Float.class, "price", false, "PRICE");
        public final static Property OldPrice = new Property(6, Float.class, "oldPrice", false, "OLD_PRICE");
        public final static Property GoodsDescribe = new Property(7, String.class, "goodsDescribe", false, "GOODS_DESCRIBE");
        public final static Property GoodsType = new Property(8, String.class, "goodsType", false, "GOODS_TYPE");
        public final static Property GoodsAddress = new Property(9, String.class, "goodsAddress", false, "GOODS_ADDRESS");
        public final static Property ShopHome = new Property(10, String.class, "shopHome", false, "SHOP_HOME");
        public final static Property GoodsTag = new Property(11, String.class, "goodsTag", false, "GOODS_TAG");
        public final static Property ChannelType = new Property(12, int.class, "channelType", false, "CHANNEL_TYPE");
        public final static Property Cid = new Property(13, String.class, "cid", false, "CID");
        public final static Property GoodsVolume = new Property(14, int.class, "goodsVolume", false, "GOODS_VOLUME");
        public final static Property UpdateTime = new Property(15, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public GoodsLoveInfoDao(DaoConfig config) {
        super(config);
    }

    public GoodsLoveInfoDao(DaoConfig config, DaoSession daoSession) {
        // This form lets the DAO reach its DaoSession, and DaoSession's constructor uses it.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS. Calling it on a
        // database that already has the table then does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is a TEXT PRIMARY KEY, so a second insert for the same userId and goodsId conflicts
        // with the stored row. The primitive fields map to NOT NULL columns; the boxed and String
        // fields may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_LOVE_INFO\" (" +
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"GOODS_KEY\" TEXT," + // 2: goodsKey
                "\"GOODS_ID\" TEXT," + // 3: goodsId
                "\"GOODS_IMG\" TEXT," + // 4: goodsImg
                "\"PRICE\" REAL," + // 5: price
                "\"OLD_PRICE\" REAL," + // 6: oldPrice
                "\"GOODS_DESCRIBE\" TEXT," + // 7: goodsDescribe
                "\"GOODS_TYPE\" TEXT," + // 8: goodsType
                "\"GOODS_ADDRESS\" TEXT," + // 9: goodsAddress
                "\"SHOP_HOME\" TEXT," + // 10: shopHome
                "\"GOODS_TAG\" TEXT," + // 11: goodsTag
                "\"CHANNEL_TYPE\" INTEGER NOT NULL ," + // 12: channelType
                "\"CID\" TEXT," + // 13: cid
                "\"GOODS_VOLUME\" INTEGER NOT NULL ," + // 14: goodsVolume
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 15: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_LOVE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsLoveInfo entity) {
        // Cleared first so that a null field binds as NULL instead of the previous row's value.
        stmt.clearBindings();
        // Index 1 holds the derived key, so each bind index is the property ordinal plus one:
        // GoodsKey (ordinal 2) binds at 3 and UpdateTime (ordinal 15) at 16.
        stmt.bindString(1, entity.getId());
        stmt.bindLong(2, entity.getUserId());
 
        String goodsKey = entity.getGoodsKey();
        if (goodsKey != null) {
            stmt.bindString(3, goodsKey);
        }
 
        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(4, goodsId);
        }
 
        String goodsImg = entity.getGoodsImg();
        if (goodsImg != null) {
            stmt.bindString(5, goodsImg);
        }
 
        Float price = entity.getPrice();
        if (price != null) {
            // bindDouble widens the Float, and getFloat narrows it again on reading, so a stored
            // 19.9f comes back as 19.9f.
            stmt.bindDouble(6, price);
        }
 
        Float oldPrice = entity.getOldPrice();
        if (oldPrice != null) {
            stmt.bindDouble(7, oldPrice);
        }
 
        String goodsDescribe = entity.getGoodsDescribe();
        if (goodsDescribe != null) {
            stmt.bindString(8, goodsDescribe);
        }
 
        String goodsType = entity.getGoodsType();
        if (goodsType != null) {
            stmt.bindString(9, goodsType);
        }
 
        String goodsAddress = entity.getGoodsAddress();
        if (goodsAddress != null) {
            stmt.bindString(10, goodsAddress);
        }
 
        String shopHome = entity.getShopHome();
        if (shopHome != null) {
            stmt.bindString(11, shopHome);
        }
 
        String goodsTag = entity.getGoodsTag();
        if (goodsTag != null) {
            stmt.bindString(12, goodsTag);
        }
        // Primitive fields are bound without a null check, since they cannot be null and their
        // columns are NOT NULL.
        stmt.bindLong(13, entity.getChannelType());
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(14, cid);
        }
        stmt.bindLong(15, entity.getGoodsVolume());
        // updateTime fills the sixteenth and last placeholder, one for each of the sixteen
        // columns.
        stmt.bindLong(16, entity.getUpdateTime());
    }

    /** Binds through the DatabaseStatement overload, so the two cannot differ. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsLoveInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key directly from column 0 instead of recomputing it from userId and goodsId,
        // so it returns the value that was bound when the row was written.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GoodsLoveInfo readEntity(Cursor cursor, int offset) {
        // Column 0 is the key, which GoodsLoveInfo derives from userId and goodsId.
        GoodsLoveInfo entity = new GoodsLoveInfo(
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsKey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsImg
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // price
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // oldPrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // goodsDescribe
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // goodsType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // goodsAddress
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // shopHome
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // goodsTag
            cursor.getInt(offset + 12), // channelType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cid
            cursor.getInt(offset + 14), // goodsVolume
            cursor.getLong(offset + 15) // updateTime
        );
        // offset is where this entity's columns start in the cursor. With offset 0, userId comes
        // from column 1 and updateTime from column 15.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoodsLoveInfo entity, int offset) {
        // Refreshes an existing entity in place. It skips column 0 because setting userId and
        // goodsId already fixes the key.
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setGoodsKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The isNull check comes first so that a NULL column stays null instead of turning into a
        // number.
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setOldPrice(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setGoodsDescribe(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGoodsType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGoodsAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShopHome(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGoodsTag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Primitive columns are read without an isNull check, since NOT NULL keeps them filled.
        entity.setChannelType(cursor.getInt(offset + 12));
        entity.setCid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGoodsVolume(cursor.getInt(offset + 14));
        entity.setUpdateTime(cursor.getLong(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GoodsLoveInfo entity, long rowId) {
        // The row id is not the key; the key is the one the entity was bound with.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GoodsLoveInfo entity) {
        // A null entity gets a null key instead of a NullPointerException.
        if(entity != null) {
            // The key is recomputed on every call, so after setGoodsId it differs from the key the
            // row is stored under.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GoodsLoveInfo entity) {
        // The key follows userId and goodsId, so every entity has one.
        return true;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
