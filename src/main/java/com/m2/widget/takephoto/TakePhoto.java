/*
 * Starts the system image picker and, when its result comes back, copies the chosen content into a
 * new cache file and hands it to the listener. Both calls share REQUEST_PICK_IMAGE, because
 * onActivityResult ignores every other request code. For a matching result the listener gets
 * exactly one of takeCancel, takeFail or takeSuccess.
 */
package com.m2.widget.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks one image from the gallery and reports it to an ITakePhotoListener as a file in the
 * cache, so an upload reads a plain file.
 */
public final class TakePhoto {
    public static final int REQUEST_PICK_IMAGE = 1001;

    private TakePhoto() {
    }

    public static void pickFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Call from onActivityResult; other request codes are ignored.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                        ITakePhotoListener listener) {
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        // A refused pick, or a result without a content Uri, counts as a cancel, not a failure.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            listener.takeCancel();
            return;
        }
        Uri uri = data.getData();
        // The millisecond timestamp gives each pick its own file name.
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // Any read or write error ends here, including a null stream from openInputStream,
            // which makes in.read throw.
            listener.takeFail(null, file.getName());
            return;
        }
        List<PhotoBean> photos = new ArrayList<>();
        // Both paths point at the same copy; no compression happens here.
        photos.add(new PhotoBean(file.getAbsolutePath(), file.getAbsolutePath()));
        listener.takeSuccess(photos);
    }
}
