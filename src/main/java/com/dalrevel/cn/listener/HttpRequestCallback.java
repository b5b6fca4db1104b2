/*
 * Callback for a data request: success receives an object, failure a string.
 */
package com.dalrevel.cn.listener;

/***
 ** 数据请求回调
 ***/

public interface  HttpRequestCallback {
	  void requestSuccess(Object result) throws Exception;
	  void requestFail(String result) throws Exception;
}
