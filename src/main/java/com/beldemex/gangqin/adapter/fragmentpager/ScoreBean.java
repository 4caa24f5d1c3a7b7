/*
 * Holds one score entry: its name, school, image name, difficulty and index. The constructor sets
 * all five fields, and each field has both a getter and a setter with no checks on the values. The
 * fields are package-private, so classes in this package can also read and write them directly.
 */
package com.beldemex.gangqin.adapter.fragmentpager;

public class ScoreBean {
    String name;
    String school;
    String imageName;
    int difficulty;
    int index;

    public ScoreBean(String name,String school,String imageName,int difficulty,int index){
        this.name=name;
        this.school=school;
        this.imageName=imageName;
        this.difficulty=difficulty;
        this.index=index;
    }
    public String getImageName() {
        return imageName;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setIndex(int index){
        this.index=index;
    }
    public String getName() {
        return name;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getSchool() {
        return school;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getIndex() {
        return index;
    }
}
