/*
 * Declares an empty class with no fields and no methods.
 */
package com.dalrevel.cn.manager;

public class AppManager {
}
