package com.m2.widget.pop;

/**
 * Contract for a popup that can be shown, hidden and asked whether it is showing.
 */
public interface CanShow {
	//隐藏
	void hide();
	//是否在显示
	boolean isShow();
	//显示
	void show();
}
