/*
 * Callback for payment results: order numbers on success, or a code and message on failure.
 */
package com.selvetec.helper;

public interface GetPCNPayInfoListener
{
	void getPayInfoSuccess(String OrderNo, String OrderPcn);
	void getPayInfoFail(int returnCode, String returnMessage);
}
