/*
 * Holds one delivery address. Its fields line up with the form fields of AppService's address save
 * and update calls, and the address list call returns these beans.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 收货地址；isDefault 为 1 时是默认地址
 */
public class AddressBean {

    /**
     * Server id; the save and update calls both send it in their id field.
     */
    private String id;
    private String province;
    private String city;
    private String area;
    private String address;
    private String name;
    private String phone;
    /**
     * An int flag rather than a boolean; it defaults to 0, not default, when the JSON leaves it
     * out.
     */
    private int isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
