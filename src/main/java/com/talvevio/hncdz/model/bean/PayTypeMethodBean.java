/*
 * One payment choice with a display name, an icon resource and an int type, all settable.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 支付方式；payIcon 为图标资源 id
 */
public class PayTypeMethodBean {

    private String name;
    private int payIcon;
    /**
     * The int code that tells the choices apart; AppService.moneyRecharge also takes its payType
     * as an int.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPayIcon() {
        return payIcon;
    }

    public void setPayIcon(int payIcon) {
        this.payIcon = payIcon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
