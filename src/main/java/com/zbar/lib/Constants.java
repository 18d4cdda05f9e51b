/*
 * Defines distinct integer codes from 10 to 19 for decode results, decode confirm or cancel
 * actions, encode results and camera actions. The comment on each code tells what data travels
 * with it.
 */
package com.zbar.lib;

/**
 * Keep every value unique, so that each number maps back to exactly one case.
 */
public class Constants {

	/**
	 * Data为二维码（条码）数据
	 */
	public static final int DECODE_RESULT_SUCCEEDED = 11;
	
	/**
	 * Data为出错/失败原因
	 */
	public static final int DECODE_RESULT_FAILED = 12;
	
	/**
	 * Data为二维码/条码数据，直接确定
	 */
	public static final int DECODE_ACTION_CONFIRM = 13;
	
	/**
	 * 无Data，确定失败
	 */
	public static final int DECODE_ACTION_CANCLE = 14;
	
	/**
	 * 生成二维码请求成功
	 * Data为Bitmap
	 */
	public static final int ENCODE_RESULT_SUCCEEDED = 15;
	
	/**
	 * 生成二维码请求失败
	 * Data为错误原因
	 */
	public static final int ENCODE_RESULT_FAILED = 16;
	
	/**
	 * 自动聚焦Action
	 */
	public static final int CAMERA_ACTION_AUTO_FOCUS = 17;
	
	/**
	 * 预览Action
	 */
	public static final int CAMERA_ACTION_RESTART_PREVIEW = 18;
	
	/**
	 * 退出Action
	 */
	public static final int CAMERA_ACTION_QUIT = 19;
	
	/**
	 * 解码Action
	 */
	public static final int DECODE = 10;
	
	

}
