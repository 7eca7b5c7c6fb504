/*
 * Holds typed references to ItemCountBinding's icon, count text and title text views. The
 * protected constructor sets them once, so subclasses pass in views they have already located and
 * callers read them as public final fields.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ItemCountBinding: the views its layout holds, by id, and its variables.
 */
public abstract class ItemCountBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView iconIv;
    public final android.widget.TextView itemCountTv;
    public final android.widget.TextView titleTv;

    protected ItemCountBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView iconIv
            , android.widget.TextView itemCountTv
            , android.widget.TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.iconIv = iconIv;
        this.itemCountTv = itemCountTv;
        this.titleTv = titleTv;
    }
}
