/*
 * Loads images into ImageViews through Glide, preferring a drawable bundled with the app over a
 * network fetch. Both setImageView overloads first reduce the string to a resource name with
 * getStripResource and look that name up as a drawable in the application context. They load the
 * drawable if it is found, and otherwise load the string itself only when it starts with http.
 * setImageViewUri loads any Uri directly, getDrawables loads every drawable on a background
 * thread, and drawableToBitmap renders a Drawable into a new Bitmap.
 */
package com.elvitec.note.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvitec.note.MainApplication;
import com.elvitec.note.R;

import java.lang.reflect.Field;

/**
 * 图片加载工具类
 */
public class LoadImageUtil {
    private static final String TAG = "LoadImageUtil";
    private static final String HTTP = "http";
    private static final String PNG = ".png";
    private static final String DRAWABLE = "drawable/";

    public LoadImageUtil() {
    }

    /**
     * 设置带有圆角属性的图片
     */
    public static void setImageView(Context context, String url, ImageView view, int radius) {
        String resourceName = getStripResource(url);

        Context packageContext = MainApplication.getContext();

        // CenterCrop runs before RoundedCorners, so the corners are rounded on the image already
        // cropped to fill the view.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(radius));

        // getIdentifier returns 0 when no drawable of that name exists, which the branch below
        // tests; when neither branch applies, no request is made and the view keeps what it showed
        // before.
        int localResourceId = packageContext.getResources().getIdentifier(DRAWABLE + resourceName, null, packageContext.getPackageName());

        // 判断是否是当前应用内的 drawable
        if (localResourceId != 0) {
            Glide.with(context).load(localResourceId).apply(options).into(view);
        } else if (url.startsWith(HTTP)) {
            //如果是http开头的才是网络图片
            Glide.with(context).load(url).apply(options).into(view);
        }
    }

    /**
     * 设置一般图片
     */
    public static void setImageView(Context context, String url, ImageView view) {
        // Same lookup as the rounded overload, but the image is loaded without any transformation.
        String resourceName = getStripResource(url);

        Context packageContext = MainApplication.getContext();

        int localResourceId = packageContext.getResources().getIdentifier(DRAWABLE + resourceName, null, packageContext.getPackageName());

        // 判断是否是当前应用内的 drawable
        if (localResourceId != 0) {
            Glide.with(context).load(localResourceId).into(view);
        } else if (url.startsWith(HTTP)) {
            //如果是http开头的才是网络图片
            Glide.with(context).load(url).into(view);
        }
    }

    /**
     * 通过 {@link Uri} 设置带有圆角属性的图片
     */
    public static void setImageViewUri(Context context, Uri url, ImageView view, int radius) {
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius));

        // Unlike the string overloads, no local drawable lookup is done; Glide resolves the Uri
        // itself.
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * 预加载所有 drawable 资源
     */
    public static void getDrawables() {
        // The method returns at once, and nothing reports when the loop has finished.
        new Thread(() -> {
            // 避免特别卡主线程, 所以在工作线程中获取所有可用资源
            Field[] fields = R.drawable.class.getFields();
            // Reflection over the generated R.drawable fields gives every drawable id;
            // field.getInt(null) reads each static constant, and any field that fails to read or
            // load is skipped.
            for (Field field : fields) {
                try {
                    // The returned Drawable is discarded; the call is made only to load each
                    // resource.
                    AppCompatResources.getDrawable(MainApplication.getContext(), field.getInt(null));
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    /**
     * Drawable -> Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable needs a positive intrinsic width and height, since createBitmap rejects
        // sizes of zero or less.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Opaque drawables get RGB_565 with no alpha channel; translucent or transparent ones keep
        // ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(
                width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565
        );
        Canvas canvas = new Canvas(bitmap);
        // Bounds equal to the bitmap size make draw fill the whole canvas.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 对资源路径进行处理
     * <p>
     * 若为 http 地址, 取最后一段路径作为资源名
     * <p>
     * 若资源名为 bbb.png, 则去掉它的后缀
     */
    private static String getStripResource(String url) {
        if (url.startsWith(HTTP)) {
            url = url.split("/")[url.split("/").length - 1];
        }

        if (url.endsWith(PNG)) {
            // Keeps everything before the first dot, so "a.b.png" becomes "a", not "a.b".
            url = url.split("\\.")[0];
        }

        // Lowercased to match Android resource names, which are lowercase.
        return url.toLowerCase();
    }
}
