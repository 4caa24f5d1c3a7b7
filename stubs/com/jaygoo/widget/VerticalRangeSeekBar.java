// Stand-in for RangeSeekBar (com.jaygoo.widget; not served by any registry): only the members this app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The bar standing upright: its minimum at the bottom, its maximum at the top. */
public class VerticalRangeSeekBar extends RangeSeekBar {
    public VerticalRangeSeekBar(Context context) {
        this(context, null);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
