/*
 * Carries three counters from a rhythm session (the longest combo, notes spawned and notes hit),
 * each settable after construction.
 */
package com.beldemex.gangqin.bean.lzy;

public class MidiRhythmBean {

    private int maxCombo;
    private int totalNotesSpawned;
    private int notesHit;

    /**
     * The constructor checks nothing, so notesHit may exceed totalNotesSpawned unless callers keep
     * them consistent.
     */
    public MidiRhythmBean(int maxCombo, int totalNotesSpawned, int notesHit) {
        this.maxCombo = maxCombo;
        this.totalNotesSpawned = totalNotesSpawned;
        this.notesHit = notesHit;
    }

    public int getMaxCombo() {
        return maxCombo;
    }

    public int getNotesHit() {
        return notesHit;
    }

    public int getTotalNotesSpawned() {
        return totalNotesSpawned;
    }

    public void setMaxCombo(int maxCombo) {
        this.maxCombo = maxCombo;
    }

    public void setNotesHit(int notesHit) {
        this.notesHit = notesHit;
    }

    public void setTotalNotesSpawned(int totalNotesSpawned) {
        this.totalNotesSpawned = totalNotesSpawned;
    }
}
