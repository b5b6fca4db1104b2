/*
 * Single callback that receives the complete password once input ends.
 */
package com.dalrevel.cn.listener;

public interface OnPasswordInputFinish {

    void inputFinish(String password); // 密码输入完毕后调用
}
