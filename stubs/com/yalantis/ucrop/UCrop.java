// Stand-in for uCrop: no crop screen; the source image is copied to the destination and handed back as the crop result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        return this;
    }

    public UCrop useSourceImageAspectRatio() {
        return this;
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    /** Delivers the result to fragment.onActivityResult once the caller's turn on the main thread is over. */
    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment) {
        Uri output = copy(context);
        Intent result = new Intent().putExtra(EXTRA_OUTPUT_URI, output);
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, result));
    }

    /** The destination when the image could be copied there, else the source itself. */
    private Uri copy(Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            if (in == null || out == null) return source;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return destination;
        } catch (Exception notCopied) {
            return source;
        }
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Looks of the crop screen, which the stand-in does not have. */
    public static class Options {
        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void useSourceImageAspectRatio() {
        }

        public void setCompressionQuality(int quality) {
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setActiveControlsWidgetColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }

        public void setMaxBitmapSize(int size) {
        }
    }
}
