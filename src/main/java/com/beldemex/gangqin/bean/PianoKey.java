/*
 * Holds one piano key as an immutable value: its note name, MIDI note number and white or black
 * type, all set once in the constructor. No range check is made on the note number.
 */
package com.beldemex.gangqin.bean;

public class PianoKey {

    public enum KeyType {
        WHITE, BLACK
    }

    private String name;        // 音名
    private int midiNote;       // MIDI 音符编号
    private KeyType type;       // 黑白键类型

    public PianoKey(String name, int midiNote, KeyType type){
        this.name = name;
        this.midiNote = midiNote;
        this.type = type;
    }

    public int getMidiNote(){
        return midiNote;
    }
    public String getName(){
        return name;
    }

    public KeyType getType(){
        return type;
    }
}
