/*
 * Builds a full-screen popup from the pop_message_show layout with a message, an optional title
 * and one or two buttons, then shows it centred. The type argument picks the layout: Type_ALERT
 * shows only the right button, and any other value shows both buttons and the divider. Each button
 * click hides the popup before calling its XCallbackListener with no arguments. show, hide and
 * isShow all act on the one PopupWindow created at the end of construction.
 */
package com.m2.widget.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.m2.R;

public class XMessageConfirm implements CanShow {
	/**
	 * The constructors compare against this value only, so any type other than Type_ALERT takes
	 * the two-button path.
	 */
	public static int Type_ALERT = 1;//警告
	public static int Type_CONFIRM = 2;//确定
	
	private Context context;
	
	private View view_line;
	private View popview;
	private PopupWindow popwindow;
	
	private TextView comfirm;
	private TextView message_content;
	private TextView text_left;
	private TextView text_right;
	
	/**
	 * The PopupWindow is created last; the click listeners call hide, which needs it, but no click
	 * can arrive before the constructor returns and show is called.
	 */
	public XMessageConfirm(Context context,String title,String msg,String leftText,final XCallbackListener leftBtnClickListener,String rightText,final XCallbackListener rightBtnClickListener,int type) {
		this.context = context;
		//从xml中读取视图
		LayoutInflater flater = LayoutInflater.from(this.context);
		popview = flater.inflate(R.layout.pop_message_show, null);
		//获取该弹框的基本组件
		comfirm = (TextView)popview.findViewById(R.id.comfirm);
		message_content = (TextView)popview.findViewById(R.id.message_content);
		text_right = (TextView)popview.findViewById(R.id.text_right);
		text_left = (TextView)popview.findViewById(R.id.text_left);
		
		view_line = popview.findViewById(R.id.view_line);
		
		// A null or empty title sets the title view to GONE so it takes no space; otherwise the
		// view is made visible and given the title text.
		if (TextUtils.isEmpty(title)) {
			comfirm.setVisibility(View.GONE);
		} else {
			comfirm.setVisibility(View.VISIBLE);
			comfirm.setText(""+title);
		}
		
		//设置文字
		if (!TextUtils.isEmpty(msg)) {
			message_content.setText(msg);//内容
		}
		// Null or empty texts leave whatever the layout defines; for example, alert passes null
		// right text, so the button keeps its layout label.
		if (!TextUtils.isEmpty(leftText)) {
			text_left.setText(leftText);
		}
		if (!TextUtils.isEmpty(rightText)) {
			text_right.setText(rightText);
		}
		
		// Alert mode hides the divider and left button; the right button alone closes the popup,
		// calling the right listener only when one is given.
		if (type == Type_ALERT) {
			//只显示一个按钮
			view_line.setVisibility(View.GONE);
			text_left.setVisibility(View.GONE);
			text_right.setVisibility(View.VISIBLE);
			if (rightBtnClickListener != null) {
				text_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							// hide runs before the callback, so the popup is already closed when
							// the listener runs, and anything the listener throws is caught and
							// dropped.
							hide();
							rightBtnClickListener.call();
						} catch (Exception e) {
						}
					}
				});
			}else{
				text_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							hide();
						} catch (Exception e) {}
					}
				});
			}
		} else {
			//显示两个按钮
			view_line.setVisibility(View.VISIBLE);
			text_left.setVisibility(View.VISIBLE);
			text_right.setVisibility(View.VISIBLE);
			if (leftBtnClickListener != null) {
				text_left.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							hide();
							leftBtnClickListener.call();
						} catch (Exception e) {
						}
					}
				});
			}else{
				text_left.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							hide();
						} catch (Exception e) {}
					}
				});
			}
			// The right listener has no null check here: if it is null, the call throws after hide
			// and the catch absorbs it, so the click just closes the popup.
			text_right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					try {
						hide();
						rightBtnClickListener.call();
					} catch (Exception e) {}
				}
			});
		}
		
		// 创建一个窗口
		popwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The popup fills its parent; the background drawable together with the touchable,
		// outside-touchable and focusable settings lets the window take touch and key events, so
		// for example the back key dismisses it.
		popwindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		popwindow.setTouchable(true);
		popwindow.setOutsideTouchable(true);
		popwindow.setFocusable(true);
		// 添加动画效果
		popwindow.setAnimationStyle(R.style.animationPop01);
		
	}
	/**
	 * Same steps as the title constructor, except the title view is never touched, so it keeps the
	 * visibility and text set in the layout.
	 */
	public XMessageConfirm(Context context,String msg,String leftText,final XCallbackListener leftBtnClickListener,String rightText,final XCallbackListener rightBtnClickListener,int type) {
		this.context = context;
		//从xml中读取视图
		LayoutInflater flater = LayoutInflater.from(this.context);
		popview = flater.inflate(R.layout.pop_message_show, null);
		//获取该弹框的基本组件
		comfirm = (TextView)popview.findViewById(R.id.comfirm);
		message_content = (TextView)popview.findViewById(R.id.message_content);
		text_right = (TextView)popview.findViewById(R.id.text_right);
		text_left = (TextView)popview.findViewById(R.id.text_left);
		view_line = popview.findViewById(R.id.view_line);
		
		//设置文字
		if (!TextUtils.isEmpty(msg)) {
			message_content.setText(msg);//内容
		}
		if (!TextUtils.isEmpty(leftText)) {
			text_left.setText(leftText);
		}
		if (!TextUtils.isEmpty(rightText)) {
			text_right.setText(rightText);
		}
		
		// Button wiring matches the title constructor: one right button for Type_ALERT, otherwise
		// two buttons with the divider.
		if (type == Type_ALERT) {
			//只显示一个按钮
			view_line.setVisibility(View.GONE);
			text_left.setVisibility(View.GONE);
			text_right.setVisibility(View.VISIBLE);
			if (rightBtnClickListener != null) {
				text_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							hide();
							rightBtnClickListener.call();
						} catch (Exception e) {
						}
					}
				});
			}else{
				text_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							hide();
						} catch (Exception e) {}
					}
				});
			}
		} else {
			//显示两个按钮
			view_line.setVisibility(View.VISIBLE);
			text_left.setVisibility(View.VISIBLE);
			text_right.setVisibility(View.VISIBLE);
			if (leftBtnClickListener != null) {
				text_left.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							hide();
							leftBtnClickListener.call();
						} catch (Exception e) {
						}
					}
				});
			}else{
				text_left.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							hide();
						} catch (Exception e) {}
					}
				});
			}
			text_right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					try {
						hide();
						rightBtnClickListener.call();
					} catch (Exception e) {}
				}
			});
		}
		
		// 创建一个窗口
		popwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popwindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		popwindow.setTouchable(true);
		popwindow.setOutsideTouchable(true);
		popwindow.setFocusable(true);
		// 添加动画效果
		popwindow.setAnimationStyle(R.style.animationPop01);
		
	}
	
	
	@Override
	public synchronized void show(){
		popwindow.showAtLocation(popview, Gravity.CENTER, 0, 0);
	}
	@Override
	public void hide() {
		popwindow.dismiss();
	}
	@Override
	public boolean isShow() {
		return popwindow.isShowing();
	}

}
