/*
 * Pairs a title with a click callback and turns a tip string into a SpannableString in which each
 * title found in the tip becomes a coloured, underlined link. makeSpanStr searches the tip for
 * each SpanString's title and places one ClickableSpan over it, and a click on that span calls the
 * entry's SpanClickListener.
 */
package com.elvitec.note.utils;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvitec.note.MainApplication;

import java.util.List;

/**
 * 封装一个可点击的字符串
 */
public class SpanString {
    private final String title;
    private final SpanClickListener listener;

    public String getTitle() {
        return title;
    }

    public SpanClickListener getListener() {
        return listener;
    }

    public SpanString(String title, SpanClickListener listener) {
        this.title = title;
        this.listener = listener;
    }

    public static SpannableString makeSpanStr(String tip, List<SpanString> list, int color) {
        SpannableString spanString = new SpannableString(tip);

        if (list.isEmpty()) return spanString;

        for (SpanString span : list) {

            final String title = span.getTitle();

            if (tip.contains(title)) {
                // Only the first occurrence is linked: in "agree to Terms and Terms", the title
                // "Terms" spans indices 9 to 14 and the second copy stays plain.
                final int start = tip.indexOf(title);
                spanString.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(@NonNull View widget) {
                        // The listener is checked at click time, so a null listener gives a link
                        // that is drawn but does nothing.
                        SpanString.SpanClickListener clickListener = span.getListener();

                        if (clickListener != null) {
                            clickListener.onClick();
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // color is a colour resource id, resolved through the application context
                        // each time the span is drawn.
                        ds.setColor(MainApplication.getContext().getResources().getColor(color));
                        ds.setUnderlineText(true);
                    }
                }, start, start + title.length(), 0);
            }
        }

        return spanString;
    }

    public interface SpanClickListener {
        void onClick();
    }
}
