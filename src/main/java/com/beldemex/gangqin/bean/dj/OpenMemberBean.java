/*
 * Serializable holder for one purchasable item. It stores an id, a type, a list price and a
 * discounted price as doubles, a name, a description, a selection flag, a nested item of the same
 * class for renewal and a validity period in days. Serializing it also writes the nested
 * renewGoodsVO, since that field has the same serializable type.
 */
package com.beldemex.gangqin.bean.dj;

import java.io.Serializable;

public class OpenMemberBean implements Serializable {

    //商品标识
    private int id;
    //类型
    private int type;
    // 金额
    private double costPrice;
    //优惠后金额
    private double currPrice;
    // 名称
    private String name;
    //描述
    private String description;
    //是否选中
    private boolean isSelected;
    //续费商品
    private OpenMemberBean renewGoodsVO;
    //有效期
    private int durationDay;

    public double getCostPrice() {
        return costPrice;
    }

    public double getCurrPrice() {
        return currPrice;
    }

    public String getDescription() {
        return description;
    }

    public int getDurationDay() {
        return durationDay;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public OpenMemberBean getRenewGoodsVO() {
        return renewGoodsVO;
    }

    public int getType() {
        return type;
    }

    /**
     * Paired with setSelected, and both read and write the same isSelected field.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setCurrPrice(double currPrice) {
        this.currPrice = currPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDurationDay(int durationDay) {
        this.durationDay = durationDay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRenewGoodsVO(OpenMemberBean renewGoodsVO) {
        this.renewGoodsVO = renewGoodsVO;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Lists every field except durationDay and calls the nested item's toString, printing null
     * when there is none. For example, id 3, type 1, costPrice 30.0 and currPrice 18.0 give a
     * string starting OpenMemberBean{id=3, type=1, costPrice=30.0, currPrice=18.0, and so on.
     */
    @Override
    public String toString() {
        return "OpenMemberBean{" +
                "id=" + id +
                ", type=" + type +
                ", costPrice=" + costPrice +
                ", currPrice=" + currPrice +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", isSelected=" + isSelected +
                ", renewGoodsVO=" + renewGoodsVO +
                '}';
    }
}
