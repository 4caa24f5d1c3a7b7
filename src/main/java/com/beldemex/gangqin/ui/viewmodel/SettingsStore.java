/*
 * Persists metronome settings in a private SharedPreferences file and seeds first-run data. The
 * constructor checks the FIRST_LAUNCH flag and, while it is unset, writes default preferences,
 * inserts game levels into GameLevelDb and preset rows into SettingsDb, then clears the flag. Each
 * setter writes one key through the shared editor and applies it, and each getter reads the key
 * back with its own fallback.
 */
package com.beldemex.gangqin.ui.viewmodel;

import app.storage.GameLevelDb;
import app.storage.SettingsDb;

import android.content.Context;
import android.content.SharedPreferences;

import com.beldemex.gangqin.bean.lzy.GameLevel;

public class SettingsStore {
    private static final String PREFS_NAME = "settings_pref";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String TEMPO = "pbm";
    private static final String BEAT_COUNT = "beat_count";
    private static final String BEAT_SOUND = "beat_sound";
    private static final String SUBDIVISIONS = "subdivisions";
    private static final String PEOPLE_SOUND = "people_sound";
    private static final String NOTE = "note";

    private SharedPreferences prefs;
    Context context;
    private SharedPreferences.Editor editor;

    public SettingsStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
        // context must be set before writeDefaults runs, because the level and settings databases
        // are built from it.
        this.context = context;
        if (isFirstLaunch()) {
            writeDefaults();
        }
    }

    private boolean isFirstLaunch() {
        // A missing key counts as a first launch, so a fresh install or cleared app data takes the
        // default path.
        return prefs.getBoolean(FIRST_LAUNCH, true);
    }

    private void writeDefaults() {
        editor.putInt(BEAT_COUNT, 4);
        editor.putInt(SUBDIVISIONS, 1);
        editor.putInt(PEOPLE_SOUND, -1);
        editor.putInt(BEAT_SOUND, 1);
        editor.putInt(NOTE, 0);
        editor.putInt(TEMPO, 100);

        //插入默认关卡数据
        GameLevelDb gameLevelDb = new GameLevelDb(context);
        // Four blocks of twelve give 48 levels with ids 0 to 47. The second argument numbers the
        // block 1 to 4, and the third restarts at 0 in each block, so i = 27 becomes (27, 3, 3,
        // -1).
        for (int i = 0; i < 12; i++) {
            GameLevel level = new GameLevel(i, 1, i, -1);
            gameLevelDb.insertLevel(level);
        }
        for (int i = 12; i < 24; i++) {
            GameLevel level = new GameLevel(i, 2, i - 12, -1);
            gameLevelDb.insertLevel(level);
        }
        for (int i = 24; i < 36; i++) {
            GameLevel level = new GameLevel(i, 3, i - 24, -1);
            gameLevelDb.insertLevel(level);
        }
        for (int i = 36; i < 48; i++) {
            GameLevel level = new GameLevel(i, 4, i - 36, -1);
            gameLevelDb.insertLevel(level);
        }
        //配置默认节拍table
        SettingsDb settingsDb = new SettingsDb(context);
        settingsDb.insertSettings("两只老虎", 4, 4, "-1", "1", "0", 80);
        settingsDb.insertSettings("樱花草", 4, 4, "-1", "1", "0", 83);
        settingsDb.insertSettings("Money-Pink Floyd", 7, 4, "-1", "1", "0", 126);
        settingsDb.insertSettings("Hey Jude-Beatles", 4, 4, "-1", "1", "0", 74);
        settingsDb.insertSettings("Sub Division Example", 4, 4, "-1", "1", "0", 120);
        settingsDb.insertSettings("Polyrhythm Example", 8, 4, "-1", "1", "0", 300);
        settingsDb.insertSettings("Band2", 4, 4, "-1", "1", "0", 120);
        settingsDb.insertSettings("Band3", 4, 4, "-1", "1", "0", 300);

        //设置值结束
        editor.putBoolean(FIRST_LAUNCH, false);
        // FIRST_LAUNCH becomes false only in this apply, after every level and preset row has been
        // inserted, and it is committed together with the default preference values.
        editor.apply();
    }


    public void setNote(int value) {
        editor.putInt(NOTE, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        editor.apply();
    }

    public int getNote() {
        return prefs.getInt(NOTE, 0);
    }

    public void setPeopleSound(int people) {
        editor.putInt(PEOPLE_SOUND, people);
        editor.apply();
    }

    public void setBeatSound(int beat) {
        editor.putInt(BEAT_SOUND, beat);
        editor.apply();
    }

    public void setBeatCount(int beatCount) {
        editor.putInt(BEAT_COUNT, beatCount);
        editor.apply();
    }

    public void setTempo(int tempo) {
        editor.putInt(TEMPO, tempo);
        editor.apply();
    }

    public void setSubdivisions(int subdivisions) {
        editor.putInt(SUBDIVISIONS, subdivisions);
        editor.apply();
    }



    public int getTempo() {
        return prefs.getInt(TEMPO, 100);
    }

    public int getBeatCount() {
        // Falls back to 0 only when the key is absent; after writeDefaults the stored 4 is
        // returned. The beat sound and people sound getters likewise fall back to 0, where the
        // defaults stored 1 and -1.
        return prefs.getInt(BEAT_COUNT, 0);
    }

    public int getBeatSound() {
        return prefs.getInt(BEAT_SOUND, 0);
    }

    public int getSubdivisions() {
        return prefs.getInt(SUBDIVISIONS, 0);
    }

    public int getPeopleSound() {
        return prefs.getInt(PEOPLE_SOUND, 0);
    }
}
