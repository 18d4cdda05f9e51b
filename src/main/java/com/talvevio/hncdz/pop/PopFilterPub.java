/*
 * Shows the public-pile filter as a full-width drop-down below an anchor view. The constructor
 * inflates the layout and builds one checkbox per operator. It then fills the controls from the
 * given options, or from the session filter kept in App when none are given. On OK, getOptions
 * reads the controls into a fresh FilterOptionsPub, hands it to the listener and dismisses. Cancel
 * only notifies and dismisses, leaving the options untouched.
 */
package com.talvevio.hncdz.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.bean.FilterOptionsPub;
import com.talvevio.hncdz.model.bean.SystemInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 公共桩筛选弹框：空闲桩、免费停车、24小时、功率段、运营商，可选“保存筛选”。
 * 确定时生成新的 FilterOptionsPub（cnt为选中的条件数）交给回调。
 */
public class PopFilterPub extends PopupWindow {
    private View mAnchor;
    private Activity mActivity;
    private IFiletrPubPop mListener;

    private CheckBox mHasGunCb;
    private CheckBox mFreeParkingCb;
    private CheckBox mAllTimeCb;
    private RadioGroup mKwGroup;
    private LinearLayout mCspContainer;
    private CheckBox mSaveCb;
    /**
     * One box per operator, in the order of the operator list; each box's tag is the operator id.
     */
    private List<CheckBox> mCspBoxes = new ArrayList<>();

    public PopFilterPub(View anchor, Activity activity, IFiletrPubPop listener, FilterOptionsPub current, List<SystemInfoBean.Csp> cspList) {
        // The final true makes the window focusable, so its checkboxes and radio buttons take
        // input.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_filter_pub, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mAnchor = anchor;
        this.mActivity = activity;
        this.mListener = listener;
        setOutsideTouchable(true);
        // A transparent background lets the outside-touch setting take effect, so a tap outside
        // dismisses the window.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Must run before setOptions, which ticks the operator boxes created here.
        initView(cspList);
        // 没有保存的筛选时，显示本次会话的筛选
        if (current == null) {
            current = App.getInstance().getFilterOptionsPub();
        }
        setOptions(current);
    }

    private void initView(List<SystemInfoBean.Csp> cspList) {
        View contentView = getContentView();
        mHasGunCb = (CheckBox) contentView.findViewById(R.id.filter_has_gun);
        mFreeParkingCb = (CheckBox) contentView.findViewById(R.id.filter_free_parking);
        mAllTimeCb = (CheckBox) contentView.findViewById(R.id.filter_all_time);
        mKwGroup = (RadioGroup) contentView.findViewById(R.id.filter_kw_group);
        mCspContainer = (LinearLayout) contentView.findViewById(R.id.filter_csp_container);
        mSaveCb = (CheckBox) contentView.findViewById(R.id.filter_save);
        if (cspList != null) {
            for (SystemInfoBean.Csp csp : cspList) {
                // Null entries are skipped and get no box.
                if (csp == null) {
                    continue;
                }
                CheckBox box = new CheckBox(mActivity);
                box.setText(csp.getName());
                // The id stored here is read back as a String in getOptions and matched against
                // the saved ids in setOptions.
                box.setTag(csp.getId());
                mCspContainer.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mCspBoxes.add(box);
            }
        }
        contentView.findViewById(R.id.filter_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options are built before dismiss(), so they reflect what was on screen.
                FilterOptionsPub options = getOptions();
                if (mListener != null) {
                    mListener.onFilterPubOkClick(options);
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.filter_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onFilterPubCancelClick();
                }
                dismiss();
            }
        });
    }

    private void setOptions(FilterOptionsPub options) {
        // With neither saved nor session options, only the power range is set to unlimited; the
        // checkboxes keep their layout state.
        if (options == null) {
            mKwGroup.check(R.id.filter_kw_0);
            return;
        }
        mHasGunCb.setChecked(options.isHasGun());
        mFreeParkingCb.setChecked(options.isFreeParking());
        mAllTimeCb.setChecked(options.isServiceAllTime());
        mSaveCb.setChecked(options.isSaveOptions());
        // Values 1 to 3 select their range; 0 and any other value fall back to unlimited, so
        // getOptions later writes 0.
        switch (options.getKw()) {
            case 1:
                mKwGroup.check(R.id.filter_kw_1);
                break;
            case 2:
                mKwGroup.check(R.id.filter_kw_2);
                break;
            case 3:
                mKwGroup.check(R.id.filter_kw_3);
                break;
            default:
                mKwGroup.check(R.id.filter_kw_0);
                break;
        }
        // Without an id array every operator box stays unticked. With one, a box is ticked only if
        // its tag equals one of the ids, so ids of operators not listed are ignored.
        if (options.getCpsIds() != null) {
            List<String> ids = Arrays.asList(options.getCpsIds());
            for (CheckBox box : mCspBoxes) {
                box.setChecked(ids.contains(box.getTag()));
            }
        }
    }

    /**
     * 当前选择生成新的筛选条件；cnt = 勾选项数 + 功率段(不限为0) + 选中的运营商数
     */
    private FilterOptionsPub getOptions() {
        FilterOptionsPub options = new FilterOptionsPub();
        // For example, 24-hour ticked, the second range and two operators give cnt = 1 + 1 + 2 =
        // 4; the save option is stored but never counted.
        int cnt = 0;
        options.setHasGun(mHasGunCb.isChecked());
        options.setFreeParking(mFreeParkingCb.isChecked());
        options.setServiceAllTime(mAllTimeCb.isChecked());
        options.setSaveOptions(mSaveCb.isChecked());
        cnt += mHasGunCb.isChecked() ? 1 : 0;
        cnt += mFreeParkingCb.isChecked() ? 1 : 0;
        cnt += mAllTimeCb.isChecked() ? 1 : 0;

        int kw = 0;
        // Any other checked id, such as kw_0 or -1 for no selection, leaves kw at 0.
        int checkedId = mKwGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.filter_kw_1) {
            kw = 1;
        } else if (checkedId == R.id.filter_kw_2) {
            kw = 2;
        } else if (checkedId == R.id.filter_kw_3) {
            kw = 3;
        }
        options.setKw(kw);
        cnt += kw > 0 ? 1 : 0;

        List<String> ids = new ArrayList<>();
        for (CheckBox box : mCspBoxes) {
            if (box.isChecked()) {
                ids.add((String) box.getTag());
            }
        }
        // With no boxes ticked this is an empty array, not null.
        options.setCpsIds(ids.toArray(new String[ids.size()]));
        cnt += ids.size();
        options.setCnt(cnt);
        return options;
    }

    public void show() {
        // Returns without showing if the activity is finishing or there is no anchor to drop
        // below.
        if (mActivity == null || mActivity.isFinishing() || mAnchor == null) {
            return;
        }
        showAsDropDown(mAnchor);
    }

    /**
     * Both callbacks run just before the window is dismissed.
     */
    public interface IFiletrPubPop {
        void onFilterPubOkClick(FilterOptionsPub filterOptionsPub);

        void onFilterPubCancelClick();
    }
}
