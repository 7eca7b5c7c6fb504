package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of one bar of the course dashboard's duration graph (layout item_select_dashboard_graph_item):
 * the bar, whose height and background show the day's time, and the date under it.
 */
public abstract class ItemSelectDashboardGraphItemBinding extends ViewDataBinding {
    public final TextView graphBar;
    public final TextView dateText;

    protected ItemSelectDashboardGraphItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView graphBar, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.graphBar = graphBar;
        this.dateText = dateText;
    }
}
