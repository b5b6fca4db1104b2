package com.dalrevel.cn.view.keyboard;

/**
 * The password keyboard's listener: the entry callback of listener.OnPasswordInputFinish, plus the
 * keyboard being cancelled.
 */
public interface OnPasswordInputFinish extends com.dalrevel.cn.listener.OnPasswordInputFinish {

    /**
     * When a listener is set, the popup does not dismiss itself on cancel; the implementer must do
     * it.
     */
    void cancelPwdKeyBoard(); // 点击取消或关闭时调用
}
