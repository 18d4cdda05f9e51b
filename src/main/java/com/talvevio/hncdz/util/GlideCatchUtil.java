/*
 * Clears and measures Glide's image caches, always using the application context from
 * App.getInstance(). clearImageAllCache empties the memory cache on the main thread, then empties
 * the disk cache and the files in Glide's photo cache folder on a worker thread. getFolderSize
 * sums the file lengths under that same folder, so both methods work on the directory returned by
 * Glide.getPhotoCacheDir. Callers reach both methods through the singleton, which is created on
 * first use.
 */
package com.talvevio.hncdz.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.talvevio.hncdz.base.App;

import java.io.File;

/**
 * Glide 图片缓存：清除和计算大小
 */
public class GlideCatchUtil {

    private static GlideCatchUtil instance;

    /**
     * Synchronized so that two threads calling at once cannot both see null and each create an
     * instance.
     */
    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    /**
     * Clears the memory cache on the main thread and the disk cache on a worker thread, which it
     * waits for (up to 5 s), so getFolderSize() reflects the result at once.
     */
    public void clearImageAllCache() {
        final Context context = App.getInstance();
        // Glide's clearMemory must run on the main thread. A call from any other thread posts it
        // there instead, so the method may return before the memory cache is empty.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearMemory();
                }
            });
        }
        // Glide refuses clearDiskCache on the main thread, so this runs on its own thread even
        // when the caller is already on the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.get(context).clearDiskCache();
                } catch (Exception e) {
                    MLog.e(e);
                }
                // This runs even when clearDiskCache threw, and removes whatever files remain; the
                // cache folder itself is kept.
                deleteContents(Glide.getPhotoCacheDir(context));
            }
        });
        thread.start();
        try {
            thread.join(5000);
        } catch (InterruptedException e) {
            // join clears the interrupt flag when it throws, so the flag is set again for the
            // caller to see.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Bytes held in Glide's disk cache folder.
     */
    public long getFolderSize() {
        return getFolderSize(Glide.getPhotoCacheDir(App.getInstance()));
    }

    /**
     * A missing path counts as 0 and a plain file counts as its length. A directory counts as the
     * sum of its children, and one whose listFiles returns null counts as 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // A subdirectory is emptied first, because File.delete does not remove a directory
            // that still has entries.
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
