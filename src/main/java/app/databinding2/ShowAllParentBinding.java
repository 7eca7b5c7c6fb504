package app.databinding2;

import android.view.View;

/**
 * Base class of ShowAllBindingImpl (item_hide_show_list_emi): a TitleTextBinding, the type its
 * reader HideShowViewHolder inflates that layout as; its one view is the show-all text.
 */
public abstract class ShowAllParentBinding extends TitleTextBinding {
    protected ShowAllParentBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView showAllTv) {
        super(bindingComponent, root, localFieldCount, showAllTv);
    }
}
