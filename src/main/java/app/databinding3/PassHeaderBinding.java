/*
 * Holds title and subtitle text views plus a header item that a subclass stores through the
 * abstract setter.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.viewType.ValneTroHeaderItem;

public abstract class PassHeaderBinding extends ViewDataBinding {
    /**
     * The header item is null until a subclass's setHeaderItem stores a value; getHeaderItem
     * returns the last value stored.
     */
    protected com.dornerio.tbapp.models.viewType.ValneTroHeaderItem mHeaderItem;
    public com.dornerio.tbapp.models.viewType.ValneTroHeaderItem getHeaderItem() { return mHeaderItem; }

    public final TextView titleView;
    public final TextView subtitleView;


    protected PassHeaderBinding(Object _bindingComponent, View root, int localFieldCount
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setHeaderItem(ValneTroHeaderItem HeaderItem);
}
