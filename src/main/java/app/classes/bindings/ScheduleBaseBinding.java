package app.classes.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holder for the schedule row, including the nested week binding from the included layout.
 */
public abstract class ScheduleBaseBinding extends ViewDataBinding{
    public final androidx.constraintlayout.widget.Barrier buttonsBarrier;
    public final android.widget.ImageView profilePic;
    /**
     * Both the nested week binding and the root layout arrive as arguments; ScheduleBinding
     * supplies indices 1 and 0 for them.
     */
    protected ScheduleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Barrier buttonsBarrier
            , android.widget.ImageView profilePic
            ,
            ScheduleWeekBinding scheduleWeek
            , android.widget.TextView lessonTag
            , com.google.android.material.button.MaterialButton seriesJoinButton
            , android.widget.TextView seriesTitle
            , com.google.android.material.button.MaterialButton seriesViewButton
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.google.android.material.divider.MaterialDivider scheduleDivider
            , android.view.View seriesDetailView
            , android.view.View seriesWithTagView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsBarrier = buttonsBarrier;
        this.profilePic = profilePic;
        this.scheduleWeek = scheduleWeek;
        this.lessonTag = lessonTag;
        this.seriesJoinButton = seriesJoinButton;
        this.seriesTitle = seriesTitle;
        this.seriesViewButton = seriesViewButton;
        this.rootLayout = rootLayout;
        this.scheduleDivider = scheduleDivider;
        this.seriesDetailView = seriesDetailView;
        this.seriesWithTagView = seriesWithTagView;
    }
    public final android.widget.TextView lessonTag;
    public final com.google.android.material.button.MaterialButton seriesJoinButton;
    public final android.widget.TextView seriesTitle;
    public final com.google.android.material.button.MaterialButton seriesViewButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.divider.MaterialDivider scheduleDivider;
    public final android.view.View seriesDetailView;
    public final android.view.View seriesWithTagView;
    /**
     * Child binding that the parent must invalidate, execute and poll along with itself.
     */
    public final ScheduleWeekBinding scheduleWeek;
}
