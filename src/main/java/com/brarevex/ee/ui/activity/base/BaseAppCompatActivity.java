/*
 * Provides date and time picker helpers for all activities. Each helper takes the date as strings
 * {year, month, day} with a 1-based month and subtracts 1 for DatePickerDialog, so month "3" opens
 * at index 2. Parts that are not numbers throw NumberFormatException, and short arrays throw an
 * index exception. showCalendarTimeDialog chains a date dialog into a 24-hour time dialog and
 * passes both picks to a DateTimeListener; the other two show a date dialog alone, one limited at
 * the current time and one without a limit.
 */
package com.brarevex.ee.ui.activity.base;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.widget.DateTimeListener;

@SuppressLint("Registered")
public class BaseAppCompatActivity extends AppCompatActivity {

    public void showCalendarTimeDialog(String[] date, String[] time, DateTimeListener listener) {

        int year = Integer.parseInt(date[0]);
        int month = Integer.parseInt(date[1]);
        int hourOfDay = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);
        int day = Integer.parseInt(date[2]);
        // month1 comes from the picker 0-based and is handed to the listener unchanged.
        DatePickerDialog d = new DatePickerDialog(this, R.style.date_dialog_style, (view, year1, month1, dayOfMonth) -> {
            showTimePickerDialog(listener, hourOfDay, minute, view, year1, month1, dayOfMonth);
        }, year, month - 1, day);

        d.getDatePicker().setCalendarViewShown(false);

        d.show();
    }

    private void showTimePickerDialog(DateTimeListener listener, int hourOfDay, int minute, DatePicker view,
            int year1, int month1, int dayOfMonth) {
        // The final true selects 24-hour mode. With a null listener the picks are dropped.
        new TimePickerDialog(this, R.style.date_dialog_style, (view1, hourOfDay1, minute1) -> {
            if (listener != null)
                listener.onSelect(year1, month1, dayOfMonth, hourOfDay1, minute1);
        }, hourOfDay, minute, true).show();
    }

    public void showCalendarDialog(String[] date, boolean afterLimit, DatePickerDialog.OnDateSetListener listener) {
        int year = Integer.parseInt(date[0]);
        int month = Integer.parseInt(date[1]);
        int day = Integer.parseInt(date[2]);


        DatePickerDialog d = new DatePickerDialog(this, R.style.date_dialog_style, listener, year, month - 1, day);
        d.getDatePicker().setCalendarViewShown(false);
        // true blocks days before now and false blocks days after now; both use the moment the
        // dialog is built.
        if (afterLimit) {
            d.getDatePicker().setMinDate(System.currentTimeMillis());
        } else {
            d.getDatePicker().setMaxDate(System.currentTimeMillis());


        }
        d.show();
    }
    public void showCalendarDialogNoLimit(String[] date,  DatePickerDialog.OnDateSetListener listener) {
        int year = Integer.parseInt(date[0]);
        int month = Integer.parseInt(date[1]);
        int day = Integer.parseInt(date[2]);
        DatePickerDialog d = new DatePickerDialog(this, R.style.date_dialog_style, listener, year, month - 1, day);
        d.getDatePicker().setCalendarViewShown(false);
        d.show();
    }
}
