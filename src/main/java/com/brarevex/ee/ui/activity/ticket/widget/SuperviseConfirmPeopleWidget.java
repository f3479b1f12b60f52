/*
 * Shows one supervisor-confirmation text. The constructors inflate the layout and look up the
 * single text view, and setWidgetData writes the given string into it unchanged.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarevex.ee.R;

public class SuperviseConfirmPeopleWidget extends LinearLayout {

    private TextView tv_look_user;

    public SuperviseConfirmPeopleWidget(Context context) {
        this(context, null);
    }

    private void initWidget() {
        tv_look_user = findViewById(R.id.tv_look_user);
    }

    /**
     * Call only after construction; each call replaces the previous text.
     */
    public void setWidgetData(String look_user) {
        tv_look_user.setText(look_user);
    }

    public SuperviseConfirmPeopleWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. Inflation must come before initWidget so that tv_look_user is
     * found.
     */
    public SuperviseConfirmPeopleWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_supervise_confirm_people, this);
        setOrientation(LinearLayout.VERTICAL);
        initWidget();
    }

}
