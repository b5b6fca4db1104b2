package com.selvetec.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PCNHelper
{
    private static String AuthorizationHost;
    private static GetAuthorizationInfoListener mGetInfoListener;
    private static GetPCNPayInfoListener mPCNPayInfoListener;
    private static Context mContext;
	private static String pcnPayHost;
	private static String secretkey;
	private static String amount;
	private static String orderno;
	private static String subject;
	private static String body;
	private static String noticeurl;

	/**
	 * whtat is the message code the handler switches on: 10 for authorization, 20 for payment. If
	 * the app is missing, a toast is shown and no request or listener call follows.
	 */
	private static void verificationKey(final String key, final int whtat) {

		boolean avilible = isApplicationAvilible(mContext, "com.scce.pcn");
		if(!avilible)
		{
			Toast.makeText(mContext, "未安装Pcn客户端", Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(new Runnable()
		{
			@Override
			public void run() {
				HttpURLConnection conn = null;
				BufferedReader reader = null;
				try {
					String url = "https://api.example/AppService.asmx/ThirdPartyVerify?secretkey="
							+ URLEncoder.encode(key, "UTF-8");
					URL mUrl = new URL(url);
					conn = (HttpURLConnection) mUrl.openConnection();
					// Only the read timeout is set, to 5000 ms. A non-200 response or an I/O
					// exception ends the thread with nothing posted.
					conn.setReadTimeout(5000);
					conn.setRequestMethod("GET");
					conn.setRequestProperty("Content-Type",
							"text/xml; charset=utf-8");
					if (conn.getResponseCode() == 200) {
						StringBuffer sb = new StringBuffer();
						reader = new BufferedReader(new InputStreamReader(
								conn.getInputStream(), "UTF-8"));
						String temp = null;
						while ((temp = reader.readLine()) != null) {
							sb.append(temp);
						}
						String s = sb.toString();
						// Takes the text from the first '{' to the first '}', which fits one flat
						// JSON object: for a body like x{a}y the result is {a}. A nested object
						// would be cut at its first closing brace.
						int index = s.indexOf("{");
						int endindex = s.indexOf("}");

						if (index >= 0 && endindex > index) {
							String json = s.substring(index, endindex + 1);
							// Hands the JSON to the handler's thread, where the toast and
							// startActivity that follow are done.
							mHandler.obtainMessage(whtat, json). sendToTarget();
						}
					}
				} catch (ProtocolException e) {
					e.printStackTrace();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}).start();

	}

	/**
	 * Built with the no-argument Handler constructor in a static initialiser, so it is bound to
	 * the looper of the thread that first loads this class.
	 */
	private static Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			String jsonString = (String) msg.obj;
			
			try
			{
				JSONObject obj = new JSONObject(jsonString);
				// All four keys are read before the switch, so a response missing any of them,
				// even a failed one, throws JSONException and is only logged.
				int success = obj.getInt("Success");
				String message = obj.getString("Message");
				String storename = obj.getString("Storename");
				String logo = obj.getString("Logo");
				switch (msg.what)
				{
					case 10:
						if(success == 1)
						{
							Intent intent = new Intent();
							// actionType 5000 marks an authorization request; the reply Uri
							// carries 5000 back on success, as checked in getAuthorizationInfo.
							intent.setData(Uri.parse("pcn://" + AuthorizationHost + "?actionType=5000&storeName="+storename+"&logo="+logo));
							mContext. startActivity(intent);
						}
						else
						{
							Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
						}
						break;
					case 20:
						if(success == 1)
						{
							Intent intent = new Intent();
							// Payment link with actionType 6000, carrying the fields saved by
							// toPCNPay plus the store name and logo from the response.
							intent.setData(Uri.parse("pcn://" + pcnPayHost + "?actionType=6000&secretkey="+secretkey+"&amount="+amount+"&orderno="+orderno+"&subject="+subject+"&body="+body+"&noticeurl="+noticeurl + "&storeName="+storename+"&logo="+logo));
							mContext. startActivity(intent);
						}
						else
						{
							Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
						}
						break;
				}
				
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
			
		}
	};

	/**
	 * 	开始授权
     */
    public static void toAuthorization(Context context,
			GetAuthorizationInfoListener getInfoListener,
			String secretKey,
			String host)
	{
		mContext = context;
		mGetInfoListener = getInfoListener;
		AuthorizationHost = host;
		verificationKey(secretKey, 10);
    }

	/**
	 * 获得授权返回数据
     */
    public static void getAuthorizationInfo(Uri uri)
	{
		if (uri != null)
		{

			// Integer.parseInt throws NumberFormatException if actionType is missing or not a
			// number. Any value other than 5000 counts as failure, and the Uri must then carry a
			// numeric returnCode.
			int where = Integer.parseInt(uri.getQueryParameter("actionType"));
			if(where == 5000)
			{
				GetAuthorizationInfoListener listener;
				listener = mGetInfoListener;
				String nodeName = uri.getQueryParameter("nodeName");
				String nodeId = uri.getQueryParameter("nodeId");
				String nodeCode = uri.getQueryParameter("nodeCode");
				if(listener != null)
				{
					listener.success(nodeName, nodeId, nodeCode);
				}
			}
			else
			{
				int returnCode = Integer.parseInt(uri.getQueryParameter("returnCode"));
				String returnMessage = uri.getQueryParameter("returnMessage");
				GetAuthorizationInfoListener listener;
				listener = mGetInfoListener;
				if(listener != null)
				{
					listener.fail(returnCode, returnMessage);
				}
			}
		}
    }
	/**
	 * 发起PCN支付
     */
	public static void toPCNPay(Context context,
								GetPCNPayInfoListener getPayInfoListener,
								String secretKey,
								String host,
								String amount,
								String orderno,
								String subject,
								String body,
								String noticeurl)
	{
		mContext = context;
		mPCNPayInfoListener = getPayInfoListener;
		pcnPayHost = host;
		secretkey = secretKey;
		// These are saved for mHandler, which reads them to build the payment link once the key
		// check succeeds.
		PCNHelper. amount = amount;
		PCNHelper. orderno = orderno;
		PCNHelper. subject = subject;
		PCNHelper. body = body;
		PCNHelper. noticeurl = noticeurl;
		verificationKey(secretKey, 20);
	}

	public static void getPcnPayReturnInfo(Uri uri)
	{
		if (uri != null)
		{

			// Same parsing rules as getAuthorizationInfo, with 6000 marking success.
			int where = Integer.parseInt(uri.getQueryParameter("actionType"));
			if(where == 6000)
			{
				GetPCNPayInfoListener listener;
				listener = mPCNPayInfoListener;
				String Orderno = uri.getQueryParameter("Orderno");
				String OrderPcn = uri.getQueryParameter("OrderPcn");
				if(listener != null)
				{
					listener.getPayInfoSuccess(Orderno, OrderPcn);
				}
			}
			else
			{
				int returnCode = Integer.parseInt(uri.getQueryParameter("returnCode"));
				String returnMessage = uri.getQueryParameter("returnMessage");
				GetPCNPayInfoListener listener;
				listener = mPCNPayInfoListener;
				if(listener != null)
				{
					listener.getPayInfoFail(returnCode, returnMessage);
				}
			}
		}
	}

	private static boolean isApplicationAvilible(Context context, String appPackageName){
		PackageManager pm = context.getPackageManager();
		// Scans the installed packages, fetched with no extra flags, and compares names; a null
		// list counts as not installed.
		List<PackageInfo> pinfo = pm.getInstalledPackages(0);
		if(pinfo != null){
			for(int i = 0; i < pinfo.size(); i++){
				String pn = pinfo.get(i).packageName;
				if(appPackageName.equals(pn)){
					return true;
				}
			}
		}
		return false;
	}

}
