/*
 * Collects the handles of a dashboard with ongoing, past and upcoming sections, each pairing a
 * LinearLayout, a RecyclerView and a shimmer placeholder. It also holds a category list, a
 * load-more progress bar, view-more text and two nested bindings for the no-classes and no-network
 * states. A subclass finds every view and passes it to the constructor, which stores them in
 * parameter order. Many parameters share a type, so a swapped argument would compile but bind a
 * field to another section's view.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.layouts.RetryLayoutBinding;

public abstract class SeriesDashboardBinding extends ViewDataBinding {
    /**
     * Typed as the series-item binding, so the no-classes state exposes a root, image, title and
     * subtitle through that binding's fields.
     */
    public final SeriesItemBinding layoutNoClasses;
    // Ongoing section
    public final android.widget.LinearLayout ongoingLayout;
    // Past section
    public final android.widget.LinearLayout pastLayout;
    // Upcoming section
    public final android.widget.LinearLayout upcomingLayout;
    // Empty State For No Network
    public final RetryLayoutBinding emptyStateBinding;
    // Progress Bar
    public final ProgressBar progressMore;
    // Category list
    public final androidx.recyclerview.widget.RecyclerView categoryRecycler;
    // Ongoing list
    public final androidx.recyclerview.widget.RecyclerView ongoingRecycler;
    // Past list
    public final androidx.recyclerview.widget.RecyclerView pastRecycler;
    // Upcoming list
    public final androidx.recyclerview.widget.RecyclerView upcomingRecycler;
    // Shimmer Effect Ongoing
    public final com.facebook.shimmer.ShimmerFrameLayout ongoingShimmer;
    // Shimmer Effect Past
    public final com.facebook.shimmer.ShimmerFrameLayout pastShimmer;
    // Shimmer Effect Upcoming
    public final com.facebook.shimmer.ShimmerFrameLayout upcomingShimmer;
    /**
     * Typed as plain View, so treating it as a specific toolbar class needs a cast.
     */
    public final android.view.View toolbar;
    // Upcoming Label
    public final android.widget.TextView upcomingLabel;
    // View More Text
    public final android.widget.TextView viewMoreText;

    /**
     * Parameters follow the field declaration order, and a subclass's argument list must match it
     * one for one. To the compiler, the three LinearLayouts, four RecyclerViews and three shimmer
     * layouts are each interchangeable.
     */
    protected SeriesDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SeriesItemBinding layoutNoClasses,
            android.widget.LinearLayout ongoingLayout,
            android.widget.LinearLayout pastLayout,
            android.widget.LinearLayout upcomingLayout,
            RetryLayoutBinding emptyStateBinding, ProgressBar progressMore,
            androidx.recyclerview.widget.RecyclerView categoryRecycler,
            androidx.recyclerview.widget.RecyclerView ongoingRecycler,
            androidx.recyclerview.widget.RecyclerView pastRecycler,
            androidx.recyclerview.widget.RecyclerView upcomingRecycler,
            com.facebook.shimmer.ShimmerFrameLayout ongoingShimmer,
            com.facebook.shimmer.ShimmerFrameLayout pastShimmer,
            com.facebook.shimmer.ShimmerFrameLayout upcomingShimmer, View toolbar,
            TextView upcomingLabel, TextView viewMoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoClasses = layoutNoClasses;
        this.ongoingLayout = ongoingLayout;
        this.pastLayout = pastLayout;
        this.upcomingLayout = upcomingLayout;
        this.emptyStateBinding = emptyStateBinding;
        this.progressMore = progressMore;
        this.categoryRecycler = categoryRecycler;
        this.ongoingRecycler = ongoingRecycler;
        this.pastRecycler = pastRecycler;
        this.upcomingRecycler = upcomingRecycler;
        this.ongoingShimmer = ongoingShimmer;
        this.pastShimmer = pastShimmer;
        this.upcomingShimmer = upcomingShimmer;
        this.toolbar = toolbar;
        this.upcomingLabel = upcomingLabel;
        this.viewMoreText = viewMoreText;
    }
}
