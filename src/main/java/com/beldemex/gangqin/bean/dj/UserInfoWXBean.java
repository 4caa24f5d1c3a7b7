/*
 * Plain holder for a user's profile and membership state, with a getter and a setter for each of
 * its seven fields. Every field is a String, including the expiry time, the VIP flag, the sign
 * status and the login status, so any number, date or yes/no meaning is kept as text. Unlike most
 * classes in this package, it does not implement Serializable.
 */
package com.beldemex.gangqin.bean.dj;

public class UserInfoWXBean {
    private String expiryTime;
    private String headImgUrl;
    private String isVip;
    private String nickname;
    private String signStatus;
    private String userVipId;
    private String wxLoginStatus;

    /**
     * The expiry time is returned as stored, with no date parsing or format check.
     */
    public String getExpiryTime() {
        return expiryTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getUserVipId() {
        return userVipId;
    }

    public String getWxLoginStatus() {
        return wxLoginStatus;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setUserVipId(String userVipId) {
        this.userVipId = userVipId;
    }

    public void setWxLoginStatus(String wxLoginStatus) {
        this.wxLoginStatus = wxLoginStatus;
    }
}
