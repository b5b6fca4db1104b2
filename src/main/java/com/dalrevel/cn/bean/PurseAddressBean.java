package com.dalrevel.cn.bean;

/**
 * 查询钱包地址
 */
public class PurseAddressBean {
}
