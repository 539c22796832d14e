/*
 * Maps FunctionConfig objects to rows of the FUNCTION_CONFIG table for greenDAO. The static
 * helpers create or drop the table. bindValues copies an object's seventeen fields into an insert
 * or update statement. The two readEntity methods copy a cursor row into a new or an existing
 * object. The key is the text column FUNCTION_ID, the third column, so readKey, getKey and
 * updateKeyAfterInsert go through functionId rather than a generated id. Integer fields are boxed
 * and their columns nullable, so a missing value survives a round trip as null instead of becoming
 * 0.
 */
package com.torsano.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FUNCTION_CONFIG".
 */
public class FunctionConfigDao extends AbstractDao<FunctionConfig, String> {

    /**
     * Table name also used verbatim in the create and drop statements below.
     */
    public static final String TABLENAME = "FUNCTION_CONFIG";

    /**
     * Properties of entity FunctionConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the CREATE statement and in the cursor reads,
         * and its bind index is the ordinal plus one; the fourth argument marks the primary key,
         * the fifth is the SQL column name.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property AeaId = new Property(1, String.class, "aeaId", false, "AEA_ID");
        /**
         * The only property flagged as primary key, and it sits at ordinal 2, not 0; code that
         * assumes the key is the first column would read USER_ID instead.
         */
        public final static Property FunctionId = new Property(2, String.class, "functionId", true, "FUNCTION_ID");
        public final static Property FunctionName = new Property(3, String.class, "functionName", false, "FUNCTION_NAME");
        public final static Property NavigationId = new Property(4, String.class, "navigationId", false, "NAVIGATION_ID");
        /**
         * The flag, level and sort fields are Integer because their columns allow NULL; e.g. a row
         * with IS_SHOW NULL reads back as null, a stored 1 as Integer 1.
         */
        public final static Property IsTertiary = new Property(5, Integer.class, "isTertiary", false, "IS_TERTIARY");
        public final static Property IsShow = new Property(6, Integer.class, "isShow", false, "IS_SHOW");
        public final static Property IsRecommend = new Property(7, Integer.class, "isRecommend", false, "IS_RECOMMEND");
        public final static Property IsDefaultShow = new Property(8, Integer.class, "isDefaultShow", false, "IS_DEFAULT_SHOW");
        public final static Property IsFixation = new Property(9, Integer.class, "isFixation", false, "IS_FIXATION");
        public final static Property SortNum = new Property(10, Integer.class, "sortNum", false, "SORT_NUM");
        public final static Property DefaultImg = new Property(11, String.class, "defaultImg", false, "DEFAULT_IMG");
        public final static Property ClickImg = new Property(12, String.class, "clickImg", false, "CLICK_IMG");
        public final static Property OtherImg = new Property(13, String.class, "otherImg", false, "OTHER_IMG");
        public final static Property Level = new Property(14, Integer.class, "level", false, "LEVEL");
        public final static Property IsOpen = new Property(15, Integer.class, "isOpen", false, "IS_OPEN");
        public final static Property ThirdUrl = new Property(16, String.class, "thirdUrl", false, "THIRD_URL");
    }

    public FunctionConfigDao(DaoConfig config) {
        super(config);
    }

    public FunctionConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table and its rows untouched; with false an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FUNCTION_ID is TEXT PRIMARY KEY NOT NULL, so a plain insert of an object whose
        // functionId is null fails on the constraint, and a second row with the same functionId
        // fails as a duplicate.
        db.execSQL("CREATE TABLE " + constraint + "\"FUNCTION_CONFIG\" (" + //
                "\"USER_ID\" TEXT," + // 0: userId
                "\"AEA_ID\" TEXT," + // 1: aeaId
                "\"FUNCTION_ID\" TEXT PRIMARY KEY NOT NULL," + // 2: functionId
                "\"FUNCTION_NAME\" TEXT," + // 3: functionName
                "\"NAVIGATION_ID\" TEXT," + // 4: navigationId
                "\"IS_TERTIARY\" INTEGER," + // 5: isTertiary
                "\"IS_SHOW\" INTEGER," + // 6: isShow
                "\"IS_RECOMMEND\" INTEGER," + // 7: isRecommend
                "\"IS_DEFAULT_SHOW\" INTEGER," + // 8: isDefaultShow
                "\"IS_FIXATION\" INTEGER," + // 9: isFixation
                "\"SORT_NUM\" INTEGER," + // 10: sortNum
                "\"DEFAULT_IMG\" TEXT," + // 11: defaultImg
                "\"CLICK_IMG\" TEXT," + // 12: clickImg
                "\"OTHER_IMG\" TEXT," + // 13: otherImg
                "\"LEVEL\" INTEGER," + // 14: level
                "\"IS_OPEN\" INTEGER," + // 15: isOpen
                "\"THIRD_URL\" TEXT);"); // 16: thirdUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUNCTION_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FunctionConfig entity) {
        // The compiled statement is reused between entities and every null field below skips its
        // bind, so clearing first is what leaves that slot NULL instead of the previous entity's
        // value.
        stmt.clearBindings();

        // Strings go through bindString, boxed numbers through bindLong; each index is the
        // property ordinal plus one.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String aeaId = entity.getAeaId();
        if (aeaId != null) {
            stmt.bindString(2, aeaId);
        }

        // Bound at index 3 to match its column; when null it stays unbound, which the NOT NULL key
        // column then rejects.
        String functionId = entity.getFunctionId();
        if (functionId != null) {
            stmt.bindString(3, functionId);
        }

        String functionName = entity.getFunctionName();
        if (functionName != null) {
            stmt.bindString(4, functionName);
        }

        String navigationId = entity.getNavigationId();
        if (navigationId != null) {
            stmt.bindString(5, navigationId);
        }

        // The Integer unboxes into bindLong; a null one is skipped, so the column stays NULL
        // rather than 0.
        Integer isTertiary = entity.getIsTertiary();
        if (isTertiary != null) {
            stmt.bindLong(6, isTertiary);
        }

        Integer isShow = entity.getIsShow();
        if (isShow != null) {
            stmt.bindLong(7, isShow);
        }

        Integer isRecommend = entity.getIsRecommend();
        if (isRecommend != null) {
            stmt.bindLong(8, isRecommend);
        }

        Integer isDefaultShow = entity.getIsDefaultShow();
        if (isDefaultShow != null) {
            stmt.bindLong(9, isDefaultShow);
        }

        Integer isFixation = entity.getIsFixation();
        if (isFixation != null) {
            stmt.bindLong(10, isFixation);
        }

        // Sort position kept nullable like the flags; a null here is stored as NULL, not 0.
        Integer sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindLong(11, sortNum);
        }

        String defaultImg = entity.getDefaultImg();
        if (defaultImg != null) {
            stmt.bindString(12, defaultImg);
        }

        String clickImg = entity.getClickImg();
        if (clickImg != null) {
            stmt.bindString(13, clickImg);
        }

        String otherImg = entity.getOtherImg();
        if (otherImg != null) {
            stmt.bindString(14, otherImg);
        }

        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(15, level);
        }

        Integer isOpen = entity.getIsOpen();
        if (isOpen != null) {
            stmt.bindLong(16, isOpen);
        }

        // Last column, bind index 17, matching ordinal 16.
        String thirdUrl = entity.getThirdUrl();
        if (thirdUrl != null) {
            stmt.bindString(17, thirdUrl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key at offset plus 2 because FUNCTION_ID is the third column; offset lets the
        // row start later in a joined cursor.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    public FunctionConfig readEntity(Cursor cursor, int offset) {
        // Builds a new object with arguments in column order; each column is checked with isNull
        // first, so a NULL becomes null rather than whatever getInt or getString returns for it.
        FunctionConfig entity = new FunctionConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aeaId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // functionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // functionName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // navigationId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // isTertiary
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // isShow
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // isRecommend
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // isDefaultShow
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // isFixation
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // sortNum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // defaultImg
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // clickImg
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // otherImg
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // level
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // isOpen
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // thirdUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FunctionConfig entity, int offset) {
        // Same mapping as the constructor path, but writes into an object the caller already
        // holds, so a cached instance can be refreshed in place.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAeaId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The key field is overwritten too, so afterwards the object's functionId is whatever the
        // row holds.
        entity.setFunctionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFunctionName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNavigationId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // A NULL in IS_TERTIARY sets null, keeping "not set" apart from a stored 0.
        entity.setIsTertiary(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIsShow(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsRecommend(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIsDefaultShow(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIsFixation(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSortNum(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDefaultImg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setClickImg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOtherImg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLevel(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIsOpen(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setThirdUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected String updateKeyAfterInsert(FunctionConfig entity, long rowId) {
        // The key is the text column, not SQLite's rowid, so rowId is ignored and the functionId
        // the entity already carries is returned unchanged.
        return entity.getFunctionId();
    }

    @Override
    public String getKey(FunctionConfig entity) {
        // A null entity yields null instead of an exception; otherwise the key is its functionId,
        // which may be null before it is set.
        if (entity != null) {
            return entity.getFunctionId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true, so greenDAO treats these objects as updatable, as it does for the other
        // DAOs shown.
        return true;
    }

}
