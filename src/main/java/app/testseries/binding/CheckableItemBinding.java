/*
 * Keeps the four views of a category filter row as public final fields: check box, icon, title and
 * subtitle. Each is assigned once in the constructor from the arguments in that order. The class
 * holds no selection state of its own.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of exam_category_filter_item: one selectable exam category: its check box, icon, title and subtitle.
 */
public abstract class CheckableItemBinding extends ViewDataBinding {
    public final CheckBox checkbox;
    public final ImageView iconIv;
    public final TextView titleTv;
    public final TextView subTitleTv;

    /**
     * Both TextViews are adjacent arguments, so passing them swapped would compile and fill the
     * wrong fields.
     */
    protected CheckableItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkbox, ImageView iconIv, TextView titleTv, TextView subTitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.checkbox = checkbox;
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.subTitleTv = subTitleTv;
    }
}
