/*
 * A key whose normal, pressed and selected bitmaps come from public fields set after construction.
 * It returns null for paint, position and label, so none of these come from the sprite itself;
 * bounds and paint come from KeyNote.
 */
package com.valtaza.piano.lib.widget;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;

public final class NoteSprite extends KeyNote {
    public Bitmap normalBitmap;
    public Bitmap pressedBitmap;
    public Bitmap selectedBitmap;

    @Override
    public final Paint getPaint() {
        return null;
    }

    @Override
    public final Bitmap getSelectedBitmap() {
        return selectedBitmap;
    }

    @Override
    public final Bitmap getPressedBitmap() {
        return pressedBitmap;
    }

    @Override
    public final PointF getPosition() {
        return null;
    }

    @Override
    public final Bitmap getNormalBitmap() {
        return normalBitmap;
    }

    @Override
    public final String getLabel() {
        return null;
    }

    public NoteSprite(float left, float right, float bottom) {
        super(left, right, bottom);
    }
}
