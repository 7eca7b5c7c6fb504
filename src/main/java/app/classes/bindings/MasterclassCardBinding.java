/*
 * Holds the view handles of a series card: title row, tag, buttons, a joined indicator, a USP row
 * container and an embedded schedule-week binding. A subclass finds each view and passes it in,
 * and the constructor assigns the values in parameter order. Several parameters share a type (many
 * TextViews, two LinearLayouts), so a swapped argument would compile yet point a field at the
 * wrong view.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class MasterclassCardBinding extends ViewDataBinding {
    // Root container
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Bell for joined series
    public final ImageView joinedBell;
    /**
     * Nested binding for the schedule row; its views are reached through its own fields, not
     * through this class.
     */
    public final ScheduleWeekBinding scheduleWeek;
    // Dropdown
    public final android.widget.ImageButton dropdownButton;
    // Modules Text
    public final android.widget.TextView modulesTextView;
    // Series Title
    public final android.widget.TextView seriesTitleText;
    // Card Tag
    public final android.widget.TextView tagText;
    // Title layout
    public final android.widget.LinearLayout titleLayout;
    // View Series Button
    public final com.google.android.material.button.MaterialButton viewSeriesButton;
    // Schedule Divider
    public final com.google.android.material.divider.MaterialDivider scheduleDivider;
    // Joined Text
    public final android.widget.TextView joinedText;
    // Array of USPs
    public final android.widget.LinearLayout uspLayout;

    protected MasterclassCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout, ImageView joinedBell,
            ScheduleWeekBinding scheduleWeek, android.widget.ImageButton dropdownButton,
            android.widget.TextView modulesTextView, android.widget.TextView seriesTitleText,
            android.widget.TextView tagText, android.widget.LinearLayout titleLayout,
            com.google.android.material.button.MaterialButton viewSeriesButton,
            com.google.android.material.divider.MaterialDivider scheduleDivider,
            android.widget.TextView joinedText, android.widget.LinearLayout uspLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.joinedBell = joinedBell;
        this.scheduleWeek = scheduleWeek;
        this.dropdownButton = dropdownButton;
        this.modulesTextView = modulesTextView;
        this.seriesTitleText = seriesTitleText;
        this.tagText = tagText;
        this.titleLayout = titleLayout;
        this.viewSeriesButton = viewSeriesButton;
        this.scheduleDivider = scheduleDivider;
        this.joinedText = joinedText;
        this.uspLayout = uspLayout;
    }
}
