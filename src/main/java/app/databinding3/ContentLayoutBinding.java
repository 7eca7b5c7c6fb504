/*
 * Holds references to a content layout's views for its concrete subclasses: plain Views, a
 * RecyclerView and two nested bindings, each assigned once in the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentLayoutBinding extends ViewDataBinding {
    public final View headerView;
    /**
     * A nested binding object rather than a View; its views are reached through its own fields,
     * and this class never rebinds it.
     */
    public final ButtonCardBaseBinding contentBinding;
    public final View footerView;
    public final View spacerView;
    public final ProfileItemBinding actionBinding;
    public final RecyclerView listView;

    protected ContentLayoutBinding(Object component, View root, int flags, View header, ButtonCardBaseBinding card, View info, View separator, ProfileItemBinding action, RecyclerView list) {
        super(component, root, flags);
        this.headerView = header;
        this.contentBinding = card;
        this.footerView = info;
        this.spacerView = separator;
        this.actionBinding = action;
        this.listView = list;
    }
}
