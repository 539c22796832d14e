/*
 * Static logging calls with empty bodies, so nothing is written, yet callers still build their
 * message strings before each call.
 */
package com.solrinor.log;

// 日志输出已关闭，以下方法均不做任何处理
public class SolrinorLog {

	public static void logDebug(String tag, String msg) {
	}

	public static void logWarning(String tag, String msg) {
	}

	public static void logException(String tag, Exception e) {
	}

	public static void logInfo(String tag, String msg) {
	}

	public static void logVerbose(String tag, String msg) {
	}
}
