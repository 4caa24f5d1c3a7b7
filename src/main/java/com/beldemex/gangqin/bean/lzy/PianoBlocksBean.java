/*
 * Groups the end results of a piano blocks run as mutable ints: note count, hits, misses, best
 * combo and final score.
 */
package com.beldemex.gangqin.bean.lzy;

public class PianoBlocksBean {

    /**
     * The fields are independent; nothing ties totalHits plus missCount to totalNoteCount or
     * derives finalScore from the others.
     */
    private int totalHits;
    private int missCount;
    private int maxCombo;
    private int finalScore;
    private int totalNoteCount;

    /**
     * Parameter order differs from the field order: totalNoteCount comes first, then hits, misses,
     * combo and score.
     */
    public PianoBlocksBean(int totalNoteCount, int totalHits, int missCount, int maxCombo, int finalScore) {
        this.totalNoteCount = totalNoteCount;
        this.totalHits = totalHits;
        this.missCount = missCount;
        this.maxCombo = maxCombo;
        this.finalScore = finalScore;
    }

    public int getFinalScore() {
        return finalScore;
    }

    public int getMaxCombo() {
        return maxCombo;
    }

    public int getMissCount() {
        return missCount;
    }

    public int getTotalHits() {
        return totalHits;
    }

    public int getTotalNoteCount() {
        return totalNoteCount;
    }

    public void setFinalScore(int finalScore) {
        this.finalScore = finalScore;
    }

    public void setMaxCombo(int maxCombo) {
        this.maxCombo = maxCombo;
    }

    public void setMissCount(int missCount) {
        this.missCount = missCount;
    }

    public void setTotalHits(int totalHits) {
        this.totalHits = totalHits;
    }

    public void setTotalNoteCount(int totalNoteCount) {
        this.totalNoteCount = totalNoteCount;
    }
}
