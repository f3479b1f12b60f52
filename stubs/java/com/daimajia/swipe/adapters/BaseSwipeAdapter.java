// Stand-in for AndroidSwipeLayout BaseSwipeAdapter (com.daimajia.swipe.adapters): a ListView adapter split into creating and filling rows.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    /** Id of the row's SwipeLayout. */
    public abstract int getSwipeLayoutResourceId(int position);

    /** Creates a row view; it is reused for later rows of the same type. */
    public abstract View generateView(int position, ViewGroup parent);

    /** Fills a row view for this position. */
    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
        }
        fillValues(position, view);
        return view;
    }
}
