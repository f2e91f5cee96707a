/*
 * Sets up a slider from a NoteHubSliderQuery: optional end icons, a range, a start value and
 * whole-number steps. Every later value change goes to the query's change listener. setQuery must
 * be called before onCreateView; without a query, the slider keeps its layout defaults and reports
 * nothing.
 */
package com.elvitec.note.ui.note.draw.hub.frontlayer.slider;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.elvitec.note.base.BaseViewBindingFragment;
import com.elvitec.note.databinding.FragmentHubSliderBinding;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NoteHubSliderFragment extends Hilt_NoteHubSliderFragment {

    public static final String TAG = "NoteHubSliderFragment";

    NoteHubSliderQuery query;

    public void setQuery(NoteHubSliderQuery query) {
        this.query = query;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();

        if (query != null) {

            // A null image id leaves the layout's own icon in place.
            if (query.getLowImageId() != null) {
                getViewBinding().ivSliderLow.setImageResource(query.getLowImageId());
            }

            if (query.getHighImageId() != null) {
                getViewBinding().ivSliderHigh.setImageResource(query.getHighImageId());
            }

            // The three Float values are unboxed here, so each must be non-null. With step size 1,
            // the current value must lie within the range and a whole number of steps above the
            // minimum; for example, min 1, max 10, current 5.
            getViewBinding().sliderHub.setValueFrom(query.getMinValue());
            getViewBinding().sliderHub.setValueTo(query.getMaxValue());
            getViewBinding().sliderHub.setValue(query.getCurrentValue());

            getViewBinding().sliderHub.setStepSize(1);

            // The listener is added after setValue, so the initial value is not reported.
            getViewBinding().sliderHub.addOnChangeListener(new Slider.OnChangeListener() {
                @Override
                public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {

                    // The listener is read from the query on each change, so one set after the
                    // view is built still receives values. fromUser is ignored, so changes made in
                    // code are reported too.
                    final NoteHubSliderQuery.SliderChangeListener changeListener = query.getChangeListener();

                    if (changeListener != null) {
                        changeListener.onChange(value);
                    }

                }
            });

        }

    }
}
