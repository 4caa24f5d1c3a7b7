/*
 * Plain holder for a phone number and an int validity value, with getters and setters. Unlike
 * InstallBean and OrderInfoBean, it does not implement Serializable.
 */
package com.beldemex.gangqin.bean.dj;

public class SmsCodeBean {
    private String phoneNumber;
    private int phoneValid;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getPhoneValid() {
        return phoneValid;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneValid(int phoneValid) {
        this.phoneValid = phoneValid;
    }
}
