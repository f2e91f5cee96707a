/*
 * Draws an optional translucent rounded-rectangle overlay on top of an image and offers two ways
 * to blur bitmaps. onLayout keeps the overlay rectangle matched to the view size. onDraw paints
 * the overlay after the image while showMask is in effect, until hideMask clears it. The blur
 * helpers run a RenderScript Gaussian blur either in place on a given bitmap or, through a Glide
 * transformation, on a center-cropped bitmap shrunk to a fifth of its size.
 */
package com.elvitec.note.custome;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.elvitec.note.utils.Dimension;

import java.security.MessageDigest;

public class MaskImageView extends ImageView {
    /**
     * ARGB colour: black with alpha 0x4D, roughly 30% opaque.
     */
    private int color = Color.parseColor("#4D000000");
    private final Paint srcPaint = new Paint();
    private final RectF roundRect = new RectF();
    /**
     * Overlay corner radius in pixels, converted once from 10 dp when the view is created.
     */
    private final float mRadius = Dimension.dp2px(10.0F);
    private boolean isShowMask = false;
    private Context context;

    public MaskImageView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public MaskImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        // The colour is copied into the paint here, at construction, and again by setMaskColor.
        srcPaint.setColor(color);
        srcPaint.setAntiAlias(true);
        srcPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the overlay lies on top of the image.
        if (isShowMask)
            canvas.drawRoundRect(roundRect, mRadius, mRadius, srcPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        // Kept in local coordinates from 0,0, so after every layout the overlay covers the whole
        // view.
        this.roundRect.set(0, 0, w, h);
    }

    public MaskImageView setMaskColor(int maskColor) {
        this.color = maskColor;
        // The paint changes but nothing is invalidated, so a new colour shows at the next redraw,
        // such as the one showMask or hideMask triggers; returning this allows chaining.
        srcPaint.setColor(maskColor);
        return this;
    }

    public void showMask() {
        isShowMask = true;
        // invalidate makes onDraw run again so the flag change becomes visible.
        invalidate();
    }

    public void hideMask() {
        isShowMask = false;
        invalidate();
    }


    /**
     * use bitmp to make gauss blur
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap setGaussblur(int radius, Bitmap bitmap) {
        // Blurs in place and returns the same bitmap; radius must lie within ScriptIntrinsicBlur's
        // range, above 0 and at most 25.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            RenderScript rs = RenderScript.create(context);
            final Allocation input = Allocation.createFromBitmap(rs, bitmap);
            final Allocation output = Allocation.createTyped(rs, input.getType());
            final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);
            script.setRadius(radius);
            // 设置渲染的模糊程度, 25f是最大模糊度

            script.forEach(output);
            // Copies the blurred pixels back over the input bitmap, so the caller's bitmap itself
            // changes.
            output.copyTo(bitmap);
            rs.destroy();
        }
        return bitmap;
    }

    /**
     * use Glide to load gauss blur image
     */
    public RequestOptions setGaussBlur() {
        return RequestOptions.bitmapTransform(new GlideBlurTransformation(context));
    }

    public class GlideBlurTransformation extends CenterCrop {
        private Context context;

        GlideBlurTransformation(Context context) {
            this.context = context;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Center-crops to the requested size, then blurs a copy scaled to 20% of it at the
            // maximum radius; e.g. a 500×300 target yields a 100×60 blurred bitmap. outWidth and
            // outHeight need to be at least 5 so the scaled size stays above 0.
            Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
            return blurBitmap(context, bitmap, 25F, (int) (outWidth * 0.2), (int) (outHeight * 0.2));
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int width, int height) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // filter false means nearest-neighbour sampling; blurred starts as a copy of scaled
            // and later receives the output.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
            Bitmap blurred = Bitmap.createBitmap(scaled);
            RenderScript rs = RenderScript.create(context);

            //创建高斯模糊效果渲染脚本
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation allIn = Allocation.createFromBitmap(rs, scaled);
            Allocation allOut = Allocation.createFromBitmap(rs, blurred);

            //设置渲染的模糊程度, 范围(0f, 25f]
            blurScript.setRadius(radius);
            //设置blurScript对象的输入内存
            blurScript.setInput(allIn);
            //将输出数据保存到输出内存中
            blurScript.forEach(allOut);

            //将数据填充到Allocation中
            allOut.copyTo(blurred);
            // Frees the allocations, the script and the RenderScript context after the pixels are
            // copied out; the input bitmap is left untouched and a new bitmap is returned.
            allIn.destroy();
            allOut.destroy();
            blurScript.destroy();
            rs.destroy();
            return blurred;
        } else {
            // Below API 17 the input comes back unblurred.
            return bitmap;
        }
    }

}
