/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.dalrevel.cn.bean;

public class RefreshHomeBean {
}
