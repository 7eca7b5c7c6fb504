/*
 * Exposes a TextView as titleTv and an ImageView as iconIv, assigned in parameter order by the
 * protected constructor after ViewDataBinding receives the component, root and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleImageBinding extends ViewDataBinding {

    public final TextView titleTv;
    public final ImageView iconIv;

    protected TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTv
        , ImageView iconIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.iconIv = iconIv;
    }

}
