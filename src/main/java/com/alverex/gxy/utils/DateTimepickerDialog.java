/*
 * Shows two dialogs in a row over one shared Calendar that starts at the given time. The date
 * picker sets year, month and day, then opens the time picker. Its result sets hour and minute,
 * zeroes the seconds and hands the formatted text to the listener. Cancelling either dialog ends
 * the flow without calling the listener.
 */
package com.alverex.gxy.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a day, then a time of day; hands on "yyyy-MM-dd HH:mm:ss".
 */
public class DateTimepickerDialog {
    private final Context context;
    /**
     * Keeps its values between calls, so a second show starts from the last picked date and time.
     */
    private final Calendar calendar = Calendar.getInstance();
    private OnDateTimeSetListener onDateTimeSetListener;

    public DateTimepickerDialog(Context context, long time) {
        this.context = context;
        calendar.setTimeInMillis(time);
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener listener) {
        this.onDateTimeSetListener = listener;
    }

    public void show() {
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                showTime();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showTime() {
        // TimePickerDialog's own 确定 button only reports to the OnTimeSetListener (API 26+)
        final TimePickerDialog[] dialog = new TimePickerDialog[1];
        dialog[0] = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                if (onDateTimeSetListener != null) {
                    // Picking 9:05 gives text ending in 09:05:00, because HH is 24-hour and the
                    // seconds were just set to zero.
                    onDateTimeSetListener.OnDateTimeSet(dialog[0],
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime()));
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog[0].show();
    }

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(DialogInterface dialog, String datetimestr);
    }
}
