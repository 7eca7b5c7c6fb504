/*
 * Declares typed view handles for a list screen with two recycler lists, a shimmer placeholder, a
 * toolbar and two nested bindings for empty states. A subclass finds each view in the inflated
 * tree and passes it to the constructor, which only stores it. Callers then use these final fields
 * instead of looking views up by id.
 */
package app.classes.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.layouts.RetryLayoutBinding;

public abstract class ClassesListBinding extends ViewDataBinding {
    /**
     * Nested binding: its views are reached through its own fields, and the subclass must register
     * it as contained so it is rebound along with this one.
     */
    public final SeriesItemBinding layoutNoClasses;
    public final RetryLayoutBinding emptyStateNoNetwork;
    public final androidx.recyclerview.widget.RecyclerView recyclerCategory;
    public final androidx.recyclerview.widget.RecyclerView recyclerLesson;
    // Shimmer effect
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    // Toolbar
    public final android.view.View toolbar;

    protected ClassesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SeriesItemBinding layoutNoClasses,
            RetryLayoutBinding emptyStateNoNetwork,
            androidx.recyclerview.widget.RecyclerView recyclerCategory,
            androidx.recyclerview.widget.RecyclerView recyclerLesson,
            com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoClasses = layoutNoClasses;
        this.emptyStateNoNetwork = emptyStateNoNetwork;
        this.recyclerCategory = recyclerCategory;
        this.recyclerLesson = recyclerLesson;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
    }
}
