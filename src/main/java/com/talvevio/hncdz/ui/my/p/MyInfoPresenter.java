/*
 * Presenter for the profile edit screen, working through the DataManager's app service.
 * getUserInfo and modify each store the returned user in both DataManager and RxUser, switch push
 * for the returned user id, and then notify the view. uploadImage builds one multipart form from
 * the local photos whose files exist and uploads it. It then zips the server's list of file ids
 * with the photos that were sent, producing TPhotoInfo items for the view. Every request's
 * disposable is handed to addSubscribe.
 */
package com.talvevio.hncdz.ui.my.p;

import android.text.TextUtils;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.FileUUID;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.UserInfoBean;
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

public class MyInfoPresenter extends RxPresenter<MyInfoContract.View> implements MyInfoContract.Presenter {

    private DataManager mDataManager;
    private RxUser mRxUser;

    @Inject
    public MyInfoPresenter(DataManager dataManager, RxUser mrxuser) {
        this.mDataManager = dataManager;
        this.mRxUser = mrxuser;
    }

    @Override
    public void getUserInfo(String id) {
        addSubscribe(mDataManager.getAppService().getUserInfo(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean result) {
                        // The store and the RxUser holder are both updated, with the bean's verify
                        // value, before the view is called, so both hold the fresh user by the
                        // time getUserInfoSuccess runs.
                        mDataManager.setUserInfo(result, result.getVerify() );
                        mRxUser.setUserInfoBean(result, result.getVerify());
                        // Push is switched with the id taken from the reply, not with the id
                        // argument that was requested.
                        DataManager.switchPush(mView.getTContext(), result.getId() );
                        mView.getUserInfoSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }


    @Override
    public void modify(String id, String headImg, String name, String birthday) {

        addSubscribe(mDataManager.getAppService().modify(id, headImg, name, birthday)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onSuccess(UserInfoBean result) {
                        // The reply to modify is a full UserInfoBean, so it is stored exactly as a
                        // fresh fetch would be.
                        mDataManager.setUserInfo(result, result.getVerify() );
                        mRxUser.setUserInfoBean(result, result.getVerify());
                        DataManager.switchPush(mView.getTContext(), result.getId() );
                        mView.modifySuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));


    }

    @Override
    public void uploadImage(List<PhotoBean> photoBeanList) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        List<PhotoBean> sentList = new ArrayList<>();

        for (int i = 0; i < photoBeanList.size(); i++) {
            PhotoBean photoBean = photoBeanList.get(i);

            // The compressed file is preferred, and the original path is used when no compressed
            // path is set.
            String path = photoBean.getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = photoBean.getOriginalPath();
            }

            File file = new File(path);

            // Missing files are skipped silently, so the returned ids are later matched against
            // sentList, not photoBeanList.
            if (!file.exists()) {
                continue;
            }

            String fileName = file.getName();

            // Only the last 80 characters are kept, which preserves the extension: a 95-character
            // name loses its first 15 characters.
            if (fileName.length() > 80) {
                fileName = fileName.substring(fileName.length() - 80);
            }

            // The part name uses the index in photoBeanList, so a skipped file leaves a gap: with
            // photo 1 missing, the parts are addPoto0 and addPoto2.
            builder.addFormDataPart("addPoto" + i, fileName, RequestBody.create(MediaType.parse("image/*"), file));
            sentList.add(photoBean);
        }

        // With no file left to send there is nothing to upload: the view gets null, as on failure.
        if (sentList.isEmpty()) {
            mView.uploadImageListCallBack(null);
            return;
        }
        RequestBody requestBody = builder.build();

        // The upload reply is reduced to its list of file ids. Because local emits only once, zip
        // pairs only the first reply.
        Flowable<List<String>> check = mDataManager.getAppService().upload(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .flatMap(new Function<FileUUID, Flowable<List<String>>>() {
                    @Override
                    public Flowable<List<String>> apply(FileUUID fileUUID) throws Exception {
                        return Flowable.just(fileUUID.getFileIdList() );
                    }
                });


        // Wrapping the list of sent photos in just makes zip emit once, as soon as the upload replies.
        Flowable<List<PhotoBean>> local = Flowable.just(sentList);


        // pair each local photo with the uuid returned by the server, by position
        addSubscribe(Flowable.zip(local, check, new BiFunction<List<PhotoBean>, List<String>, List<TPhotoInfo>>() {
            @Override
            public List<TPhotoInfo> apply(List<PhotoBean> sentPhotos, List<String> uuids) throws Exception {
                List<TPhotoInfo> pothos = new ArrayList<>();

                // Ids are paired with the photos that were sent, only when the counts match;
                // otherwise the view gets an empty list.
                if(sentPhotos.size() == uuids.size()){
                    // Ids are assigned by index, so the i-th id is taken to belong to the i-th
                    // sent photo: with three photos and ids a, b, c, the second photo gets b.
                    for(int i=0;i<sentPhotos.size();i++){
                        TPhotoInfo photoInfo = new TPhotoInfo();
                        photoInfo.setCompressPath(sentPhotos.get(i).getCompressPath());
                        photoInfo.setOriginalPath(sentPhotos.get(i).getOriginalPath());
                        photoInfo.setUuid(uuids.get(i));
                        pothos.add(photoInfo);
                    }
                }

                return pothos;
            }
        }).subscribeWith(new CommonSubscriber<List<TPhotoInfo>>(mView) {
                    @Override
                    public void onSuccess(List<TPhotoInfo> photoInfoList) {
                        mView.uploadImageListCallBack(photoInfoList);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {

                        // The view is given null before the shared error handling runs, so the
                        // view receives its upload callback on failure as well.
                        mView.uploadImageListCallBack(null);

                        super.onError(originalThrowable);
                    }
                }));

    }

}
