package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beldemex.gangqin.bean.lzy.MidiInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per MIDI entry: name, path, duration and level, keyed by an AUTOINCREMENT id.
 */
public class MidiInfoDb extends SQLiteOpenHelper {
    private static final String DB_NAME = "midi_db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "midi_info";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String PATH = "path";
    private static final String DURATION = "duration";
    private static final String LEVEL = "level";

    public MidiInfoDb(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 创建 MIDI 信息表
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String createrTable = "CREATE TABLE " + TABLE + "(" +
                ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                NAME + " TEXT," +
                PATH + " TEXT," +
                DURATION + " INTEGER," +
                LEVEL + " INTEGER)";
        db.execSQL(createrTable);
    }

    /**
     * 在数据库版本升级时，删除旧表并重建
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and every stored entry with it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * 添加一条midi信息数据
     */
    public long insertMidiInfo(MidiInfoBean midiInfoBean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(NAME, midiInfoBean.getName());
        contentValues.put(PATH, midiInfoBean.getPath());
        contentValues.put(DURATION, midiInfoBean.getDuration());
        contentValues.put(LEVEL, midiInfoBean.getLevel());
        // The new row id, or -1 when the insert fails.
        long id = db.insert(TABLE, null, contentValues);
        db.close();// 关闭数据库连接
        return id;
    }

    /**
     * 根据名字查询对应midi信息
     */
    public MidiInfoBean findByName(String searchName) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selection = NAME + " = ?";
        String[] selectionArgs = {searchName};
        MidiInfoBean midiInfoBean = null;
        // Names are not unique in the schema. Only the first matching row is returned, and with no
        // ORDER BY which one that is is not defined.
        Cursor cursor = db.query(TABLE, null, selection, selectionArgs, null, null, null);
        // Returns null when no row has this name.
        if (cursor != null && cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow(NAME));
            String path = cursor.getString(cursor.getColumnIndexOrThrow(PATH));
            long duration = cursor.getLong(cursor.getColumnIndexOrThrow(DURATION));
            int level = cursor.getInt(cursor.getColumnIndexOrThrow(LEVEL));
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(ID));
            midiInfoBean = new MidiInfoBean(name, path, duration, level, id);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        db.close();// 关闭数据库连接
        return midiInfoBean;
    }

    /**
     * 根据id查询对应midi信息
     */
    public MidiInfoBean findById(int searchId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selection = ID + " = ?";
        String[] selectionArgs = {String.valueOf(searchId)};
        MidiInfoBean midiInfoBean = null;
        Cursor cursor = db.query(TABLE, null, selection, selectionArgs, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow(NAME));
            String path = cursor.getString(cursor.getColumnIndexOrThrow(PATH));
            long duration = cursor.getLong(cursor.getColumnIndexOrThrow(DURATION));
            int level = cursor.getInt(cursor.getColumnIndexOrThrow(LEVEL));
            // The four-argument constructor is used, so the returned bean carries no id; the
            // caller already holds searchId.
            midiInfoBean = new MidiInfoBean(name, path, duration, level);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        db.close();// 关闭数据库连接
        return midiInfoBean;
    }

    /**
     * 根据id删除对应midi信息
     */
    public void deleteById(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selection = ID + " = ?";
        String[] selectionArgs = {String.valueOf(id)};
        // An id that does not exist deletes nothing and raises no error.
        db.delete(TABLE, selection, selectionArgs); // 删除指定ID的记录
        db.close(); // 关闭数据库连接
    }


    /**
     * 根据id修改对应的midi信息
     *
     * @param midiInfoBean 要更新的 MIDI 信息对象
     * @param id           要更新的记录 ID
     * @return 返回受影响的行数
     */
    public int updateById(MidiInfoBean midiInfoBean, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // 将 MIDI 信息转换为 ContentValues
        contentValues.put(NAME, midiInfoBean.getName());
        contentValues.put(PATH, midiInfoBean.getPath());
        contentValues.put(DURATION, midiInfoBean.getDuration());
        contentValues.put(LEVEL, midiInfoBean.getLevel());

        // 更新语句
        String selection = ID + " = ?";
        String[] selectionArgs = {String.valueOf(id)};

        // Returns 0 when no row has this id; nothing is inserted in that case.
        int count = db.update(TABLE, contentValues, selection, selectionArgs);//使用 update 方法来更新记录
        db.close();//关闭数据库连接
        return count;
    }

    /**
     * 获取数据库所有midi信息
     */
    public List<MidiInfoBean> getAll() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<MidiInfoBean> midiInfoBeans = new ArrayList<>();

        // 查询语句，按 ID 升序排列
        String orderBy = ID + " ASC";
        // AUTOINCREMENT ids only grow and are never reused, so ascending id is insertion order.
        Cursor cursor = db.query(TABLE, null, null, null, null, null, orderBy);
        // moveToFirst guards the do-while, so an empty table returns an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Unlike findById, every bean built here carries its id.
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(NAME));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(PATH));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(DURATION));
                int level = cursor.getInt(cursor.getColumnIndexOrThrow(LEVEL));
                midiInfoBeans.add(new MidiInfoBean(name, path, duration, level, id));
            } while (cursor.moveToNext());
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        db.close();
        return midiInfoBeans;
    }
}
