/*
 * Holds the views of the all-doubts screen as public final fields that callers read directly.
 * These are a list, a root scroll view, a chip row with its horizontal scroll container, a
 * constraint group and label for filtering, a network-state view and a nested empty-state binding.
 * A concrete subclass finds these in the inflated hierarchy and hands them to the protected
 * constructor, which stores each one once.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

public abstract class AllDoubtsBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView allDoubtsRecyclerView;

    @NonNull
    public final ScrollView rootScrollView;

    @NonNull
    public final ChipGroup filterChipGroup;

    @NonNull
    public final HorizontalScrollView filterChipGroupContainer;

    @NonNull
    public final Group filterGroup;

    @NonNull
    public final TextView filterText;

    @NonNull
    public final View networkStatesView ;

    /**
     * A nested binding rather than a view, so the subclass must run and invalidate its pending
     * work alongside its own.
     */
    @NonNull
    public final NoDataBaseBinding emptyStateBinding;

    protected AllDoubtsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView allDoubtsRecyclerView, ScrollView rootScrollView, ChipGroup filterChipGroup, HorizontalScrollView filterChipGroupContainer, Group filterGroup, TextView filterText, View networkStatesView, NoDataBaseBinding emptyStateBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allDoubtsRecyclerView = allDoubtsRecyclerView;
        this.rootScrollView = rootScrollView;
        this.filterChipGroup = filterChipGroup;
        this.filterChipGroupContainer = filterChipGroupContainer;
        this.filterGroup = filterGroup;
        this.filterText = filterText;
        this.networkStatesView = networkStatesView;
        this.emptyStateBinding = emptyStateBinding;
    }
}
