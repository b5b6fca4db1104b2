package com.dalrevel.cn.bean;

/**
 * 绑定易港账号
 */

public class BindYGAccountBean {
	
}
