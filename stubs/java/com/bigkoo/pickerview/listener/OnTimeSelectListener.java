// Stand-in for Android-PickerView 4.x OnTimeSelectListener (com.bigkoo.pickerview.listener): told the date the user confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
