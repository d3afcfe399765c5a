/*
 * Maps QuestionInfo to the QUESTION_INFO table, whose key is a Long assigned by SQLite. An entity
 * with a null id is inserted without a key value, and SQLite chooses one. updateKeyAfterInsert
 * then writes that id back into the entity, so later updates and deletes find the row. The same
 * ordinal scheme as in GoodsLoveInfoDao holds: the bind index is the ordinal plus one, and the
 * cursor column is the offset plus the ordinal.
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
 * DAO for table "QUESTION_INFO".
*/
public class QuestionInfoDao extends AbstractDao<QuestionInfo, Long> {

    public static final String TABLENAME = "QUESTION_INFO";

    /**
     * Properties of entity QuestionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names. Ordinals are column
     * positions, as in ShopChannelInfoDao.
     */
    public static class Properties {
        /**
         * A boxed Long, so null can mean the question is not yet stored; hasKey relies on that.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Question = new Property(1, String.class, "question", false, "QUESTION");
        public final static Property Answer = new Property(2, String.class, "answer", false, "ANSWER");
    }


    public QuestionInfoDao(DaoConfig config) {
        super(config);
    }

    public QuestionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from handing out an id again after its row is deleted.
        // QUESTION and ANSWER may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QUESTION\" TEXT," + // 1: question
                "\"ANSWER\" TEXT);"); // 2: answer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionInfo entity) {
        // Cleared first so that a null field binds as NULL; a null id lets SQLite assign one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Binding an explicit id inserts the row under that id, and inserting an id that is
            // already stored conflicts with the existing row.
            stmt.bindLong(1, id);
        }
 
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(3, answer);
        }
    }

    /** Binds through the DatabaseStatement overload, so the two cannot differ. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionInfo readEntity(Cursor cursor, int offset) {
        QuestionInfo entity = new QuestionInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // question
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // answer
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionInfo entity, int offset) {
        // This overwrites the entity's id as well, so a refresh moves the object onto whatever key
        // the cursor row holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionInfo entity, long rowId) {
        // For example, the first question inserted into an empty table gets row id 1. That becomes
        // its id, and hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionInfo entity) {
        if(entity != null) {
            // A question that has not been inserted yet returns null here.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QuestionInfo entity) {
        // Only a stored question, or one given an explicit id, has a key. greenDAO's save goes by
        // this check to choose between update and insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
