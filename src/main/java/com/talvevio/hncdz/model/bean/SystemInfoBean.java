/*
 * Configuration returned by AppService.systemInfo, which DataManager keeps in memory only.
 */
package com.talvevio.hncdz.model.bean;

import java.util.List;

/**
 * 系统配置：运营商、城市、客服电话、充值金额和支付方式
 */
public class SystemInfoBean {

    /**
     * Operators as id and name pairs; null when the JSON lacks the list.
     */
    private List<SystemInfoBean.Csp> cspList;
    private List<CityLatLngInfo> cityList;
    private String telephone;
    /**
     * Each entry is one amount, held as text in optionInfo's name.
     */
    private List<optionInfo> chargeList;
    /**
     * A single string, not a list, so any splitting into choices happens outside this class.
     */
    private String payType;

    public List<SystemInfoBean.Csp> getCspList() {
        return cspList;
    }

    public List<CityLatLngInfo> getCityList() {
        return cityList;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public List<optionInfo> getChargeList() {
        return chargeList;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * 运营商
     */
    public static class Csp {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
