/*
 * Declares a shared activity base with setTime and toDetail hooks, both of which have empty bodies
 * here for subclasses to override.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;

import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;

@SuppressLint("Registered")
public class JobTicketBaseActivity extends BaseActivity {
    public void setTime() {

    }
    public void toDetail(int state ,int isDealVie,SelectByTypeAndIdRecord.ObjectBean objectBean) {

    }
}
