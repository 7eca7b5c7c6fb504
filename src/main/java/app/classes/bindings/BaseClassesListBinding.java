/*
 * Holds final references to the views of a list layout: a root constraint layout, a recycler view,
 * a shimmer frame, two progress bars, a linear layout with a text view, and a nested binding for
 * an included layout. Subclasses pass them in; no data is bound here.
 */
package app.classes.bindings;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BaseClassesListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar enrollProgress;
    /**
     * Holds a binding, not a view. It keeps its own views and pending work, so a subclass has to
     * register it as a child and forward invalidation and rebinds to it.
     */
    @NonNull
    public final SeriesItemBinding noClassesLayout;
    @NonNull
    public final android.widget.LinearLayout linearEnroll;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLesson;
    @NonNull
    public final android.widget.TextView tvEnroll;

    /**
     * Same-typed arguments (two progress bars) can be swapped without a compile error, so
     * subclasses must match each slot to the right view.
     */
    protected BaseClassesListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ProgressBar enrollProgress
        , SeriesItemBinding noClassesLayout
        , android.widget.LinearLayout linearEnroll
        , android.widget.ProgressBar progress
        , androidx.recyclerview.widget.RecyclerView recycler
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLesson
        , android.widget.TextView tvEnroll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.enrollProgress = enrollProgress;
        this.noClassesLayout = noClassesLayout;
        this.linearEnroll = linearEnroll;
        this.progress = progress;
        this.recycler = recycler;
        this.shimmerLesson = shimmerLesson;
        this.tvEnroll = tvEnroll;
    }

}
