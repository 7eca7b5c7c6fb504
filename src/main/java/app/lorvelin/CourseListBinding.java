/*
 * Exposes typed references to a course list screen: a card, three RecyclerViews, a scroll host, a
 * shimmer layout, an empty view and a filter overlay view, plus a nested binding for an included
 * layout. Subclasses find the views and pass them in; this class only stores them.
 */
package app.lorvelin;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class CourseListBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final RecyclerView courseList;

    @NonNull
    public final View emptyView;

    @NonNull
    public final RecyclerView enrollCourseList;

    @NonNull
    public final View filterBlur;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final View includeLoader;

    /**
     * A child binding rather than a view, so its rebinds have to be driven by the owning binding.
     */
    @NonNull
    public final EmptyBaseBinding shimmerBinding;

    @NonNull
    public final NestedScrollableHost scrollHost;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    /**
     * Stores each argument as passed. Several parameters share the type RecyclerView or View, so a
     * swapped argument would still compile.
     */
    protected CourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, RecyclerView courseList, View emptyView, RecyclerView enrollCourseList,
            View filterBlur, RecyclerView filterList, View includeLoader, EmptyBaseBinding shimmerBinding,
            NestedScrollableHost scrollHost, ShimmerFrameLayout shimmerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.courseList = courseList;
        this.emptyView = emptyView;
        this.enrollCourseList = enrollCourseList;
        this.filterBlur = filterBlur;
        this.filterList = filterList;
        this.includeLoader = includeLoader;
        this.shimmerBinding = shimmerBinding;
        this.scrollHost = scrollHost;
        this.shimmerView = shimmerView;
    }
}
