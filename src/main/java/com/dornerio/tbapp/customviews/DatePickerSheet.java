package com.dornerio.tbapp.customviews;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker limited to a range. The caller gets the picked date through onDateSet as day of
 * month, month (1-12) and year.
 */
public abstract class DatePickerSheet {

    private final Context context;

    public DatePickerSheet(Context context) {
        this.context = context;
    }

    public abstract void onDateSet(int date, int month, int year);

    /** Opens the picker on initialDate; dates before minDate or after maxDate can't be picked. */
    public void showPicker(Activity activity, Date minDate, Date maxDate, Date initialDate) {
        Calendar initial = Calendar.getInstance();
        initial.setTime(initialDate);
        DatePickerDialog dialog = new DatePickerDialog(activity != null ? activity : context,
                (view, year, month, dayOfMonth) -> onDateSet(dayOfMonth, month + 1, year),
                initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(minDate.getTime());
        dialog.getDatePicker().setMaxDate(maxDate.getTime());
        dialog.show();
    }
}
