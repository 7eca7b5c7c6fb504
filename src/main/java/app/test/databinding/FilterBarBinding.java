/*
 * Exposes eight views of one layout as final public fields, each set once by the subclass
 * constructor from its view array. loadingView and filterGroupView are typed only as View, so only
 * View methods are available on them without a cast, and stickyStripView is a ComposeView.
 */
package app.test.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class FilterBarBinding extends ViewDataBinding {

    public final com.google.android.material.chip.ChipGroup chipGroup;
    public final android.widget.HorizontalScrollView chipScrollView;
    public final androidx.constraintlayout.widget.ConstraintLayout filterContainer;
    public final android.widget.TextView filterTitle;
    public final View filterGroupView;
    public final androidx.recyclerview.widget.RecyclerView individualPypRecycler;

    public final View loadingView;

    public final ComposeView stickyStripView;
    /**
     * The parameter order here, starting with loadingView, is the order the subclass's super call
     * must follow. It differs from the order in which the fields are declared.
     */
    protected FilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View loadingView
        , com.google.android.material.chip.ChipGroup chipGroup
        , android.widget.HorizontalScrollView chipScrollView
        , androidx.constraintlayout.widget.ConstraintLayout filterContainer
        , android.widget.TextView filterTitle
        , View filterGroupView
        , androidx.recyclerview.widget.RecyclerView individualPypRecycler
        , ComposeView stickyStripView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.chipScrollView = chipScrollView;
        this.filterContainer = filterContainer;
        this.filterTitle = filterTitle;
        this.filterGroupView = filterGroupView;
        this.individualPypRecycler = individualPypRecycler;
        this.loadingView = loadingView;
        this.stickyStripView = stickyStripView;
    }
}
