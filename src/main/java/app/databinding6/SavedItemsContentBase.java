/*
 * Abstract holder for a layout with a RecyclerView, a MaterialButton, a TextView, a LinearLayout
 * and a ShimmerFrameLayout holding a plain View. It also holds four included layouts kept as
 * NoItemBinding, EmptyStateBinding, RetryLayoutBinding and SnackbarBinding.
 * SavedItemsContentBinding looks up each object and passes it to the constructor, which stores it
 * once in a public final field. Running, checking and invalidating the included bindings happens
 * in that subclass, not here.
 */
package app.databinding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.RetryLayoutBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public abstract class SavedItemsContentBase extends ViewDataBinding {

    @NonNull
    public final NoItemBinding noSavedItemState;

    @NonNull
    public final EmptyStateBinding noNetworkState;

    /**
     * Typed only as View, so callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View shimmerContainer;

    @NonNull
    public final  RetryLayoutBinding errorState;

    @NonNull
    public final LinearLayout progressBarLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerFrame;

    @NonNull
    public final SnackbarBinding snackbarUndo;

    @NonNull
    public final MaterialButton savedItemFilter;

    @NonNull
    public final RecyclerView savedItemsRecycler;

    @NonNull
    public final TextView searchedTerm;

    protected SavedItemsContentBase(Object _bindingComponent, View _root, int _localFieldCount,
        NoItemBinding noSavedItemState, EmptyStateBinding noNetworkState, View shimmerContainer,
        RetryLayoutBinding errorState, LinearLayout progressBarLayout,
        ShimmerFrameLayout shimmerFrame, SnackbarBinding snackbarUndo,
        MaterialButton savedItemFilter, RecyclerView savedItemsRecycler, TextView searchedTerm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noSavedItemState = noSavedItemState;
        this.noNetworkState = noNetworkState;
        this.shimmerContainer = shimmerContainer;
        this.errorState = errorState;
        this.progressBarLayout = progressBarLayout;
        this.shimmerFrame = shimmerFrame;
        this.snackbarUndo = snackbarUndo;
        this.savedItemFilter = savedItemFilter;
        this.savedItemsRecycler = savedItemsRecycler;
        this.searchedTerm = searchedTerm;
    }

}
