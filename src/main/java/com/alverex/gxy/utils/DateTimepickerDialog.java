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
        final TimePickerDialog dialog = new TimePickerDialog(context, null,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true) {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
            }
        };
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                calendar.set(Calendar.SECOND, 0);
                if (onDateTimeSetListener != null) {
                    onDateTimeSetListener.OnDateTimeSet(d,
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime()));
                }
            }
        });
        dialog.show();
    }

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(DialogInterface dialog, String datetimestr);
    }
}
