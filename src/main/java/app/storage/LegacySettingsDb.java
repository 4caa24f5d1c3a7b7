package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beldemex.gangqin.bean.lzy.SettingsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Same schema and methods as SettingsDb, but stored in the file settings.db.
 */
public class LegacySettingsDb extends SQLiteOpenHelper {
    /**
     * Separate from SettingsDb's settings2.db, so rows written through one helper are not seen by
     * the other.
     */
    private static final String DB_NAME = "settings.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "settings";

    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String BEAT_COUNT = "beat_count";
    private static final String SUBDIVISIONS = "subdivisions";
    private static final String PEOPLE_SOUND = "people_sound";
    private static final String BEAT_SOUND = "beat_sound";
    private static final String NOTE = "note";
    private static final String PBM = "pbm";


    private static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE + " (" +
            ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            NAME + " TEXT, " +
            BEAT_COUNT + " INTEGER, " +
            SUBDIVISIONS + " INTEGER, " +
            PEOPLE_SOUND + " TEXT, " +
            BEAT_SOUND + " TEXT, " +
            NOTE + " TEXT, " +
            PBM + " INTEGER)";

    public LegacySettingsDb(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * A version change drops every preset in this file and recreates an empty table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 仅在数据库版本升级时删除旧表并重建
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    // 修改设置
    public int updateSettings(int id, String name, int beatCount, int subdivisions, String peopleSound, String beatSound, String note, int pbm) {
        // Every column is replaced, so unchanged fields must be passed with their current values.
        // Returns 0 for an unknown id.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, name);
        values.put(BEAT_COUNT, beatCount);
        values.put(SUBDIVISIONS, subdivisions);
        values.put(PEOPLE_SOUND, peopleSound);
        values.put(BEAT_SOUND, beatSound);
        values.put(NOTE, note);
        values.put(PBM, pbm);

        // 修改语句，指定要修改的记录 ID
        String whereClause = ID + " = ?";
        String[] whereArgs = {String.valueOf(id)};

        return db.update(TABLE, values, whereClause, whereArgs); // 返回受影响的行数
    }

    // 删除设置
    public int deleteSettings(int id) {
        // id is the primary key, so at most one row is removed and the count is 0 or 1.
        SQLiteDatabase db = this.getWritableDatabase();

        // 删除语句
        String whereClause = ID + " = ?";
        String[] whereArgs = {String.valueOf(id)};

        return db.delete(TABLE, whereClause, whereArgs); // 返回受影响的行数
    }

    // 查询
    public List<SettingsBean> getAllSettings() {
        List<SettingsBean> settingsList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // No ORDER BY is given, so row order is not fixed.
        Cursor cursor = db.query(TABLE, null, null, null, null, null, null);

        if (cursor != null) {
            // Starting before the first row, each moveToNext visits one row. An empty table
            // returns an empty list.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(NAME));
                int beatCount = cursor.getInt(cursor.getColumnIndexOrThrow(BEAT_COUNT));
                int subdivisions = cursor.getInt(cursor.getColumnIndexOrThrow(SUBDIVISIONS));
                String peopleSound = cursor.getString(cursor.getColumnIndexOrThrow(PEOPLE_SOUND));
                String beatSound = cursor.getString(cursor.getColumnIndexOrThrow(BEAT_SOUND));
                String note = cursor.getString(cursor.getColumnIndexOrThrow(NOTE));
                int pbm = cursor.getInt(cursor.getColumnIndexOrThrow(PBM));

                SettingsBean settings = new SettingsBean(id, name, beatCount, subdivisions, peopleSound, beatSound, note,
                        pbm);
                settingsList.add(settings);
            }
            cursor.close();
        }
        return settingsList;
    }
    // 添加数据
    public long insertSettings(String name, int beatCount, int subdivisions, String peopleSound, String beatSound, String note, int pbm) {
        // The returned id is -1 on failure. Otherwise it is the key later passed to updateSettings
        // or deleteSettings.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, name);
        values.put(BEAT_COUNT, beatCount);
        values.put(SUBDIVISIONS, subdivisions);
        values.put(PEOPLE_SOUND, peopleSound);
        values.put(BEAT_SOUND, beatSound);
        values.put(NOTE, note);
        values.put(PBM, pbm);

        // 插入新纪录
        return db.insert(TABLE, null, values); // 返回新插入记录的 ID
    }
}
