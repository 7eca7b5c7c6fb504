package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a class name row (layout item_tbselect_class_name): its clickable title.
 */
public abstract class SingleTextBinding extends ViewDataBinding {
    public final TextView titleTv;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
    }
}
