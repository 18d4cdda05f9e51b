/*
 * The user record returned by login, getUserInfo and modify. DataManager stores the whole object
 * as JSON, so adding a field here changes what is saved.
 */
package com.talvevio.hncdz.model.bean;

/**
 * 用户信息；verify 为登录后的会话 token
 */
public class UserInfoBean {

    private String id;
    private String account;
    private String nickName;
    private String headImgUrl;
    private String birthday;
    private String phone;
    private String totalAmount;
    /**
     * DataManager.setUserInfo takes the session as a separate argument; this copy is saved only
     * inside the bean's JSON.
     */
    private String verify;
    /**
     * An int flag that is 0 when the JSON lacks it.
     */
    private int hasPayPwd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getVerify() {
        return verify;
    }

    public int getHasPayPwd() {
        return hasPayPwd;
    }
}
