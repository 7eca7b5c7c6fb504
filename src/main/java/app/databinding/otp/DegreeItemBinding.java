/*
 * Holds the check box and title of one single-line education row as final fields, so callers reach
 * them without looking them up.
 */
package app.databinding.otp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a one-line education choice (layout item_layout_single_education): check box and title.
 */
public abstract class DegreeItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView title;

    /**
     * A subclass passes in the views it mapped from the layout, and they stay fixed for the
     * binding's life.
     */
    protected DegreeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.title = title;
    }
}
