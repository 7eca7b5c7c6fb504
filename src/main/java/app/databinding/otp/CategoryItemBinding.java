/*
 * Holds the check box and title of one single-line category row as final fields, so callers reach
 * them without looking them up.
 */
package app.databinding.otp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a one-line category choice (layout item_category_single_line): check box and title.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView title;

    /**
     * A subclass passes in the views it mapped from the layout, and they stay fixed for the
     * binding's life.
     */
    protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.title = title;
    }
}
