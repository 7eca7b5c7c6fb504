package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_select_dashboard_leaderboard_layout: the views with ids.
 */
public abstract class RankItemBinding extends ViewDataBinding {

    protected RankItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
