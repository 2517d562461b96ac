/*
 * Shows the activity_expense_calendar layout and adds no behavior or data of its own.
 */
package com.alverex.gxy.activitys.shanghu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alverex.gxy.R;

public class ExpenseCalendarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_calendar);
    }
}
