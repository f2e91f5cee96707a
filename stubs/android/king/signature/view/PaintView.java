/*
 * Small working replacement for the drawing library's board (android.king.signature, not served):
 * a finger-drawing view that keeps each stroke as a path with its colour and width (eraser strokes
 * clear what lies under them), draws the background bitmap and the strokes, and undoes and redoes
 * whole strokes. After init it measures to the size it was given.
 */
package android.king.signature.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PaintView extends View {

    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private Bitmap background;
    private boolean init;
    private int boardWidth;
    private int boardHeight;
    private int paintColor = Color.BLACK;
    private int paintWidth = 10;
    private boolean eraser;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the board size and an optional background; the board takes touches from then on.
     */
    public void init(int width, int height, Bitmap background) {
        boardWidth = width;
        boardHeight = height;
        this.background = background;
        init = true;
        invalidate();
    }

    public boolean isInit() {
        return init;
    }

    public void setPaintWidth(int width) {
        paintWidth = width;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPenEraser(boolean eraser) {
        this.eraser = eraser;
    }

    /**
     * Draws the bitmap, stretched to the board, under the strokes.
     */
    public void setBackground(Bitmap bitmap) {
        background = bitmap;
        invalidate();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!init) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(boardWidth, widthMeasureSpec), resolveSize(boardHeight, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!init) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(paintWidth);
                paint.setColor(paintColor);
                if (eraser) {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }
                current = new Stroke(paint);
                current.path.moveTo(x, y);
                // A dot for a tap without movement.
                current.path.lineTo(x + 0.1f, y);
                strokes.add(current);
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                current.path.lineTo(x, y);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (background != null) {
            canvas.drawBitmap(background, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        }
        // The strokes get their own layer, so eraser strokes clear strokes but not the background.
        int layer = canvas.saveLayer(null, null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(layer);
    }
}
