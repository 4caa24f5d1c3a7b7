/*
 * Mutable holder of three int values, of which only level is set by the constructor.
 */
package com.beldemex.gangqin.bean.lzy;

public class MeterBean {
    /**
     * These stay 0 until their setters are called, since the constructor does not take them.
     */
    int rawId,beatId;
    int level;

    public MeterBean(int level) {
        this.level = level;
    }


    public int getBeatId() {
        return beatId;
    }

    public int getLevel() {
        return level;
    }

    public int getRawId() {
        return rawId;
    }
    public void setBeatId(int beatId) {
        this.beatId = beatId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }
}
