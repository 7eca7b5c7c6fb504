/*
 * Declares the views of a study-plan section row and its three variables. The constructor stores
 * the view references once, and the generated subclass implements setPosition, setClickListener
 * and setSectionBundle to update the variables and rebind the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.purchase.SelvoLiaSectionListener;
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle;

/**
 * Base binding of layout studyplan_subjectwise_item: one section row of the study plan, with its
 * position, click listener and section bundle as variables.
 */
public abstract class StudyPlanSubjectwiseItemBinding extends ViewDataBinding {
    public final TextView indexText;
    public final TextView titleText;
    public final TextView demoLabel;
    public final TextView progressText;
    public final ProgressBar progressBar;
    public final View notStartedView;
    /**
     * Binding of the included divider layout; its own views are reached through it.
     */
    public final TitleDividerBaseBinding dividerLayout;

    /**
     * Boxed so it can be null. The subclass passes null as position 0 when a tap is handled.
     */
    protected Integer mPosition;
    protected SelvoLiaSectionListener mClickListener;
    /**
     * Together with mClickListener, this must be non-null for a tap to reach the listener.
     */
    protected SelvoLiaSectionBundle mSectionBundle;

    protected StudyPlanSubjectwiseItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView indexText, TextView titleText, TextView demoLabel, TextView progressText,
            ProgressBar progressBar, View notStartedView, TitleDividerBaseBinding dividerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.indexText = indexText;
        this.titleText = titleText;
        this.demoLabel = demoLabel;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.notStartedView = notStartedView;
        this.dividerLayout = dividerLayout;
    }

    public abstract void setPosition(Integer position);

    public abstract void setClickListener(SelvoLiaSectionListener clickListener);

    public abstract void setSectionBundle(SelvoLiaSectionBundle sectionBundle);
}
