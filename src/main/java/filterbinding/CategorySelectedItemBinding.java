package filterbinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a selected filter category chip (layout category_selected_item): the category name.
 */
public abstract class CategorySelectedItemBinding extends ViewDataBinding {
    public final TextView categoryName;

    protected CategorySelectedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView categoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryName = categoryName;
    }
}
