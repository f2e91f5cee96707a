package com.elvitec.note.ui.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.elvitec.note.service.WidgetService;

/**
 * Medium home-screen widget showing the latest note received; WidgetService paints it.
 */
public class NoteProviderMedium extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        new WidgetService(context.getApplicationContext()).updateWidgetRecord();
    }
}
