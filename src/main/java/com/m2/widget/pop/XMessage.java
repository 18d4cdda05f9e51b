/*
 * Static shortcuts that build an XMessageConfirm popup and show it at once. Each overload only
 * picks the constructor and arguments: the ones with a title use the title-taking constructor, and
 * alert variants pass Type_ALERT while confirm variants pass Type_CONFIRM.
 */
package com.m2.widget.pop;

import android.content.Context;

public class XMessage {
	
	/**
	 * Any exception while building or showing is caught and dropped, so on failure nothing appears
	 * and the caller gets no signal.
	 */
	public static void confirm(Context context,String msg,String leftText,XCallbackListener leftBtnClickListener,String rightText,XCallbackListener rightBtnClickListener){
		try {
			XMessageConfirm xMessageConfirm = new XMessageConfirm(context, msg, leftText,leftBtnClickListener,rightText, rightBtnClickListener , XMessageConfirm.Type_CONFIRM); 
			xMessageConfirm.show();
		} catch (Exception e) {}
	}
	public static void confirm(Context context,String title,String msg,String leftText,XCallbackListener leftBtnClickListener,String rightText,XCallbackListener rightBtnClickListener){
		try {
			XMessageConfirm xMessageConfirm = new XMessageConfirm(context, title, msg, leftText,leftBtnClickListener,rightText, rightBtnClickListener , XMessageConfirm.Type_CONFIRM); 
			xMessageConfirm.show();
		} catch (Exception e) {}
	}
	/**
	 * Left text and listener are null but the type is still Type_CONFIRM, so the left button still
	 * appears with its layout text and a click on it only hides the popup.
	 */
	public static void confirm(Context context,String msg,String rightText,XCallbackListener rightBtnClickListener){
		try {
			XMessageConfirm xMessageConfirm = new XMessageConfirm(context, msg, null, null,rightText, rightBtnClickListener , XMessageConfirm.Type_CONFIRM); 
			xMessageConfirm.show();
		} catch (Exception e) {}
	}
	public static void confirm(Context context,String title,String msg,String rightText,XCallbackListener rightBtnClickListener){
		try {
			XMessageConfirm xMessageConfirm = new XMessageConfirm(context, title, msg, null, null,rightText, rightBtnClickListener , XMessageConfirm.Type_CONFIRM); 
			xMessageConfirm.show();
		} catch (Exception e) {}
	}
	
	/**
	 * With null right text the single button keeps the layout's label, and with no listener a
	 * click only hides the popup.
	 */
	public static void alert(Context context,String msg){
		try {
			XMessageConfirm xMessageConfirm = new XMessageConfirm(context, msg, null, null, null, null , XMessageConfirm.Type_ALERT); 
			xMessageConfirm.show();
		} catch (Exception e) {}
	}
	public static void alert(Context context,String msg,XCallbackListener rightBtnClickListener){
		try {
			XMessageConfirm xMessageConfirm = new XMessageConfirm(context, msg, null, null,null, rightBtnClickListener , XMessageConfirm.Type_ALERT); 
			xMessageConfirm.show();
		} catch (Exception e) {}
	}
	
}
