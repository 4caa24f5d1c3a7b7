package com.beldemex.gangqin.bean.dj;

/**
 * One question of the help list; the user picks one for the feedback form.
 */
public class KINGHelpQuestionBean {
    /** The question's id, sent with the feedback form as its issuesId. */
    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
