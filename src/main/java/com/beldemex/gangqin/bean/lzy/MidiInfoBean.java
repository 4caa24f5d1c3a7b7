/*
 * Describes one MIDI entry by name, path, duration, level and an int id, and cannot be changed
 * once built because there are no setters.
 */
package com.beldemex.gangqin.bean.lzy;

public class MidiInfoBean {
    private String name;
    private String path;
    private long duration;
    private int level;

    /**
     * Stays 0 when built with the four-argument constructor; only the five-argument constructor
     * sets it.
     */
    private int id;

    public MidiInfoBean(String name, String path, long duration, int level) {
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.level = level;
    }

    public long getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        // Leaves out id, so two entries that differ only by id print the same.
        return "MidiInfoBean{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", duration=" + duration +
                ", level=" + level +
                '}';
    }

    public MidiInfoBean(String name, String path, long duration, int level, int id) {
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.level = level;
        this.id = id;
    }
}
