/*
 * Holds four string fields (province, city, area and type) behind plain getters and setters that
 * can be chained.
 */
package com.brivinor.location.bean;

public class NumberAddressBean {

    /**
     * area : 0574
     * province : 浙江
     * city : 宁波
     * type : 中国移动
     */

    private String province;
    private String type;
    private String area;
    private String city;

    public String getProvince() {
        return province;
    }

    /**
     * Each setter returns this, so values can be set in one chain such as new
     * NumberAddressBean().setProvince(p).setCity(c); any field left unset stays null.
     */
    public NumberAddressBean setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getType() {
        return type;
    }

    public NumberAddressBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getArea() {
        return area;
    }

    public NumberAddressBean setArea(String area) {
        this.area = area;
        return this;
    }

    public String getCity() {
        return city;
    }

    public NumberAddressBean setCity(String city) {
        this.city = city;
        return this;
    }
}
