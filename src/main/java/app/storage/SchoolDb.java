package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Records keyed by name. A name can be stored at most once because it is the primary key.
 */
public class SchoolDb extends SQLiteOpenHelper {
    private static final String DB_NAME = "my_database.db";
    /**
     * At version 2, opening a version-1 file runs onUpgrade, which drops MyTable and loses its
     * rows.
     */
    private static final int DB_VERSION = 2;
    private static final String TABLE = "MyTable";
    private static final String NAME = "name";
    private static final String INDEXX = "indexx";
    private static final String SCHOOL = "school";
    private static final String COLUMN_A = "a";

    public SchoolDb(@Nullable Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable = "CREATE TABLE "
                + TABLE + " (" +
                NAME + " TEXT PRIMARY KEY," +
                INDEXX + " INTEGER," +
                COLUMN_A + " INTEGER," +
                SCHOOL + " TEXT)";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * @param name       主键
     * @param indexx     下标
     * @return true 代表添加成功
     */
    public boolean insertRecord(String name, int indexx, int schoolNum, String school) {
        // 获取可写的数据库实例
        SQLiteDatabase db = this.getWritableDatabase();

        // 创建 ContentValues 对象以存储插入的数据
        ContentValues values = new ContentValues();
        // A duplicate name violates the primary key; insert then returns -1 and this method
        // reports false.
        values.put(NAME, name);
        values.put(INDEXX, indexx);
        values.put(COLUMN_A, schoolNum);
        values.put(SCHOOL, school);

        // 插入新记录并返回受影响的行 ID
        long newRowId = db.insert(TABLE, null, values);

        // 返回插入是否成功，-1 表示插入失败
        return newRowId != -1;
    }

    /**
     * 查询
     */
    public SchoolRecord findRecord(String name, String school) {
        SQLiteDatabase db = this.getReadableDatabase(); // 获取可读的数据库实例

        // 查询条件
        String[] columns = {NAME, INDEXX, COLUMN_A, SCHOOL};
        // Matches only when both name and school agree. A stored name with a different school
        // gives null.
        String whereClause = NAME + " = ? AND " + SCHOOL + " = ?"; // 使用 AND 来组合条件
        String[] whereArgs = {name, school}; // 查找条件

        // 执行查询
        Cursor cursor = db.query(TABLE, columns, whereClause, whereArgs, null, null, null);

        SchoolRecord record = null; // 用于存储查询结果

        // 检查是否找到记录
        if (cursor != null && cursor.moveToFirst()) {
            // 获取查询结果的索引位置
            int indexIndexx = cursor.getColumnIndexOrThrow(INDEXX);
            int indexColumnA = cursor.getColumnIndexOrThrow(COLUMN_A);
            int indexSchool = cursor.getColumnIndexOrThrow(SCHOOL);

            // 提取数据
            int indexx = cursor.getInt(indexIndexx);
            int columnA = cursor.getInt(indexColumnA);
            // school is reassigned from the row; it equals the argument because the query matched
            // on it.
            school = cursor.getString(indexSchool);

            // 创建 SchoolRecord 对象
            record = new SchoolRecord(name, indexx, columnA, school);
            cursor.close(); // 关闭 Cursor
        } else if (cursor != null) {
            cursor.close(); // 关闭空的 Cursor
        }

        return record; // 返回找到的记录或 null
    }

    // 更新
    public boolean updateRecord(String name, int indexx, int schoolNum, String school) {
        // Matches by name only, so school is overwritten too. An unknown name returns false and
        // nothing is inserted.
        SQLiteDatabase db = this.getWritableDatabase(); // 获取可写的数据库实例

        // 创建 ContentValues 对象以存储更新的数据
        ContentValues values = new ContentValues();
        values.put(INDEXX, indexx);
        values.put(COLUMN_A, schoolNum);
        values.put(SCHOOL, school);

        // 更新语句
        String whereClause = NAME + " = ?"; // 条件
        String[] whereArgs = {name}; // 条件参数

        // 执行更新操作
        int rowsAffected = db.update(TABLE, values, whereClause, whereArgs);

        // 返回更新是否成功
        return rowsAffected > 0; // 如果有受影响的行，返回 true
    }


    // 删除数据
    public boolean deleteRecord(String name) {
        SQLiteDatabase db = this.getWritableDatabase();

        // 删除语句
        String whereClause = NAME + " = ?";
        String[] whereArgs = {name};

        // name is the primary key, so at most one row is deleted.
        int rowsAffected = db.delete(TABLE, whereClause, whereArgs); // 返回受影响的行数
        return rowsAffected > 0; // 返回是否有行被删除
    }

    /**
     * Mutable holder for one MyTable row. columnA holds column a, which is written from schoolNum.
     */
    public static class SchoolRecord {
        public String name;
        public int indexx;
        public int columnA;
        public String school;

        public SchoolRecord(String name, int indexx, int columnA, String school) {
            this.name = name;
            this.indexx = indexx;
            this.columnA = columnA;
            this.school = school;
        }
    }

    public List<SchoolRecord> getAllRecords() {
        List<SchoolRecord> records = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // 查询所有记录
        String[] columns = {NAME, INDEXX, COLUMN_A, SCHOOL};
        Cursor cursor = db.query(TABLE, columns, null, null, null, null, null);

        // 检查查询结果
        if (cursor != null) {
            // An empty table gives an empty list. Rows come back in no fixed order.
            while (cursor.moveToNext()) {
                int nameIndex = cursor.getColumnIndexOrThrow(NAME);
                int indexIndex = cursor.getColumnIndexOrThrow(INDEXX);
                int columnAIndex = cursor.getColumnIndexOrThrow(COLUMN_A);
                int schoolIndex = cursor.getColumnIndexOrThrow(SCHOOL);

                // 提取数据并创建 SchoolRecord 对象
                String name = cursor.getString(nameIndex);
                int indexx = cursor.getInt(indexIndex);
                int columnA = cursor.getInt(columnAIndex);
                String school = cursor.getString(schoolIndex);

                SchoolRecord record = new SchoolRecord(name, indexx, columnA, school);
                records.add(record); // 添加到列表中
            }
            cursor.close(); // 关闭 Cursor
        }

        return records; // 返回所有记录
    }
}
