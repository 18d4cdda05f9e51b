/*
 * Hosts three tab screens (index, charge, my) inside one activity group and switches among them
 * from a radio group. The charge and my tabs open only for a logged-in user; otherwise the login
 * screen opens with "from" set to "frame". mCheckedId remembers the last tab actually shown, and
 * bus events of type 2, 8 and 14 use it or the charge tab to re-check a button. Back is routed to
 * close(), which first returns to the index tab and then needs a second press within two seconds
 * to exit, tracked in ExitHelp's static flag.
 */
package com.talvevio.hncdz.ui.common.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.ui.account.v.LoginActivity;
import com.talvevio.hncdz.ui.charge.v.ChargeActivity;
import com.talvevio.hncdz.ui.index.v.IndexActivity;
import com.talvevio.hncdz.ui.my.v.MyActivity;
import com.talvevio.hncdz.widget.tab.AMLayout;
import com.talvevio.hncdz.widget.tab.BaseActivityGroup;
import com.talvevio.hncdz.widget.toast.ToastUtils;
import com.m2.utils.ActivityUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrameActivity extends BaseActivityGroup {

    @BindView(R.id.frame_content)
    AMLayout mFrameContent;
    @BindView(R.id.frame_rb_index)
    RadioButton mFrameRbIndex;
    @BindView(R.id.frame_rb_charge)
    RadioButton mFrameRbCharge;
    @BindView(R.id.frame_rb_my)
    RadioButton mFrameRbMy;
    @BindView(R.id.frame_rg_menu)
    RadioGroup mFrameRgMenu;
    /**
     * Last tab that was really shown. It changes only next to a setCurrent call, so a tab click
     * that opens login instead leaves it on the previous tab. It starts at the index tab.
     */
    private int mCheckedId = R.id.frame_rb_index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_frame;
    }

    @Override
    public void initData() {
        setContentLayout(mFrameContent);
        initTab();
    }

    private void initTab() {
        Intent intent;
        // Each tab is registered under its title's string resource id, the same key that
        // setCurrent is given below. CLEAR_TOP with SINGLE_TOP reuses a running instance of the
        // tab activity instead of stacking a new one.
        intent = new Intent(this, IndexActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        addChild(R.string.tab_index, getResources().getString(R.string.tab_index), intent);

        intent = new Intent(this, ChargeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        addChild(R.string.tab_charge, getResources().getString(R.string.tab_charge), intent);

        intent = new Intent(this, MyActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        addChild(R.string.tab_my, getResources().getString(R.string.tab_my), intent);

        mFrameRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.frame_rb_index:
                        mCheckedId = R.id.frame_rb_index;
                        setCurrent(R.string.tab_index);
                        break;
                    case R.id.frame_rb_charge:
                        // When the user is not logged in, the radio group still shows charge as
                        // checked while the shown tab and mCheckedId stay unchanged; a type 2
                        // event later re-checks a button from mCheckedId.
                        if(App.getInstance().isLoggedIn()){
                            mCheckedId = R.id.frame_rb_charge;
                            setCurrent(R.string.tab_charge);
                        }else{
                            Bundle normal = new Bundle();
                            normal.putString("from", "frame");
                            ActivityUtils.getInstance().showActivity(FrameActivity.this, LoginActivity.class, normal);
                        }
                        break;
                    case R.id.frame_rb_my:
                        if(App.getInstance().isLoggedIn()){
                            mCheckedId = R.id.frame_rb_my;
                            // Posts a type 7 event before the my tab is shown.
                            EventBus.getDefault().post(new BusEvent(7, new Bundle()));
                            setCurrent(R.string.tab_my);
                        }else{
                            Bundle normal = new Bundle();
                            normal.putString("from", "frame");
                            ActivityUtils.getInstance().showActivity(FrameActivity.this, LoginActivity.class, normal);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected boolean isEventBusUsed() {
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Evnet(BusEvent event) {
        // Type 2 re-checks a button from mCheckedId: charge goes back to charge and also posts
        // type 16; any other value, including the my tab, checks index. Checking a button that is
        // not yet checked fires the listener above, which switches the shown tab.
        if (event.getType() == 2) {
            if (mCheckedId == R.id.frame_rb_charge) {
                mFrameRbCharge.setChecked(true);
                EventBus.getDefault().post(new BusEvent(16, new Bundle()));
            } else if (mCheckedId == R.id.frame_rb_index) {
                mFrameRbIndex.setChecked(true);
            } else
                mFrameRbIndex.setChecked(true);
        } else if (event.getType() == 8) {
            // Types 8 and 14 both select the charge tab and post type 16. Because selection goes
            // through the listener, the charge tab still opens only for a logged-in user.
            mFrameRbCharge.setChecked(true);
            EventBus.getDefault().post(new BusEvent(16, new Bundle()));
        }
        else if (event.getType() == 14) {
            mFrameRbCharge.setChecked(true);
            EventBus.getDefault().post(new BusEvent(16, new Bundle()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the one that first
        // started the activity.
        setIntent(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Any exception from restoring saved state is swallowed, so the activity continues with
        // its default state instead of crashing.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
        }
    }

    /**
     * A press while another tab is checked only switches back to index. On index, the first press
     * sets the exit flag, shows a toast and clears the flag after 2000 ms on a timer thread. A
     * second press while the flag is still set finishes and ends the process.
     */
    private void close() {
        // If the radio group is not bound, the tab check is skipped and the exit logic runs
        // directly.
        if (mFrameRgMenu != null
                && mFrameRgMenu.getCheckedRadioButtonId() != R.id.frame_rb_index) {
            mFrameRgMenu.check(R.id.frame_rb_index);
            return;
        } else {
            if (!ExitHelp.getExit()) {
                ExitHelp.setExit(true);
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        ExitHelp.setExit(false);
                    }
                };
                ToastUtils.showLongToast(this,"再按一次退出应用");
                // Example: presses at 0 s and 1.5 s exit. Presses at 0 s and 2.5 s show the toast
                // twice, because the flag was cleared in between.
                new Timer().schedule(task, 2000);
            } else {
                finish();
                // System.exit ends the whole process after finish, so other activities and static
                // state such as ExitHelp do not survive.
                System.exit(0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only back is consumed here; other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        } else
            return false;
    }

    /**
     * Back goes to onKeyDown once per press even when a view inside a tab has the focus; otherwise
     * the tab's own screen would take it and finish, and the frame with it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        // Up events and auto-repeats of back are swallowed by the true below and cause no action.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            onKeyDown(event.getKeyCode(), event);
        }
        return true;
    }

    /**
     * Holder for the double-press exit flag. As a static field it is shared by every FrameActivity
     * instance and lasts as long as the process.
     */
    public static class ExitHelp {
        public static boolean isExit = false;

        public static void setExit(boolean Exit) {
            isExit = Exit;
        }

        public static boolean getExit() {
            return isExit;
        }
    }


}
