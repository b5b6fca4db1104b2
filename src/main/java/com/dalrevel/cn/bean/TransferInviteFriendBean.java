/*
 * Holds one contact to invite: a name, a phone, a user url and a check flag. Plain getters and
 * setters, with no validation.
 */
package com.dalrevel.cn.bean;

/**
 * 邀请好友(未注册的联系人)
 */
public class TransferInviteFriendBean {

    private String name;
    private String phone;
    private String userUrl;
    /**
     * Primitive flag that is false until setCheck(true); the class itself never changes it.
     */
    private boolean check;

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

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
