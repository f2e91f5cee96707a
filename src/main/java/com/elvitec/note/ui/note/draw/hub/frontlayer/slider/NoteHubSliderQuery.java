/*
 * Settings for the slider fragment. Icons, range and start value are fixed at construction, and
 * only the change listener can be set later. The boxed types let an icon id be null, which the
 * fragment skips. The three Float values are unboxed by the fragment, so they must not be null.
 */
package com.elvitec.note.ui.note.draw.hub.frontlayer.slider;

/**
 * description: 滑块
 */
public class NoteHubSliderQuery {

    private Integer lowImageId;
    private Integer highImageId;
    private Float minValue;
    private Float maxValue;
    private Float currentValue;

    public NoteHubSliderQuery(Integer lowImageId, Integer highImageId, Float minValue, Float maxValue, Float currentValue) {
        this.lowImageId = lowImageId;
        this.highImageId = highImageId;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentValue = currentValue;
    }

    public Integer getLowImageId() {
        return lowImageId;
    }

    public Integer getHighImageId() {
        return highImageId;
    }

    public Float getMinValue() {
        return minValue;
    }

    public Float getMaxValue() {
        return maxValue;
    }

    public Float getCurrentValue() {
        return currentValue;
    }

    /**
     * Can be set or replaced after construction; the fragment reads it again on every value
     * change.
     */
    private SliderChangeListener changeListener;

    public SliderChangeListener getChangeListener() {
        return changeListener;
    }

    public void setChangeListener(SliderChangeListener changeListener) {
        this.changeListener = changeListener;
    }



    public interface SliderChangeListener {
        /**
         * Receives the slider's float value, which is always a whole number because the fragment
         * sets the step size to 1.
         */
        void onChange(float value);
    }
}
