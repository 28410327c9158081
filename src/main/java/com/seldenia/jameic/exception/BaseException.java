/*
 * Base checked exception for the app; the four constructors only forward to Exception. It also
 * offers saveErrorLog, which appends a text message to a log file on external storage when asked
 * explicitly.
 */
package com.seldenia.jameic.exception;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 基础的异常类<br>
 * 本类提供了一个将异常处理到文件中写入到SD卡中的方法
 */
public class BaseException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * 构造器
	 */
	public BaseException() {
		super();
	}

	/**
	 * 构造器
	 * 
	 * @param message 异常信息字符串
	 */
	public BaseException(String message) {
		super(message);
	}

	/**
	 * 构造器
	 * 
	 * @param message 异常信息字符串
	 * @param cause 异常堆栈信息
	 */
	public BaseException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * 构造器
	 * 
	 * @param cause 异常堆栈信息
	 */
	public BaseException(Throwable cause) {
		super(cause);
	}

	/**
	 * 将异常信息保存到文件中
	 * 
	 * @param message
	 */
	public void saveErrorLog(final String message) {
		PrintWriter pw = null;
		FileWriter fw = null;
		// Stays empty when external storage is not mounted, and the empty value then skips the
		// write, so nothing is logged in that case.
		String sdcardPath = "";
		try {
			// 如果有SD卡，则保存到SD卡
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				sdcardPath = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/" + "jameicDownlod" + "//" + "log" + "/";
				File dir = new File(sdcardPath);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				sdcardPath = sdcardPath + "errorlog.txt";
			}
			if (!sdcardPath.equals("")) {
				File logFile = new File(sdcardPath);
				if (!logFile.exists()) {
					logFile.createNewFile();
				}

				// The true flag opens the file in append mode, so each call adds to the end of
				// errorlog.txt. No line break is inserted between messages.
				fw = new FileWriter(logFile, true);
				pw = new PrintWriter(fw);
				pw.write(message);
				pw.close();
				fw.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (pw != null){
				pw.close();
			}
			if (fw != null){
				try {
					fw.close();
				} catch (IOException e) {}
			}
		}
	}

}
