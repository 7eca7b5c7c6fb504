/*
 * Holds the lesson list screen's views: a network-state include, a shimmer placeholder, the list
 * and a navigation button. They are public final fields set once by the constructor, which a
 * subclass calls with views it has already resolved, so callers reach each view directly.
 */
package study.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public abstract class LessonsBinding extends ViewDataBinding {
    public final View includeNetworkStates;
    public final ShimmerFrameLayout lessonShimmer;
    public final RecyclerView lessonsRecycler;
    public final MaterialButton topicsNavigationButton;

    protected LessonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View includeNetworkStates, ShimmerFrameLayout lessonShimmer
        , RecyclerView lessonsRecycler, MaterialButton topicsNavigationButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNetworkStates = includeNetworkStates;
        this.lessonShimmer = lessonShimmer;
        this.lessonsRecycler = lessonsRecycler;
        this.topicsNavigationButton = topicsNavigationButton;
    }

}
