/*
 * Holds handles for a schedule row: a clock icon, two text views and a container for weekday
 * entries. A subclass finds them, and the constructor only stores them without setting any
 * content.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScheduleWeekBinding extends ViewDataBinding {
    // Clock icon
    public final ImageView scheduleClock;
    // Regular Text
    public final TextView scheduleRegular;
    // Time Label
    public final TextView scheduleTime;
    // Array of weekdays
    public final android.widget.LinearLayout weekDayLayout;

    protected ScheduleWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView scheduleClock, TextView scheduleRegular, TextView scheduleTime,
            android.widget.LinearLayout weekDayLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scheduleClock = scheduleClock;
        this.scheduleRegular = scheduleRegular;
        this.scheduleTime = scheduleTime;
        this.weekDayLayout = weekDayLayout;
    }
}
