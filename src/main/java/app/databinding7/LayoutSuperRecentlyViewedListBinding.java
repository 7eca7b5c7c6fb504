/*
 * Holds the views of a block made of a header row, a scrolling list and a row of page dots, as
 * final fields that a subclass supplies through the constructor.
 */
package app.databinding7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the recently viewed lessons block (layout layout_super_recently_viewed_list): header with title, suffix and view-all, the list and its page dots.
 */
public abstract class LayoutSuperRecentlyViewedListBinding extends ViewDataBinding {
    public final ConstraintLayout headerLayout;
    public final TextView titleTv;
    /**
     * Typed as plain View, so callers get only View methods on it unless they cast.
     */
    public final View titleSuffixView;
    public final TextView viewAllTv;
    public final RecyclerView recentlyViewedRv;
    /**
     * Linear layout for the dot views; nothing in this class adds dots to it or updates them.
     */
    public final LinearLayout circleIndicatorLl;

    /**
     * Passes the first three arguments to ViewDataBinding unchanged and stores each view once.
     */
    protected LayoutSuperRecentlyViewedListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout headerLayout, TextView titleTv, View titleSuffixView, TextView viewAllTv, RecyclerView recentlyViewedRv, LinearLayout circleIndicatorLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.titleTv = titleTv;
        this.titleSuffixView = titleSuffixView;
        this.viewAllTv = viewAllTv;
        this.recentlyViewedRv = recentlyViewedRv;
        this.circleIndicatorLl = circleIndicatorLl;
    }
}
