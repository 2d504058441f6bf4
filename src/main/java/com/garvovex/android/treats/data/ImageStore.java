package com.garvovex.android.treats.data;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Keeps each treat's picture as a file in the cache, where the file provider can share it.
 */
public class ImageStore {
    static final String DIRECTORY = "images";

    final Context context;

    public ImageStore(Context context) {
        this.context = context;
    }

    File fileFor(int treatId) {
        // One file per treat id, under cacheDir/images. Example: treat 42 is images/treat_42.jpg.
        return new File(new File(context.getCacheDir(), DIRECTORY), "treat_" + treatId + ".jpg");
    }

    /**
     * Null until the treat's picture has been saved.
     */
    public String getImagePath(int treatId) {
        File file = fileFor(treatId);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    public void save(int treatId, Bitmap bitmap) {
        File file = fileFor(treatId);
        // The mkdirs result is not checked, because the directory may already exist.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Timber.e(e, "Error saving image of treat %s", treatId);
            // A partly written file is removed so getImagePath does not report it.
            file.delete();
        }
    }
}
