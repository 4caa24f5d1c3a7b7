/*
 * Holds one level record as four plain int fields (an id, a level number, a sub-level number and a
 * star count), each readable and writable with no checks on range or sign.
 */
package com.beldemex.gangqin.bean.lzy;

public class GameLevel {

    private int id;
    private int levelId;
    private int subLevelId;
    private int stars;

    /**
     * Stores the values exactly as given, so negative stars or repeated ids are accepted.
     */
    public GameLevel(int id, int levelId, int subLevelId, int stars) {
        this.id = id;
        this.levelId = levelId;
        this.subLevelId = subLevelId;
        this.stars = stars;
    }

    public int getId() {
        return id;
    }

    public int getLevelId() {
        return levelId;
    }

    public int getStars() {
        return stars;
    }

    public int getSubLevelId() {
        return subLevelId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setSubLevelId(int subLevelId) {
        this.subLevelId = subLevelId;
    }
}
