/*
 * Describes the BlockWord table. The nested Table class resolves the table name and column
 * metadata through DbUtils the first time it is touched, and getCreateSql builds CREATE TABLE text
 * from the BlockWord class under that name.
 */
package com.zenroro.club.sv.database;

import com.zenroro.club.sv.database.DbUtils;
import com.zenroro.club.sv.protocols.BlockWord;

public class BlockWordDao extends BaseDao<BlockWord>{
    
    public static class Table{
        public static final String TABLE_NAME;
        static final String WORDS_COLUMN;

        // Resolves column metadata for every field of BlockWord
        static {
            TABLE_NAME = "b$a";
            DbUtils.getColumnName(BlockWord.class, BlockWord._ID_FIELD_DESC);
            // Only the words column name is stored, because the index statement below needs it;
            // the results of the other lookups are discarded.
            WORDS_COLUMN = DbUtils.getColumnName(BlockWord.class, BlockWord.WORDS_FIELD_DESC);
            DbUtils.getColumnName(BlockWord.class, BlockWord.COUNTRY_TYPE_FIELD_DESC);
            DbUtils.getColumnName(BlockWord.class, BlockWord.STATUS_FIELD_DESC);
            DbUtils.getColumnName(BlockWord.class, BlockWord.EXT_FIELD_DESC);
            DbUtils.getColumnName(BlockWord.class, BlockWord.CREATE_TIME_FIELD_DESC);
            DbUtils.getColumnName(BlockWord.class, BlockWord.UPDATE_TIME_FIELD_DESC);
            DbUtils.getColumnType(BlockWord.class, BlockWord._ID_FIELD_DESC);
            DbUtils.getColumnType(BlockWord.class, BlockWord.WORDS_FIELD_DESC);
            DbUtils.getColumnType(BlockWord.class, BlockWord.COUNTRY_TYPE_FIELD_DESC);
            DbUtils.getColumnType(BlockWord.class, BlockWord.STATUS_FIELD_DESC);
            DbUtils.getColumnType(BlockWord.class, BlockWord.EXT_FIELD_DESC);
            DbUtils.getColumnType(BlockWord.class, BlockWord.CREATE_TIME_FIELD_DESC);
            DbUtils.getColumnType(BlockWord.class, BlockWord.UPDATE_TIME_FIELD_DESC);
        }
    }
    
    // These statements are built but not used
    static{
        // If the words column were named w, the index would be named index_w on table b$a.
        String createIndexSql = "CREATE INDEX index_" + Table.WORDS_COLUMN + " on  " + Table.TABLE_NAME + "(" + Table.WORDS_COLUMN + ")";
        String renameSql = "alter table " + Table.TABLE_NAME + " rename to " + Table.TABLE_NAME + "_tmp";
        // Selecting every column of the _tmp copy plus a trailing literal 0 fits a target table
        // with one more column than the renamed one.
        String copySql = "insert into  " + Table.TABLE_NAME + "  select *,0 from " + Table.TABLE_NAME + "_tmp";
        String dropSql = "drop table " + Table.TABLE_NAME + "_tmp";
    }
    
    /**
     * Reading Table.TABLE_NAME here forces the Table static block to run first, so column metadata
     * is resolved before the SQL is built.
     */
    public static String getCreateSql(){
        return DbUtils.buildCreateTableSql(BlockWord.class, Table.TABLE_NAME, true);
    }
    
    protected BlockWordDao() {
        super(null);
    }
}
