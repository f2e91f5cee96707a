package com.elvitec.note.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * Longest side, in pixels, of the bitmaps getSmallBitmap decodes.
     */
    private static final int SMALL_SIZE = 1280;

    /**
     * A colour derived from the text's hash, so the same text always gets the same colour.
     */
    public static int stringToColor(String text) {
        int hash = text.hashCode();
        return Color.rgb((hash >> 16) & 0xFF, (hash >> 8) & 0xFF, hash & 0xFF);
    }

    /**
     * A plain drawable of the colour with corners rounded by radius dp.
     */
    public static Drawable getCornerColor(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(Dimension.dp2px(radius));
        return drawable;
    }

    /**
     * Decodes the image file, subsampled so that its longest side is near SMALL_SIZE.
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= SMALL_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The rotation in degrees recorded in the image's EXIF data; 0 when none or unreadable.
     */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (degree == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Saves the bitmap as a PNG named name in the external cache folder "dearxy" and returns its
     * FileProvider URI; null when it cannot be written.
     */
    public static Uri bitmap2Uri(Context context, Bitmap bitmap, String name) {
        File dir = new File(context.getExternalCacheDir(), "dearxy");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * The centred square of the bitmap.
     */
    public static Bitmap cropBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }
}
