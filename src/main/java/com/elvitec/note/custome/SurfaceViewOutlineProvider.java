package com.elvitec.note.custome;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded-rectangle outline over the whole view; with setClipToOutline it rounds the corners.
 */
public class SurfaceViewOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public SurfaceViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
