/*
 * Serializable holder for three string values mapped by Gson: the ad switch, an id and the init
 * data. adSwitch is read from the key "ad_switch". djId has no annotation, so Gson uses its own
 * field name as the key.
 */
package com.beldemex.gangqin.bean.dj;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstallBean implements Serializable {
    /**
     * 广告的开关
     */
    @SerializedName("ad_switch")
    private String adSwitch;
    /**
     * 应用的ID
     */
   private String djId;
    /**
     * 激活的云端数据
     */
    @SerializedName("initSdk")
    private String initSdk;

    public String getAdSwitch() {
        return adSwitch;
    }

    public String getDjId() {
        return djId;
    }

    public String getInitSdk() {
        return initSdk;
    }

    public void setAdSwitch(String adSwitch) {
        this.adSwitch = adSwitch;
    }

    public void setDjId(String djId) {
        this.djId = djId;
    }

    public void setInitSdk(String initSdk) {
        this.initSdk = initSdk;
    }
}
