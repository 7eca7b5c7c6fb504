package filterbinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a filter category row (layout category_item): the clickable row and the category name.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    public final ConstraintLayout categoryLayout;
    public final TextView categoryName;

    protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout categoryLayout, TextView categoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryLayout = categoryLayout;
        this.categoryName = categoryName;
    }
}
