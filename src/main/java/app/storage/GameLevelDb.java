package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.beldemex.gangqin.bean.lzy.GameLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores star counts per level_id and sub_level_id pair. The schema puts no unique constraint on
 * that pair.
 */
public class GameLevelDb extends SQLiteOpenHelper {
    private static final String DB_NAME = "game.db";
    private static final int DB_VERSION = 1;

    public static final String TABLE = "game_levels";
    public static final String ID = "id";
    public static final String LEVEL_ID = "level_id";
    public static final String SUB_LEVEL_ID = "sub_level_id";
    public static final String STARS = "stars";

    public GameLevelDb(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE " + TABLE + " (" +
                        ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        LEVEL_ID + " INTEGER, " +
                        SUB_LEVEL_ID + " INTEGER, " +
                        STARS + " INTEGER DEFAULT 0" +
                        ")"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so every saved star count is lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    // 查询所有数据
    public Cursor queryAll() {
        SQLiteDatabase db = this.getReadableDatabase();
        // The caller owns the returned cursor and must close it.
        return db.query(TABLE, null, null, null, null, null, null);
    }

    // 根据 level_id 查询
    public List<GameLevel> findLevels(int levelId) {
        List<GameLevel> result = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // 查询满足 level_id 的记录
        Cursor cursor = db.query(TABLE, null, LEVEL_ID + " = ?", new String[]{String.valueOf(levelId)}, null, null, null);
        // An empty result gives an empty list, never null.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // levelId comes from the argument, not the row, because the query matched on it.
                GameLevel record = new GameLevel(
                        cursor.getInt(cursor.getColumnIndex(ID)),
                        levelId,
                        cursor.getInt(cursor.getColumnIndex(SUB_LEVEL_ID)),
                        cursor.getInt(cursor.getColumnIndex(STARS)));
                result.add(record);
            }
            cursor.close();
        }
        db.close();
        return result;
    }

    //修改
    public void upsertLevel(int levelId, int subLevelId, int stars) {
        // Update first and insert only when nothing matched. A pair keeps a single row as long as
        // all writes go through this method.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(LEVEL_ID, levelId);
        cv.put(SUB_LEVEL_ID, subLevelId);
        cv.put(STARS, stars);

        // 尝试更新
        int rowsAffected = db.update(TABLE, cv,
                LEVEL_ID + " = ? AND " + SUB_LEVEL_ID + " = ?",
                new String[]{String.valueOf(levelId), String.valueOf(subLevelId)});

        Log.d("TAG", "改变");
        // 如果没有更新的记录，则插入新记录
        if (rowsAffected == 0) {
            // No row had this pair, so a new one is added. A matched row keeps its id.
            db.insert(TABLE, null, cv);
        }

        db.close();
    }

    // 插入新等级
    public void insertLevel(GameLevel level) {
        // 获取可写数据库对象
        SQLiteDatabase db = this.getWritableDatabase();

        // 创建一个 ContentValues 对象以存储插入的数据
        ContentValues cv = new ContentValues();
        // Inserts unconditionally. Unlike upsertLevel, this can add a second row for a pair that
        // is already stored.
        cv.put(LEVEL_ID, level.getLevelId());      // 关联的level_id
        cv.put(SUB_LEVEL_ID, level.getSubLevelId()); // 关联的sub_level_id
        cv.put(STARS, level.getStars()); // 星星数量

        // 插入数据
        db.insert(TABLE, null, cv);
        db.close(); // 关闭数据库
    }
}
