/*
 * Starts an Alipay payment off the calling thread and turns the SDK's result map into a success or
 * failure callback. pay() runs PayTask.payV2 on a new thread and posts the map as a what=0 Message
 * to the handler. The handler reads the status and calls whichever PayCallback is set on the
 * shared instance at that moment. Each step is also appended to a static buffer that getDebugLog()
 * returns.
 */
package com.beldemex.gangqin.utils.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

public class AliPayHelper {
	private static AliPayHelper instance;
	private PayCallback callback;
	private static final StringBuilder debugLog = new StringBuilder();

	public static interface PayCallback {
		public void onPaySuccess();

		public void onPayFailure();
	}

	IWXAPI wxApi = null;

	public static AliPayHelper getInstance() {
		if (instance == null) {
			instance = new AliPayHelper();
		}
		return instance;
	}

	public void setCallback(PayCallback callback) {
		this.callback = callback;
	}

	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * creates the helper; results are handled there, not on the pay thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				String result = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				logDebug("pay result parsed: resultStatus=" + resultStatus
						+ ", memo=" + payResult.getMemo() + ", result="
						+ result);
				Log.i("msp", "hello2" + result);

				// Only the exact status string "9000" counts as success; any other value,
				// including null, goes to onPayFailure, and with no callback set the result is
				// dropped.
				if (TextUtils.equals(resultStatus, "9000")) {
					if (callback != null) {
						callback.onPaySuccess();
					}
				} else {
					if (callback != null) {
						callback.onPayFailure();
					}
				}
				break;
			default:
				break;
			}
		}
	};

	private static synchronized void appendDebugLog(String line) {
		String s = System.currentTimeMillis() + "  " + line;
		debugLog.append(s).append('\n');
		Log.i("AliPayDebug", line);
	}

	public static void logDebug(String msg) {
		appendDebugLog(msg);
	}

	public static synchronized String getDebugLog() {
		return debugLog.toString();
	}

	public void pay(Activity activity, String payInfo) {
		appendDebugLog("AliPay requested: activity=" + activity.getClass().getSimpleName()
				+ ", orderInfoLength=" + (payInfo == null ? 0 : payInfo.length())
				+ ", thread=" + Thread.currentThread().getName());
		final Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				try {
					logDebug("payV2 start: thread=" + Thread.currentThread().getName());
					PayTask alipay = new PayTask(activity);
					Map<String, String> result = alipay.payV2(payInfo, true);
					logDebug("payV2 returned: " + String.valueOf(result));

					Message msg = new Message();
					msg.what = 0;
					msg.obj = result;
					handler.sendMessage(msg);
				} catch (Throwable t) {
                    // If payV2 throws, only the log records it: no Message is sent, so neither
                    // callback fires.
                    logDebug("payV2 threw an exception: " + Log.getStackTraceString(t));
				}
			}
		};

		// 在子线程中发起支付，结果通过 handler 回到主线程
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
}
