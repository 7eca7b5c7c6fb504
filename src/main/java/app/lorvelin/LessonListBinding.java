/*
 * Abstract binding base for a layout combining a RecyclerView, a NestedScrollView, a
 * ShimmerFrameLayout, a ComposeView and two included layout bindings. The constructor stores each
 * in its public final field and passes localFieldCount to ViewDataBinding.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LessonListBinding extends ViewDataBinding {

    public final androidx.compose.ui.platform.ComposeView composeContainer;
    /**
     * noClassesInclude and noNetworkInclude are bindings of included layouts, so their views are
     * reached through those bindings rather than directly.
     */
    public final app.classes.bindings.SeriesItemBinding noClassesInclude;
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final app.layouts.RetryLayoutBinding noNetworkInclude;
    public final androidx.recyclerview.widget.RecyclerView lessonRecycler;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLoader;

    protected LessonListBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.compose.ui.platform.ComposeView composeContainer, app.classes.bindings.SeriesItemBinding noClassesInclude, androidx.core.widget.NestedScrollView nestedScrollView
            , app.layouts.RetryLayoutBinding noNetworkInclude, androidx.recyclerview.widget.RecyclerView lessonRecycler, com.facebook.shimmer.ShimmerFrameLayout shimmerLoader
            ) {
        super(bindingComponent, root, localFieldCount);
        this.composeContainer = composeContainer;
        this.noClassesInclude = noClassesInclude;
        this.nestedScrollView = nestedScrollView;
        this.noNetworkInclude = noNetworkInclude;
        this.lessonRecycler = lessonRecycler;
        this.shimmerLoader = shimmerLoader;
    }

}
