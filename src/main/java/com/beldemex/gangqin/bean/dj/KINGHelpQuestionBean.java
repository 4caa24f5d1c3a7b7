package com.beldemex.gangqin.bean.dj;

/**
 * One question of the help list; the user picks one for the feedback form.
 */
public class KINGHelpQuestionBean {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
