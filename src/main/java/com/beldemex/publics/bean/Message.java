/*
 * Carries one message as either a string key or an integer code, together with an arbitrary
 * payload object.
 */
package com.beldemex.publics.bean;

public class Message {
    private String msgKey;
    private Object object;
    private int code;

    public int getCode(){
        return code;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public Object getObject() {
        return object;
    }

    public void setCode(int code){
        this.code = code;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Message() {}

    /**
     * Leaves code at its default of 0, so a message built from a key reports code 0.
     */
    public Message(String msgKey, Object object) {
        this.msgKey = msgKey;
        this.object = object;
    }

    /**
     * Leaves msgKey null, so a message built from a code has no key.
     */
    public Message(int code, Object object) {
        this.code = code;
        this.object = object;
    }
}
