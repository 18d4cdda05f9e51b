/*
 * Collects a star rating, free text and gallery photos for one charge and submits them through
 * CommentPresenter. Photos from each gallery pick accumulate in mPhotoList. On submit a zero
 * rating stops early, no photos sends the score at once, and otherwise the photos are uploaded
 * first and the score is sent from uploadImageListCallBack with the returned uuids joined.
 * chargeScoreSuccess then closes the screen.
 */
package com.talvevio.hncdz.ui.charge.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.ui.charge.p.CommentContract;
import com.talvevio.hncdz.ui.charge.p.CommentPresenter;
import com.talvevio.hncdz.util.MLog;
import com.talvevio.hncdz.widget.HeadCustomeView;
import com.talvevio.hncdz.widget.takephoto.TPhotoInfo;
import com.talvevio.hncdz.widget.toast.ToastUtils;
import com.m2.widget.takephoto.ITakePhotoListener;
import com.m2.widget.takephoto.PhotoBean;
import com.m2.widget.takephoto.TakePhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价: score, text and gallery photos for a stopped charge (extra "chargeId").
 */
public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View, ITakePhotoListener {


    HeadCustomeView mHeadview;
    RatingBar mCommentRating;
    EditText mCommentEdt;
    Button mCommentPhotoBtn;
    TextView mCommentPhotoTv;
    Button mCommentSubmitBtn;

    /**
     * Read once from the launching intent and passed unchanged to every chargeScore call; it is
     * null if the caller sent no "chargeId" extra.
     */
    private String chargeId;
    /**
     * Each successful gallery pick appends to this list, and nothing in this class removes
     * entries, so the count only grows while the activity lives.
     */
    private List<PhotoBean> mPhotoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview = (HeadCustomeView) findViewById(R.id.headview);
        mCommentRating = (RatingBar) findViewById(R.id.comment_rating);
        mCommentEdt = (EditText) findViewById(R.id.comment_edt);
        mCommentPhotoBtn = (Button) findViewById(R.id.comment_photo_btn);
        mCommentPhotoTv = (TextView) findViewById(R.id.comment_photo_tv);
        mCommentSubmitBtn = (Button) findViewById(R.id.comment_submit_btn);

        mHeadview.setTitle("评价");
        mHeadview.closeAct(this);
        chargeId = getIntent().getStringExtra("chargeId");
        // The list starts empty, so the label first shows a count of 0.
        showPhotoCount();

        mCommentPhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 相册选图
                TakePhoto.pickFromGallery(CommentActivity.this);
            }
        });
        mCommentSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto receives every result together with this activity as its listener;
        // takeSuccess, takeFail and takeCancel below are the callbacks it reports to.
        TakePhoto.onActivityResult(this, requestCode, resultCode, data, this);
    }

    private void showPhotoCount() {
        mCommentPhotoTv.setText("已选" + mPhotoList.size() + "张图片");
    }

    @Override
    public void takeSuccess(List<PhotoBean> photosData) {
        if (photosData != null) {
            mPhotoList.addAll(photosData);
        }
        showPhotoCount();
    }

    @Override
    public void takeFail(List<PhotoBean> photosData, String fileName) {
        ToastUtils.showLongToast(this, "图片读取失败");
    }

    @Override
    public void takeCancel() {
    }

    private int getScore() {
        // getRating returns a float and the cast truncates, so 3.5 stars sends 3 and any rating
        // below 1 becomes 0, which submit rejects.
        return (int) mCommentRating.getRating();
    }

    private void submit() {
        if (getScore() <= 0) {
            ToastUtils.showLongToast(this, "请评分");
            return;
        }
        if (mPhotoList.isEmpty()) {
            mPresenter.chargeScore(chargeId, getScore(), mCommentEdt.getText().toString(), null);
        } else {
            // The ids of the uploaded photos come back in uploadImageListCallBack.
            mPresenter.uploadImage(new ArrayList<>(mPhotoList));
        }
    }

    @Override
    public void uploadImageListCallBack(List<TPhotoInfo> photoInfoList) {
        // A null list stands for a failed upload; no score is sent, and pressing submit again
        // uploads every photo in mPhotoList once more.
        if (photoInfoList == null) {
            ToastUtils.showLongToast(this, "图片上传失败");
            return;
        }
        // Builds a comma-separated uuid string and skips empty uuids, e.g. uuids "a", "" and "b"
        // give "a,b"; if every uuid is empty the result is "" rather than null.
        StringBuilder uuids = new StringBuilder();
        for (TPhotoInfo info : photoInfoList) {
            if (TextUtils.isEmpty(info.getUuid())) {
                continue;
            }
            if (uuids.length() > 0) {
                uuids.append(",");
            }
            uuids.append(info.getUuid());
        }
        mPresenter.chargeScore(chargeId, getScore(), mCommentEdt.getText().toString(), uuids.toString());
    }

    @Override
    public void chargeScoreSuccess(String s) {
        ToastUtils.showLongToast(this, "评价成功");
        finish();
    }
}
