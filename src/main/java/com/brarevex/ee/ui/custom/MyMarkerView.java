/*
 * Shows the value of a highlighted chart entry in a marker view: a candle's high, or the plain Y
 * value for any other entry.
 */
package com.brarevex.ee.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.brarevex.ee.R;

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high price rather than their Y value, so the marker sits on
        // the top of the candle.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            // Zero decimals with thousands separators: a high of 12345.6 shows as a rounded whole
            // number with grouping.
            tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            tvContent.setText(Utils.formatNumber(e.getY(), 0, true));
        }
        // The superclass call re-measures the layout after the text changes, so it must come last.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker over the point and lifts it by its full height; a marker 80×40 gets
        // offset (-40, -40). Integer division drops half a pixel on odd widths.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
