/*
 * Serializable holder for three strings of an order reply, read by Gson: the order URL, a result
 * and a pack type. Each @SerializedName names the same key as its field, so the JSON keys match
 * the field names.
 */
package com.beldemex.gangqin.bean.dj;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {

    @SerializedName("orderUrl")
    private String orderUrl;
    @SerializedName("result")
    private String result;
    @SerializedName("packType")
    private String packType;

    public String getOrderUrl() {
        return orderUrl;
    }

    public String getPackType() {
        return packType;
    }

    public String getResult() {
        return result;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null', for example
     * orderUrl='null'.
     */
    @Override
    public String toString() {
        return "OrderInfoBean{" +
                "orderUrl='" + orderUrl + '\'' +
                ", result='" + result + '\'' +
                ", packType='" + packType + '\'' +
                '}';
    }
}
