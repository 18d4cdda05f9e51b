/*
 * Profile screen. It loads the user's info using the injected RxUser's id and fills in the avatar,
 * nickname and birthday. Changes are sent through presenter.modify. Tapping the avatar opens the
 * TakePhoto gallery picker. Its result comes back through onActivityResult into takeSuccess, which
 * previews the file and uploads it. uploadImageListCallBack then calls modify with the returned
 * uuid and the current nickname and birthday. Each successful modify refills the fields from the
 * returned info and posts a BusEvent with code 3.
 */
package com.talvevio.hncdz.ui.my.v;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.model.http.ImageLoader;
import com.talvevio.hncdz.ui.my.p.MyInfoContract;
import com.talvevio.hncdz.ui.my.p.MyInfoPresenter;
import com.talvevio.hncdz.util.MLog;
import com.talvevio.hncdz.util.URLUtils;
import com.talvevio.hncdz.widget.CircleImageView;
import com.talvevio.hncdz.widget.HeadCustomeView;
import com.talvevio.hncdz.widget.takephoto.TPhotoInfo;
import com.talvevio.hncdz.widget.toast.ToastUtils;
import com.m2.widget.takephoto.ITakePhotoListener;
import com.m2.widget.takephoto.PhotoBean;
import com.m2.widget.takephoto.TakePhoto;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息：头像、昵称、生日
 */
public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoContract.View, ITakePhotoListener {

    /**
     * Filled in by MyInfoActivity_MembersInjector. Its id is sent with every getUserInfo and
     * modify call.
     */
    @Inject
    RxUser mRxUser;

    HeadCustomeView mHeadview;
    CircleImageView mHeadImg;
    EditText mNicknameEdt;
    TextView mBirthdayTv;
    Button mSaveBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview = (HeadCustomeView) findViewById(R.id.headview);
        mHeadImg = (CircleImageView) findViewById(R.id.info_head_img);
        mNicknameEdt = (EditText) findViewById(R.id.info_nickname_edt);
        mBirthdayTv = (TextView) findViewById(R.id.info_birthday_tv);
        mSaveBtn = (Button) findViewById(R.id.info_save_btn);

        mHeadview.setTitle("个人信息");
        mHeadview.closeAct(this);

        mHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakePhoto.pickFromGallery(MyInfoActivity.this);
            }
        });
        mBirthdayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        mSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // The fields stay empty until getUserInfoSuccess fills them.
        mPresenter.getUserInfo(mRxUser.getId());
    }

    /**
     * Saves nickname and birthday; the avatar is not sent again (it went with its own modify).
     */
    private void save() {
        String nickName = mNicknameEdt.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showLongToast(this, "请输入昵称");
            return;
        }
        // A null avatar uuid leaves the avatar out, and a blank birthday is sent as null. A blank
        // nickname is refused above, so this call never gets one.
        mPresenter.modify(mRxUser.getId(), null, nickName, getBirthday());
    }

    private String getBirthday() {
        String birthday = mBirthdayTv.getText().toString().trim();
        return TextUtils.isEmpty(birthday) ? null : birthday;
    }

    /**
     * Unlike save, this turns a blank nickname into null instead of refusing it. The avatar path
     * uses it, so uploading an avatar can send a null nickname.
     */
    private String getNickName() {
        String nickName = mNicknameEdt.getText().toString().trim();
        return TextUtils.isEmpty(nickName) ? null : nickName;
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Starts at the shown birthday (yyyy-MM-dd) when there is one.
        String birthday = getBirthday();
        // The picker opens on the shown date. For example, "1990-05-20" sets the calendar to
        // (1990, 4, 20), because Calendar months start at 0. Malformed text, such as too few parts
        // or non-digits, throws. The error is logged and the picker opens on today.
        if (birthday != null) {
            try {
                String[] parts = birthday.split("-");
                calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            } catch (Exception e) {
                MLog.e(e);
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Adds 1 to turn the 0-based month back into a 1-based one and zero-pads the
                // parts. For example, (1990, 4, 3) becomes "1990-05-03", the same form
                // showDatePicker parses. A fixed locale keeps the digits ASCII.
                mBirthdayTv.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes this activity as the listener, which makes takeSuccess, takeFail and takeCancel
        // the handlers of the pick result.
        TakePhoto.onActivityResult(this, requestCode, resultCode, data, this);
    }

    @Override
    public void takeSuccess(List<PhotoBean> photosData) {
        if (photosData == null || photosData.isEmpty()) {
            return;
        }
        // Only the first photo is previewed, using the compressed path if there is one and the
        // original path otherwise. uploadImage still receives the whole list.
        String path = photosData.get(0).getCompressPath();
        if (TextUtils.isEmpty(path)) {
            path = photosData.get(0).getOriginalPath();
        }
        showLocalHead(path);
        mPresenter.uploadImage(photosData);
    }

    /**
     * Shows the picked file at once, scaled down to about the avatar's size.
     */
    private void showLocalHead(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the width and height. The loop doubles the sample while
            // both sides, divided by twice the sample, stay at least 200. For a 4000x3000 file:
            // the sample goes 1, 2, 4, 8, then stops because 3000/16 = 187. The image is decoded
            // at about 500x375. If the file cannot be read, the bounds stay negative, the sample
            // stays 1, the decode returns null, and nothing is shown.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= 200 && options.outHeight / (sample * 2) >= 200) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                mHeadImg.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            MLog.e(e);
        }
    }

    @Override
    public void takeFail(List<PhotoBean> photosData, String fileName) {
        ToastUtils.showLongToast(this, "图片获取失败");
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(userInfoBean.getHeadImgUrl())) {
            ImageLoader.load(this, URLUtils.getURL(userInfoBean.getHeadImgUrl()), mHeadImg);
        }
        // A null nickname shows as empty, and the cursor is placed at the end of the text.
        mNicknameEdt.setText(userInfoBean.getNickName() == null ? "" : userInfoBean.getNickName());
        mNicknameEdt.setSelection(mNicknameEdt.getText().length());
        mBirthdayTv.setText(userInfoBean.getBirthday() == null ? "" : userInfoBean.getBirthday());
    }

    @Override
    public void modifySuccess(UserInfoBean userInfoBean) {
        ToastUtils.showLongToast(this, "修改成功");
        // Refills the screen from the returned info. If that info is null, the fields keep what
        // the user typed.
        getUserInfoSuccess(userInfoBean);
        // The profile screens reload on 3.
        EventBus.getDefault().post(new BusEvent(3, new Bundle()));
    }

    /**
     * null: the upload failed; an empty list: the server's ids did not match the photos.
     */
    @Override
    public void uploadImageListCallBack(List<TPhotoInfo> list) {
        // Only the first entry's uuid is used, and a blank uuid also counts as a failed upload.
        if (list == null || list.isEmpty() || TextUtils.isEmpty(list.get(0).getUuid())) {
            ToastUtils.showLongToast(this, "头像上传失败");
            return;
        }
        // This second request is the one that actually sets the avatar. The current nickname and
        // birthday are sent with it, each as null when blank.
        mPresenter.modify(mRxUser.getId(), list.get(0).getUuid(), getNickName(), getBirthday());
    }
}
