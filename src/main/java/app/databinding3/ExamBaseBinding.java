/*
 * Declares the public fields that ExamScreenBinding fills: an included header binding, a loader
 * view, a RecyclerView, a shimmer layout and a Space. Each field is final and set only through the
 * protected constructor, so a subclass must pass every one of them when it is built.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ExamScreenBinding: the views its layout holds, by id, and its variables.
 */
public abstract class ExamBaseBinding extends ViewDataBinding {
    /**
     * Holds a binding, not a view, so the header's own views are reached through this field.
     */
    public final EmptyStateBinding3 headerLayout;
    public final android.view.View examFragmentLoader;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final androidx.legacy.widget.Space space2;

    protected ExamBaseBinding(Object bindingComponent, View root, int localFieldCount
            , EmptyStateBinding3 headerLayout
            , android.view.View examFragmentLoader
            , androidx.recyclerview.widget.RecyclerView recycler
            , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
            , androidx.legacy.widget.Space space2) {
        // The subclass chooses localFieldCount; this class only passes it on to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.examFragmentLoader = examFragmentLoader;
        this.recycler = recycler;
        this.shimmerLayout = shimmerLayout;
        this.space2 = space2;
    }
}
