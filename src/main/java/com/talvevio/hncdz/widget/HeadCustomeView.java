/*
 * Reusable header bar that inflates one shared layout into this RelativeLayout and caches its
 * child views. Both constructors do the inflation, and the public setters then change visibility,
 * text, background images and click listeners on those cached children. Back handling either
 * finishes a given Activity by default or delegates to a listener from the caller. Each setter
 * changes only the children it touches, so callers combine several of them after construction to
 * build the header they need.
 */
package com.talvevio.hncdz.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvevio.hncdz.R;

/**
 * 自定义头布局
 */
public class HeadCustomeView extends RelativeLayout {


    private TextView mTitleHead;
    private TextView mRightText;
    private RelativeLayout mHeadviewRL;
    private LayoutInflater mLayoutInflater;
    private LinearLayout mBackL;
    private ImageView mLeftHeadImg;
    private ImageView mRightHeadImg;
    private ImageView mLeftRightHeadImg;


    public HeadCustomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public HeadCustomeView(Context context) {
        super(context);
        initView();
    }

    /**
     * 初始化布局控件
     */
    private void initView() {
        // Passing this as root attaches the inflated layout to this view, so the returned view is
        // the header itself and the lookups below search its children; every setter depends on
        // these fields being filled here.
        mLayoutInflater = LayoutInflater.from(getContext());
        View view = mLayoutInflater.inflate(R.layout.custome_headview, this);
        mTitleHead = (TextView) view.findViewById(R.id.titleHead);
        mRightText = (TextView) view.findViewById(R.id.right_txt);
        mBackL = (LinearLayout) view.findViewById(R.id.back_l);
        mLeftHeadImg = (ImageView) view.findViewById(R.id.leftHeadImg);
        mHeadviewRL = (RelativeLayout) view.findViewById(R.id.headviewRL);
        mRightHeadImg = (ImageView) view.findViewById(R.id.rightHeadImg);
        mLeftRightHeadImg = (ImageView) view.findViewById(R.id.left_rightHeadImg);
    }

    /**
     * 默认关闭页面
     */
    public void closeAct(final Activity ac) {
        // Shows both the back area and the left icon and makes a tap on either one finish the
        // Activity.
        mBackL.setVisibility(VISIBLE);
        mLeftHeadImg.setVisibility(VISIBLE);
        mBackL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ac.finish();
            }
        });
        mLeftHeadImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ac.finish();
            }
        });
    }


    /**
     * 返回监听
     */
    public void closeAct(final Activity ac, OnClickListener closeV) {
        // Same visibility as the default variant, but both targets call the caller's listener
        // instead of finishing the Activity.
        mLeftHeadImg.setVisibility(VISIBLE);
        mBackL.setVisibility(VISIBLE);
        mBackL.setOnClickListener(closeV);
        mLeftHeadImg.setOnClickListener(closeV);
    }

    /**
     * 设置右边文字+点击事件，文字为空时隐藏
     */
    public void setRightTxt(String text, OnClickListener rightTextOn) {
        // Null or empty text hides the label, and a null listener leaves any earlier listener in
        // place.
        if (!TextUtils.isEmpty(text)) {
            mRightText.setVisibility(VISIBLE);
            mRightText.setText("" + text);
            if (rightTextOn != null) {
                mRightText.setOnClickListener(rightTextOn);
            }
        } else {
            mRightText.setVisibility(GONE);
        }
    }

    /**
     * 设置左边图片+点击事件
     */

    public void setLeftImgClick(int id, OnClickListener onLeftImgClick) {
        mLeftHeadImg.setVisibility(VISIBLE);
        mBackL.setVisibility(VISIBLE);
        // The drawable goes into the background rather than the image source, and the listener is
        // attached to mBackL only.
        mLeftHeadImg.setBackgroundResource(id);
        mBackL.setOnClickListener(onLeftImgClick);

    }


    public void setRightImgClick(int id, OnClickListener onRightImgClick) {
        mRightHeadImg.setVisibility(VISIBLE);
        // The drawable id sets the background, and passing a null listener removes any earlier
        // listener from this icon.
        mRightHeadImg.setBackgroundResource(id);
        mRightHeadImg.setOnClickListener(onRightImgClick);
    }

    public void setLeftRightImgClick(int id, OnClickListener onRightImgClick) {
        // Same background-and-listener pattern as setRightImgClick, applied to mLeftRightHeadImg.
        mLeftRightHeadImg.setVisibility(VISIBLE);
        mLeftRightHeadImg.setBackgroundResource(id);
        mLeftRightHeadImg.setOnClickListener(onRightImgClick);
    }

    public void setRightImgClick(int type) {
        // Only -1 hides the right icon; any other value, for example 0, shows it with its image
        // and listener unchanged.
        if (type == -1) {
            mRightHeadImg.setVisibility(GONE);
        } else {
            mRightHeadImg.setVisibility(VISIBLE);

        }

    }

    /**
     * @param text 标题
     */
    public void setTitle(String text) {
        // The title is made visible even when the text is empty, and in that case the previous
        // text stays.
        mTitleHead.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            mTitleHead.setText("" + text);
        }

    }

    public void setTitle(String text, String TextColor) {
        mTitleHead.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            mTitleHead.setText("" + text);
            // The color is applied only with non-empty text; a string such as "#FF0000" works,
            // while an unparseable one makes Color.parseColor throw IllegalArgumentException.
            mTitleHead.setTextColor(Color.parseColor(TextColor));
        }

    }

    public void setHeadViewInVisible(boolean isVisible) {
        // true shows the header container, while false uses GONE rather than INVISIBLE, so the
        // container takes no layout space.
        if (isVisible) {
            mHeadviewRL.setVisibility(VISIBLE);
        } else {
            mHeadviewRL.setVisibility(GONE);
        }
    }


}
