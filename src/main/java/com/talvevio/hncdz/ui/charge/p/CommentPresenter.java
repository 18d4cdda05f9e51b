/*
 * Presenter for rating a charge. chargeScore forwards the rating to the app service and passes the
 * reply to the view. uploadImage packs every photo whose file exists into one multipart form. It
 * uploads the form once, then zips the list of sent photos with the returned id list. Each photo
 * is paired by position with its id into a TPhotoInfo. The view always gets exactly one
 * uploadImageListCallBack per uploadImage call, with null on nothing-to-send or error.
 */
package com.talvevio.hncdz.ui.charge.p;

import android.text.TextUtils;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.FileUUID;
import com.talvevio.hncdz.model.http.CommonSubscriber;
import com.talvevio.hncdz.util.RxUtil;
import com.talvevio.hncdz.widget.takephoto.TPhotoInfo;
import com.m2.widget.takephoto.PhotoBean;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommentPresenter extends RxPresenter<CommentContract.View> implements CommentContract.Presenter {

    private DataManager mDataManager;


    @Inject
    public CommentPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Same request as ChargePresenter's rating call, answered through this contract's view.
     */
    @Override
    public void chargeScore(String chargeId, Integer chargeScore, String chargeScoreInfo, String chargeScoreImgUuid) {
        addSubscribe(mDataManager.getAppService().chargeScore(chargeId, chargeScore, chargeScoreInfo, chargeScoreImgUuid)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String t) {
                        mView.chargeScoreSuccess(t);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    /**
     * photoBeanList must be non-null. Photos whose file is missing are skipped rather than failing
     * the whole upload.
     */
    @Override
    public void uploadImage(List<PhotoBean> photoBeanList) {
        MultipartBody.Builder imagesBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Keeps only the photos actually added to the form, in form order, so their positions line
        // up with the returned ids.
        List<PhotoBean> sentList = new ArrayList<>();
        for (int i = 0; i < photoBeanList.size(); i++) {
            PhotoBean photoBean = photoBeanList.get(i);

            // Prefers the compressed copy. The original path is used only when the compressed path
            // is null or empty.
            String path = photoBean.getCompressPath();
            if(TextUtils.isEmpty(path)){
                path = photoBean.getOriginalPath();
            }
            File file = new File(path);
            if (file.exists()) {
                String imgFileName = file.getName();
                // Keeps the last 80 characters. For a 100-character name, substring(20) drops the
                // first 20 and so keeps the extension.
                if (imgFileName.length() > 80) {
                    imgFileName = imgFileName.substring(imgFileName.length() - 80);
                }
                // The part name uses the input index i, not the sent index. If photo 1 is missing,
                // the parts are addPoto0 and addPoto2.
                imagesBuilder.addFormDataPart("addPoto" + i, imgFileName, RequestBody.create(MediaType.parse("image/*"), file));
                sentList.add(photoBean);
            }
        }
        // No request is made when nothing exists on disk; the view is told immediately with null.
        if (sentList.isEmpty()) {
            mView.uploadImageListCallBack(null);
            return;
        }
        RequestBody imagesBody = imagesBuilder.build();

        // The single upload response is reduced to its list of file ids.
        Flowable<List<String>> imgUUIDFlowable = mDataManager.getAppService().upload(imagesBody)
                .compose(RxUtil.rxSchedulerHelper())
                .flatMap(new Function<FileUUID, Flowable<List<String>>>() {
                    @Override
                    public Flowable<List<String>> apply(FileUUID fileUUID) throws Exception {
                        return Flowable.just(fileUUID.getFileIdList());
                    }
                });

        // Emits the sent photos once, so zip yields exactly one result, paired with the one id
        // list.
        Flowable<List<PhotoBean>> photoInfoFlowable = Flowable.just(sentList);

        addSubscribe(Flowable.zip(photoInfoFlowable, imgUUIDFlowable, new BiFunction<List<PhotoBean>, List<String>, List<TPhotoInfo>>() {
            @Override
            public List<TPhotoInfo> apply(List<PhotoBean> sentPhotos, List<String> strings) throws Exception {
                List<TPhotoInfo> tPhotoInfoList = new ArrayList<>();
                // Pairs by position only when counts match. With 3 photos and 2 ids, the result is
                // an empty list rather than a partial one.
                if (sentPhotos.size() == strings.size()) {
                    for (int i = 0; i < sentPhotos.size(); i++) {
                        TPhotoInfo tPhotoInfo = new TPhotoInfo();
                        tPhotoInfo.setCompressPath(sentPhotos.get(i).getCompressPath());
                        tPhotoInfo.setOriginalPath(sentPhotos.get(i).getOriginalPath());
                        tPhotoInfo.setUuid(strings.get(i));

                        tPhotoInfoList.add(tPhotoInfo);
                    }
                }
                return tPhotoInfoList;
            }
        }).subscribeWith(new CommonSubscriber<List<TPhotoInfo>>(mView) {
            @Override
            public void onSuccess(List<TPhotoInfo> t) {
                mView.uploadImageListCallBack(t);
            }

            @Override
            public void onError(Throwable originalThrowable) {
                // The view is told null before the default error handling runs, so a waiting
                // upload state can always be cleared.
                mView.uploadImageListCallBack(null);
                super.onError(originalThrowable);
            }
        }));
    }
}
