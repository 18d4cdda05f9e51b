/*
 * Receives photo-taking results: success, failure with a file name, or cancel.
 */
package com.m2.widget.takephoto;

import java.util.List;

public interface ITakePhotoListener {
	//成功
	void takeSuccess(List<PhotoBean> photosData);
	//失败
	void takeFail(List<PhotoBean> photosData,String fileName);
	//取消
	void takeCancel();
}
