/*
 * Carries the colour-click callback from the caller into the picker. The callback receives the
 * clicked swatch's hex string exactly as stored.
 */
package com.elvitec.note.ui.note.draw.hub.frontlayer.color;

public class NoteHubColorQuery {

    private ColorCheckedListener checkedListener;

    public ColorCheckedListener getCheckedListener() {
        return checkedListener;
    }

    public void setCheckedListener(ColorCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public interface ColorCheckedListener{
        void onClick(String color);
    }
}
