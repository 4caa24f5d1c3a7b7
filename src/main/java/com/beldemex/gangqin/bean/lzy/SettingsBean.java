/*
 * Holds one saved settings entry: an id and name, a beat count, subdivisions, two sound names as
 * strings, a note string and an int pbm, all passed to a single constructor and changeable through
 * setters.
 */
package com.beldemex.gangqin.bean.lzy;

public class SettingsBean {
    private int id;
    private  String name;
    /**
     * beatCount and subdivisions are stored as given with no range enforced, so zero or negative
     * values pass through to whatever reads them.
     */
    private int beatCount;
    private int subdivisions;
    /**
     * The sound choices are kept as strings and are not resolved here; a null is stored as is.
     */
    private String peopleSound;
    private String  beatSound;
    private String note;
        /**
         * Kept as an int under this name; getPbm and setPbm are its only access.
         */
        private int pbm;

    public SettingsBean(int id, String name, int beatCount, int subdivisions, String peopleSound, String beatSound, String note, int pbm) {
        this.id = id;
        this.name = name;
        this.beatCount = beatCount;
        this.subdivisions = subdivisions;
        this.peopleSound = peopleSound;
        this.beatSound = beatSound;
        this.note = note;
        this.pbm = pbm;
    }

    public int getBeatCount() {
        return beatCount;
    }

    public String getBeatSound() {
        return beatSound;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public int getPbm() {
        return pbm;
    }

    public String getPeopleSound() {
        return peopleSound;
    }

    public int getSubdivisions() {
        return subdivisions;
    }

    public void setBeatCount(int beatCount) {
        this.beatCount = beatCount;
    }

    public void setBeatSound(String beatSound) {
        this.beatSound = beatSound;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPbm(int pbm) {
        this.pbm = pbm;
    }

    public void setPeopleSound(String peopleSound) {
        this.peopleSound = peopleSound;
    }

    public void setSubdivisions(int subdivisions) {
        this.subdivisions = subdivisions;
    }
}
