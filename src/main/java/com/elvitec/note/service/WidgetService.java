/*
 * Keeps the app's home-screen widgets showing the latest note image. updateWidgetRecord first
 * redraws both widget sizes from a PNG cached in the app cache directory. It then, if stored init
 * data allows, asks the server for the last record. It downloads that record's image on a new
 * thread, overwrites the cache and redraws the medium and small widgets. The originUrl field is
 * shared between the download thread and the redraw code and decides whether a tap plays a video
 * or opens the welcome screen. clearCache deletes the PNG and puts both widgets back to the
 * placeholder.
 */
package com.elvitec.note.service;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.king.signature.util.DisplayUtil;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.elvitec.note.MainApplication;
import com.elvitec.note.R;
import com.elvitec.note.bean.ResponseBean;
import com.elvitec.note.bean.apiBean.GetLastNoteBean;
import com.elvitec.note.bean.apiBean.InitCodeBean;
import com.elvitec.note.biz.contant.Constant;
import com.elvitec.note.biz.network.CommonObserver;
import com.elvitec.note.manager.KHAccountManager;
import com.elvitec.note.manager.RetrofitManager;
import com.elvitec.note.ui.playvideo.PlayVideoActivity;
import com.elvitec.note.ui.welcome.WelcomeActivity;
import com.elvitec.note.ui.widget.NoteProviderMedium;
import com.elvitec.note.ui.widget.NoteProviderSmall;
import com.elvitec.note.utils.BitmapUtils;
import com.elvitec.note.utils.CommonSchedulers;
import com.elvitec.note.utils.Dimension;
import com.elvitec.note.utils.LoadImageUtil;
import com.elvitec.note.utils.sp.ListDataSave;
import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetService {


    private static final String TAG = "NoteWidgetService";
    /**
     * Used for preferences, the widget manager, PendingIntents and the cache directory.
     */
    private Context mContext;

    private static final String cacheFileDir = "NoteWidget";
    private static final String cacheFileName = "widget.png";


    /**
     * Set only after a successful record fetch. On a fresh instance it is null, so cache-only
     * redraws show no video badge and open the welcome screen.
     */
    private String originUrl;

    public WidgetService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Without a stored InitCodeBean this returns before even the cached redraw.
     */
    public void updateWidgetRecord() {

        Log.d(TAG, "updateWidgetRecord start fetch");

        ListDataSave save = new ListDataSave(mContext, "start_sp_name");
        InitCodeBean bean = save.getBean("start_sp_key", InitCodeBean.class);
        if (bean == null) {
            Logger.t(TAG).d("initCodeBean is null");
            return;
        }


        // 1.让远端和相应关联的widget展示内容更新
        // 2.让用户的widget更新
        updateByCache();

        // All three conditions must hold for the server call. Otherwise the cached image from the
        // step above is all the user sees.
        if (!bean.initSuccess() || TextUtils.isEmpty(bean.getCode()) || bean.getOtherCode() == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // other_code is sent as a JSON array next to the single code.
        JSONArray jsonArray = new JSONArray(bean.getOtherCode());
        try {
            jsonObject.put("code", bean.getCode());
            jsonObject.put("other_code", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(KHAccountManager.JSON, jsonObject.toString());

        RetrofitManager
                .getInstance()
                .create()
                .getLastRecord(body)
                .compose(CommonSchedulers
                        .io2main())
                .subscribe(new CommonObserver<ResponseBean<GetLastNoteBean>>() {
                    @Override
                    public void onNext(ResponseBean<GetLastNoteBean> baseBean) {

                        int statusCode = baseBean.getCode();
                        Log.d(TAG, "updateWidgetRecord getLastRecord: " + statusCode);
                        if (statusCode == Constant.URL_CODE) {
                            Log.d(TAG, baseBean.toString());
                            // Only a response whose code equals Constant.URL_CODE triggers the
                            // download. Other codes and transport errors leave the cached image in
                            // place.
                            updateWidgetImg(baseBean.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.t(TAG).i("list size: " + e.getMessage());
                    }
                });

    }

    /**
     * The image download in fetchBitmapByUrl is blocking network I/O, so the whole
     * fetch-cache-redraw sequence runs on its own thread.
     */
    private void updateWidgetImg(GetLastNoteBean lastNoteBean) {

        //在新的线程中执行
        new Thread() {
            @Override
            public void run() {
                super.run();

                if (lastNoteBean == null) {
                    return;
                }

                if (lastNoteBean.model == null) {
                    return;
                }
                // If the download fails this bitmap is null. The cache is then left untouched, but
                // both widgets are redrawn with the placeholder.
                Bitmap bitmap = fetchBitmapByUrl(lastNoteBean.model.getUrl());
                cacheNoteImage(bitmap);

                // The field is written before the two redraws below because they read it to choose
                // the badge and the tap target.
                originUrl = lastNoteBean.model.getOriginUrl();
                updateWidgetImageByResId(bitmap, R.layout.widget_layout_medium, NoteProviderMedium.class);
                updateWidgetImageByResId(bitmap, R.layout.widget_layout_small, NoteProviderSmall.class);

            }
        }.start();

    }

    /**
     * Crops the bitmap, stretches it to a square of 230 dp per side, then rounds the corners by 20
     * dp. The two axes are scaled independently, so a non-square crop is distorted rather than
     * letterboxed.
     */
    private Bitmap editPic(Bitmap bitmap) {

        Bitmap cropped = BitmapUtils.cropBitmap(bitmap);


        // Example: if dp2px(230) is 690 and the crop is 460 by 920, scaleW is 1.5 and scaleH is
        // 0.75, and both yield 690.
        float scaleW = 1.0f * Dimension.dp2px(230) / cropped.getWidth();
        float scaleH = 1.0f * Dimension.dp2px(230) / cropped.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(scaleW, scaleH);
        Bitmap scaled = Bitmap.createBitmap(cropped, 0, 0, cropped.getWidth(), cropped.getHeight(), matrix, true);

        Context context = MainApplication.getContext();
        RoundedBitmapDrawable roundBd = RoundedBitmapDrawableFactory.create(MainApplication.getContext().getResources(), scaled);
        roundBd.setCornerRadius(DisplayUtil.dip2px(context, 20));
        return LoadImageUtil.drawableToBitmap(roundBd);
    }

    /**
     * Builds RemoteViews for one layout and pushes them to every widget instance of the given
     * provider class. This is called once per widget size, so editPic runs once per size as well.
     */
    private void updateWidgetImageByResId(Bitmap bitmap, int layoutResId, Class<?> providerClz) {

        Log.d(TAG, "updateWidgetImageByResId start");
        AppWidgetManager widgetMgr = AppWidgetManager.getInstance(mContext);
        RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), layoutResId);

        boolean videoFlag = false;
        // Any URL containing "mp4" anywhere in it counts as a video.
        if (originUrl != null && originUrl.contains("mp4")) {
            videoFlag = true;
        }

        if (bitmap != null) {
            // The placeholder image is cleared so that only the note image is visible.
            remoteViews.setImageViewBitmap(R.id.empty_img, null);
            bitmap = editPic(bitmap);
            remoteViews.setImageViewBitmap(R.id.note_img, bitmap);
            if (videoFlag) {
                remoteViews.setViewVisibility(R.id.video_logo, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.video_logo, View.GONE);
            }
        } else {
            // With no bitmap the placeholder is shown and the note image is cleared. The video
            // badge's visibility is left as it was.
            remoteViews.setImageViewResource(R.id.empty_img, R.drawable.widget_preview);
            remoteViews.setImageViewBitmap(R.id.note_img, null);


        }

        Intent intent = null;
        if (videoFlag) {
            intent = new Intent(mContext,
                    PlayVideoActivity.class);
            intent.putExtra("videoUrl", originUrl);
        } else {
            intent = new Intent(mContext, WelcomeActivity.class);
        }

        // The activity is launched from the widget host rather than from an activity, which
        // requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 for both layouts and both targets means one shared PendingIntent;
        // FLAG_UPDATE_CURRENT puts the newest videoUrl into it.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
                0,
                intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        // Both image views get the same click action, so a tap works whether the note image or the
        // placeholder is showing.
        remoteViews.setOnClickPendingIntent(R.id.note_img, pendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.empty_img, pendingIntent);


        ComponentName componentName = new ComponentName(mContext, providerClz);
        widgetMgr.updateAppWidget(componentName, remoteViews);
        Log.d(TAG, "updateWidgetImageByResId end");
    }

    /**
     * Scales uniformly by newWidth divided by the current width, keeping the aspect ratio. For
     * example, 1000 by 500 with newWidth 250 gives a factor of 0.25 and a result of 250 by 125.
     */
    private Bitmap zoomImg(Bitmap bm, int newWidth) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * Returns null on any failure: a malformed URL, a non-HTTP connection (the cast throws and is
     * caught), an I/O error, or data that BitmapFactory cannot decode.
     */
    private Bitmap fetchBitmapByUrl(String urlStr) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        BufferedInputStream bis = null;
        URLConnection conn = null;

        int count = 0;
        try {
            URL urlInstance = new URL(urlStr);
            conn = urlInstance.openConnection();
            // Content length is -1 (or 0) when unknown, as for a chunked response; the buffer then
            // takes its default size.
            count = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            inputStream = conn.getInputStream();
            // A known length sizes the read buffer to the whole image.
            bis = count > 0 ? new BufferedInputStream(inputStream, count) : new BufferedInputStream(inputStream);
            bitmap = BitmapFactory.decodeStream(bis);

            Log.d(TAG, "fetchBitmapByUrl done: ");

        } catch (Exception e) {
            Log.e(TAG, "fetchBitmapByUrl : " + e.getMessage());
            e.printStackTrace();
        } finally {
            // 关闭流
            try {
                if (bis != null) bis.close();
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "fetchBitmapByUrl : " + e.getMessage());
                e.printStackTrace();
            }
            // Streams are closed before the HTTP connection is released, and the instanceof check
            // keeps the disconnect from throwing when the URL was not HTTP.
            if (conn instanceof HttpURLConnection) ((HttpURLConnection) conn).disconnect();
        }

        return bitmap;
    }

    /**
     * Overwrites the single widget.png with a PNG of the bitmap. PNG is lossless, so the quality
     * value of 100 has no effect. A null bitmap returns at once and keeps the previous file. The
     * method returns -1 in every path.
     */
    public int cacheNoteImage(Bitmap bitmap) {

        //1.创建或者找到缓存用目录
        Log.d(TAG, "cacheNoteImage start");
        if (bitmap == null) return -1;
        File tmp = getCacheFile();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(tmp);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "cacheNoteImage : " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e(TAG, "cacheNoteImage : " + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "cacheNoteImage : " + e.getMessage());
                e.printStackTrace();
            }
        }

        Log.d(TAG, "cacheNoteImage end");
        return -1;
    }


    /**
     * Redraws both widget sizes from the cached PNG on the calling thread. A missing file or one
     * that fails to decode leaves the widgets as they are.
     */
    public void updateByCache() {

        Log.d(TAG, "updateByCache start");

        File file = getCacheFile();
        if (file.exists()) {
            Bitmap bitmap = null;
            try {
                Log.d(TAG, "updateByCache load local bitmap: ");
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                Log.d(TAG, "updateByCache load local bitmap end: ");
            } catch (Exception e) {
                Log.e(TAG, "updateByCache: " + e.getMessage());
            }
            if (bitmap != null) {
                Log.d(TAG, "updateByCache start updateWidget ");
                updateWidgetImageByResId(bitmap, R.layout.widget_layout_medium, NoteProviderMedium.class);
                updateWidgetImageByResId(bitmap, R.layout.widget_layout_small, NoteProviderSmall.class);
            } else {
                Log.d(TAG, "updateByCache load local bitmap == null ");
            }
        }

    }

    /**
     * Creates the NoteWidget directory under the app cache directory if needed, but only builds
     * the path to widget.png; the file itself is not created. Because it sits in the cache
     * directory, the system may delete it, after which updateByCache draws nothing.
     */
    private File getCacheFile() {
        String cachePath = mContext.getCacheDir().getAbsolutePath();
        File file = new File(cachePath, cacheFileDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, cacheFileName);

        return file;

    }

    /**
     * After the file is removed, both sizes are redrawn with a null bitmap so they show the
     * placeholder. Their click target still follows the current originUrl.
     */
    public void clearCache() {

        File file = getCacheFile();
        if (file.exists()) {
            file.delete();
        }

        updateWidgetImageByResId(null, R.layout.widget_layout_medium, NoteProviderMedium.class);
        updateWidgetImageByResId(null, R.layout.widget_layout_small, NoteProviderSmall.class);

    }
}
