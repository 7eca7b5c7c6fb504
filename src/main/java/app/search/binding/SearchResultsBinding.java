/*
 * Exposes the search results screen's views and the bindings of its four included layouts as final
 * fields. The subclass fills each field once from a single walk of the view tree.
 */
package app.search.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultsBinding extends ViewDataBinding {

    /**
     * Found by view id rather than as an include, so it is a plain View and not a binding.
     */
    public final View networkStatesView;

    /**
     * The binding of the included loading-text layout, which the subclass maps to slot 3.
     */
    public final ProgressLoadingBinding loadingState;

    public final LayoutNoSearchResultBinding noResultView;

    public final SearchTabsBinding searchFragment;

    public final RecyclerView searchTermRecycler;

    public final RelativeLayout seeAllResultsLayout;

    public final TextView searchButton;

    public final SearchToolbarBinding searchToolbar;

    protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View networkStatesView
        , ProgressLoadingBinding loadingState
        , LayoutNoSearchResultBinding noResultView
        , SearchTabsBinding searchFragment
        , RecyclerView searchTermRecycler
        , RelativeLayout seeAllResultsLayout
        , TextView searchButton
        , SearchToolbarBinding searchToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkStatesView = networkStatesView;
        this.loadingState = loadingState;
        this.noResultView = noResultView;
        this.searchFragment = searchFragment;
        this.searchTermRecycler = searchTermRecycler;
        this.seeAllResultsLayout = seeAllResultsLayout;
        this.searchButton = searchButton;
        this.searchToolbar = searchToolbar;
    }
}
