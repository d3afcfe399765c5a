/*
 * Maps ShopChannelInfo objects to and from rows of the SHOP_CHANNEL_INFO table for greenDAO's
 * AbstractDao, which drives the insert, load and update calls through the overrides here. The
 * Properties ordinals, the CREATE TABLE column list, the statement bind indexes and the cursor
 * offsets all follow one column order, from id first to shareAddress tenth, so a change to one
 * must be made to all of them. Rows are keyed by the nullable Long id, which is left unbound when
 * null so SQLite assigns it, and is then written back into the entity after the insert.
 */
package com.qualara.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOP_CHANNEL_INFO".
*/
public class ShopChannelInfoDao extends AbstractDao<ShopChannelInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SHOP_CHANNEL_INFO";

    /**
     * Properties of entity ShopChannelInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks the primary key, stored in "_id"; each ordinal is one less than
         * the bind index and equal to the cursor offset used below, e.g. ChannelType is ordinal 3,
         * bind index 4, cursor offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChannelName = new Property(1, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property ChannelId = new Property(2, String.class, "channelId", false, "CHANNEL_ID");
        /**
         * The int and boolean properties are primitives, which is why their columns are NOT NULL
         * and their values are bound without a null check.
         */
        public final static Property ChannelType = new Property(3, int.class, "channelType", false, "CHANNEL_TYPE");
        public final static Property GoodsType = new Property(4, int.class, "goodsType", false, "GOODS_TYPE");
        /**
         * Stored as INTEGER 0 or 1, so a query such as IsCheck.eq(true) compares against that
         * encoding.
         */
        public final static Property IsCheck = new Property(5, boolean.class, "isCheck", false, "IS_CHECK");
        public final static Property CheckSort = new Property(6, int.class, "checkSort", false, "CHECK_SORT");
        public final static Property ShareTitle = new Property(7, String.class, "shareTitle", false, "SHARE_TITLE");
        public final static Property ShareContent = new Property(8, String.class, "shareContent", false, "SHARE_CONTENT");
        public final static Property ShareAddress = new Property(9, String.class, "shareAddress", false, "SHARE_ADDRESS");
    }


    /**
     * Constructor for use without a session.
     */
    public ShopChannelInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-backed constructor, the form a DaoSession uses to hand out this DAO.
     */
    public ShopChannelInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every start.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id keeps SQLite from reusing the row ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CHANNEL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHANNEL_NAME\" TEXT," + // 1: channelName
                "\"CHANNEL_ID\" TEXT," + // 2: channelId
                "\"CHANNEL_TYPE\" INTEGER NOT NULL ," + // 3: channelType
                "\"GOODS_TYPE\" INTEGER NOT NULL ," + // 4: goodsType
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 5: isCheck
                "\"CHECK_SORT\" INTEGER NOT NULL ," + // 6: checkSort
                "\"SHARE_TITLE\" TEXT," + // 7: shareTitle
                "\"SHARE_CONTENT\" TEXT," + // 8: shareContent
                "\"SHARE_ADDRESS\" TEXT);"); // 9: shareAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CHANNEL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopChannelInfo entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns them into SQL
        // NULL; without it a reused statement would write the previous entity's value, e.g. its
        // channelName, into this row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id inserts NULL into the INTEGER PRIMARY KEY, and SQLite then picks the next
        // row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(2, channelName);
        }
 
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(3, channelId);
        }
        // Bind indexes are 1-based, one above the Properties ordinal.
        stmt.bindLong(4, entity.getChannelType());
        stmt.bindLong(5, entity.getGoodsType());
        // true is stored as 1 and false as 0, matching the read side, which treats any non-zero
        // value as true.
        stmt.bindLong(6, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(7, entity.getCheckSort());
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(8, shareTitle);
        }
 
        String shareContent = entity.getShareContent();
        if (shareContent != null) {
            stmt.bindString(9, shareContent);
        }
 
        String shareAddress = entity.getShareAddress();
        if (shareAddress != null) {
            stmt.bindString(10, shareAddress);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; the two
     * must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopChannelInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(2, channelName);
        }
 
        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(3, channelId);
        }
        stmt.bindLong(4, entity.getChannelType());
        stmt.bindLong(5, entity.getGoodsType());
        stmt.bindLong(6, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(7, entity.getCheckSort());
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(8, shareTitle);
        }
 
        String shareContent = entity.getShareContent();
        if (shareContent != null) {
            stmt.bindString(9, shareContent);
        }
 
        String shareAddress = entity.getShareAddress();
        if (shareAddress != null) {
            stmt.bindString(10, shareAddress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same code can read a
        // row that starts partway through a wider result.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShopChannelInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order; isNull checks keep SQL NULL as Java null for the
        // object fields, while the NOT NULL primitive columns are read directly.
        ShopChannelInfo entity = new ShopChannelInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // channelName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channelId
            cursor.getInt(offset + 3), // channelType
            cursor.getInt(offset + 4), // goodsType
            cursor.getShort(offset + 5) != 0, // isCheck
            cursor.getInt(offset + 6), // checkSort
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // shareTitle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // shareContent
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // shareAddress
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShopChannelInfo entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor-based
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannelName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChannelType(cursor.getInt(offset + 3));
        entity.setGoodsType(cursor.getInt(offset + 4));
        // Any non-zero value reads as true, e.g. 1 gives true and 0 gives false.
        entity.setIsCheck(cursor.getShort(offset + 5) != 0);
        entity.setCheckSort(cursor.getInt(offset + 6));
        entity.setShareTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShareContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShareAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShopChannelInfo entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so an entity inserted with a null id
        // has one afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShopChannelInfo entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ShopChannelInfo entity) {
        // Unlike getKey, this dereferences the entity, so the entity must be non-null here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls on this entity type.
        return true;
    }
    
}
