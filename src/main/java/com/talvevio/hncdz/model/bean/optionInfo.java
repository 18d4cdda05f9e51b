/*
 * One recharge amount option from SystemInfoBean's list, with the amount held as text in name.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 充值金额选项，name 为金额 (如 "50")
 */
public class optionInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
