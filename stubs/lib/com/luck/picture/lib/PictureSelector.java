// Stand-in for PictureSelector (that library is not served here); only the members the app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a system picker for images (see PictureSelectionModel) and reads its result.
 * <p>
 * The result intent's files are its {@link #EXTRA_RESULT_PATHS} (a String ArrayList of file
 * paths), else its clip data Uris, else its data Uri; content Uris are copied to the cache
 * directory first. A picker (or a test) may also put the request's EXTRA_ENABLE_CROP and
 * EXTRA_COMPRESS in the result; where it does not, the options of the last request apply. No crop
 * or compression is done: with crop asked for, cutPath is the file's path, and with compress
 * asked for, compressPath is the file's path.
 */
public final class PictureSelector {

    public static final String EXTRA_RESULT_PATHS = "picture.result_paths";
    public static final String EXTRA_MAX_SELECT_NUM = "picture.max_select_num";
    public static final String EXTRA_COMPRESS = "picture.compress";
    public static final String EXTRA_ENABLE_CROP = "picture.enable_crop";
    public static final String EXTRA_ROTATE_ENABLED = "picture.rotate_enabled";
    public static final String EXTRA_ASPECT_RATIO_X = "picture.aspect_ratio_x";
    public static final String EXTRA_ASPECT_RATIO_Y = "picture.aspect_ratio_y";

    private static Context sAppContext;
    private static Intent sLastRequest = new Intent();

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sAppContext = (activity != null ? activity : fragment.getContext()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /**
     * Only images are offered, whatever the type.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    void startForResult(Intent intent, int requestCode) {
        sLastRequest = new Intent(intent);
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        boolean crop = data.getBooleanExtra(EXTRA_ENABLE_CROP, sLastRequest.getBooleanExtra(EXTRA_ENABLE_CROP, false));
        boolean compress = data.getBooleanExtra(EXTRA_COMPRESS, sLastRequest.getBooleanExtra(EXTRA_COMPRESS, false));

        List<String> paths = new ArrayList<>();
        ArrayList<String> extraPaths = data.getStringArrayListExtra(EXTRA_RESULT_PATHS);
        ClipData clipData = data.getClipData();
        if (extraPaths != null) {
            paths.addAll(extraPaths);
        } else if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                addPath(paths, clipData.getItemAt(i).getUri());
            }
        } else {
            addPath(paths, data.getData());
        }
        for (String path : paths) {
            result.add(new LocalMedia(path, crop ? path : null, compress ? path : null));
        }
        return result;
    }

    private static void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        File file = new File(sAppContext.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + paths.size());
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            paths.add(file.getAbsolutePath());
        } catch (IOException e) {
            Log.e("PictureSelector", "cannot read " + uri, e);
        }
    }
}
