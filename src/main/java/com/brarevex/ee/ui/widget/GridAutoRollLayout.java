package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brarevex.ee.utils.interfac.IShowItem;

import java.util.List;

/**
 * The grid page's roll banner: an AutoRollLayout whose items carry no images of their own, so it
 * shows the built-in placeholder pictures.
 */
public class GridAutoRollLayout extends AutoRollLayout {

    public GridAutoRollLayout(Context context) {
        super(context);
    }

    public GridAutoRollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridAutoRollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Same wrapped list as AutoRollLayout.setItems, shown without loading image URLs.
     */
    public void setItems(List<? extends IShowItem> items) {
        setItems(items, false);
    }
}
