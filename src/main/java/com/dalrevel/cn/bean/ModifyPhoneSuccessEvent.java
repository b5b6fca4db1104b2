package com.dalrevel.cn.bean;

/**
 * 手机号修改成功,posted on the EventBus with the new number.
 */
public class ModifyPhoneSuccessEvent {

    /**
     * There is no setter, so the number is fixed when the event is built.
     */
    private String phone;

    public ModifyPhoneSuccessEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
