/*
 * Maps SearchHint objects to rows of the SEARCH_HINT table for greenDAO. createTable and dropTable
 * build the table's SQL. bindValues writes an entity into an insert or update statement,
 * readEntity and readKey read one back from a cursor, and updateKeyAfterInsert copies the new row
 * id into the entity. The column order in createTable, the Properties ordinals, the bind positions
 * (ordinal plus one) and the cursor offsets (offset plus ordinal) describe the same four columns.
 * A change to one of them has to be made in all four.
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
 * DAO for table "SEARCH_HINT".
*/
public class SearchHintDao extends AbstractDao<SearchHint, Long> {

    public static final String TABLENAME = "SEARCH_HINT";

    /**
     * Properties of entity SearchHint.<br/>
     * Can be used for QueryBuilder and for referencing column names. Ordinals are column
     * positions, as in ShopChannelInfoDao.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag maps the id field to the "_id" column. It is bound
         * at position 1 and read at cursor offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Tags = new Property(2, String.class, "tags", false, "TAGS");
        /**
         * Count is a primitive int, so its column is NOT NULL and it is bound and read without a
         * null check.
         */
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
    }


    public SearchHintDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also hands the DaoSession to AbstractDao.
     */
    public SearchHintDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this gives "CREATE TABLE IF NOT EXISTS "SEARCH_HINT" (...)". With
        // false, SQLite fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HINT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TAGS\" TEXT," + // 2: tags
                "\"COUNT\" INTEGER NOT NULL );"); // 3: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHint entity) {
        // Cleared first so that a null field binds as NULL; a null id lets SQLite assign one.
        stmt.clearBindings();
 
        // Bind positions are 1-based, one above the Properties ordinals.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(3, tags);
        }
        // Count is always bound; a new SearchHint() binds 0.
        stmt.bindLong(4, entity.getCount());
    }

    /** Binds through the DatabaseStatement overload, so the two cannot differ. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHint entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read. The offset lets a cursor that holds other columns first
        // place this entity's columns after them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchHint readEntity(Cursor cursor, int offset) {
        // The isNull checks turn SQL NULL into Java null for the three nullable columns.
        SearchHint entity = new SearchHint(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tags
            cursor.getInt(offset + 3) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHint entity, int offset) {
        // Fills an existing entity in place, with the same column mapping as the method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTags(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchHint entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id is the key itself; the first insert into
        // an empty table gives rowId 1, so id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchHint entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchHint entity) {
        // Unlike getKey, this dereferences the entity directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao run update calls on stored channels of this type.
        return true;
    }
    
}
