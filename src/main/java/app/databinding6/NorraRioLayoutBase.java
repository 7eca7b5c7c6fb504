/*
 * Abstract holder for a layout with a RecyclerView, a ShimmerFrameLayout and a plain View, plus
 * four included layouts kept as NoItemBinding, EmptyStateBinding, RetryLayoutBinding and
 * SnackbarBinding objects. A subclass resolves these from the inflated tree and passes them to the
 * constructor, which keeps each one in a public final field. This class adds no binding logic, so
 * running and invalidating the four included bindings is left to that subclass.
 */
package app.databinding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class NorraRioLayoutBase extends ViewDataBinding {

    @NonNull
    public final NoItemBinding headerInclude;

    @NonNull
    public final EmptyStateBinding snackbarInclude;

    @NonNull
    public final RecyclerView questionsRecycler;

    @NonNull
    public final View emptyStateView;

    @NonNull
    public final RetryLayoutBinding filterButtonBase;

    @NonNull
    public final ShimmerFrameLayout shimmerFrame;

    @NonNull
    public final  SnackbarBinding itemInclude;

    protected NorraRioLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
        NoItemBinding headerInclude, EmptyStateBinding snackbarInclude,
        RecyclerView questionsRecycler, View emptyStateView, RetryLayoutBinding filterButtonBase,
        ShimmerFrameLayout shimmerFrame, SnackbarBinding itemInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.snackbarInclude = snackbarInclude;
        this.questionsRecycler = questionsRecycler;
        this.emptyStateView = emptyStateView;
        this.filterButtonBase = filterButtonBase;
        this.shimmerFrame = shimmerFrame;
        this.itemInclude = itemInclude;
    }

}
