/*
 * Holds a title, a boolean status and two pairs of description and function-name strings, one pair
 * carrying an Ok suffix. All six values are set together by the constructor and can then be
 * changed one at a time through the setters.
 */
package com.beldemex.publics.bean;

public class PendingEventBean {

    private String title;
    private String desc;
    private boolean status;
    private String functionName;
    private String descOk;
    private String functionNameOk;

    /**
     * Takes every field at once, and there is no empty constructor, so each instance starts fully
     * populated. No string argument is checked, so any of them may be null.
     */
    public PendingEventBean(String title, String desc, boolean status, String functionName,String descOk,String functionNameOk) {
        this.title = title;
        this.desc = desc;
        this.status = status;
        this.functionName = functionName;
        this.descOk = descOk;
        this.functionNameOk = functionNameOk;
    }

    /**************** get部分 ****************/
    public String getDesc() {
        return desc;
    }

    public String getDescOk() {
        return descOk;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getFunctionNameOk() {
        return functionNameOk;
    }

    /**
     * Named getStatus rather than isStatus, so callers and bean tools must use this name to read
     * the flag.
     */
    public boolean getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }


    /**************** set部分 ****************/
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescOk(String descOk) {
        this.descOk = descOk;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setFunctionNameOk(String functionNameOk) {
        this.functionNameOk = functionNameOk;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
