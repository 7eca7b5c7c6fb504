/*
 * Exposes one TextView of its layout as the public final field titleTv, stored as passed by the
 * protected constructor after ViewDataBinding is initialised.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final TextView titleTv;

    protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
    }

}
