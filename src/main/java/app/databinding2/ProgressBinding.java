/*
 * Gives callers direct access to ten views of an inflated layout as public final fields, so no
 * code has to look them up by id. A subclass finds the views, casts each to the type shown here
 * and passes them to the constructor in this order. The fields are set once there and cannot
 * change afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class of CalendarBinding: the views its layout holds, by id, and its variables.
 */
public abstract class ProgressBinding extends ViewDataBinding {
    public final CardView cardview;
    public final RecyclerView dailyScheduleDateRv;
    public final TextView dateTv;
    public final View footerView;
    public final ConstraintLayout gotoTodayTv;
    public final TextView headerTv;
    public final TextView monthTv;
    public final ProgressBar progressbar;
    public final TextView selectedDateTv;
    public final TextView weekTv;

    /**
     * Views are matched to fields by position. Several arguments share the type TextView, so
     * passing them in the wrong order still compiles and runs, but stores a view under the wrong
     * field.
     */
    protected ProgressBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardview
            , RecyclerView dailyScheduleDateRv
            , TextView dateTv
            , View footerView
            , ConstraintLayout gotoTodayTv
            , TextView headerTv
            , TextView monthTv
            , ProgressBar progressbar
            , TextView selectedDateTv
            , TextView weekTv) {
        super(bindingComponent, root, localFieldCount);
        this.cardview = cardview;
        this.dailyScheduleDateRv = dailyScheduleDateRv;
        this.dateTv = dateTv;
        this.footerView = footerView;
        this.gotoTodayTv = gotoTodayTv;
        this.headerTv = headerTv;
        this.monthTv = monthTv;
        this.progressbar = progressbar;
        this.selectedDateTv = selectedDateTv;
        this.weekTv = weekTv;
    }
}
