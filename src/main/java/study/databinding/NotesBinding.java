/*
 * Holds the notes screen's views as public final fields: a network-state include, a shimmer
 * placeholder, the notes list and a navigation button. A subclass resolves them and passes them up
 * once through the constructor, so this class does no lookups of its own.
 */
package study.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public abstract class NotesBinding extends ViewDataBinding {
    public final View includeNetworkStates;
    public final ShimmerFrameLayout notesShimmer;
    public final RecyclerView notesRecycler;
    public final MaterialButton topicsNavigationButton;

    protected NotesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View includeNetworkStates, ShimmerFrameLayout notesShimmer
        , RecyclerView notesRecycler, MaterialButton topicsNavigationButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeNetworkStates = includeNetworkStates;
        this.notesShimmer = notesShimmer;
        this.notesRecycler = notesRecycler;
        this.topicsNavigationButton = topicsNavigationButton;
    }

}
