/*
 * Callback for authorization results: node details on success, or a code and message on failure.
 */
package com.selvetec.helper;

public interface GetAuthorizationInfoListener
{
	void success(String nodeName, String nodeId,
				 String nodeCode);
	void fail(int returnCode, String returnMessage);
}
