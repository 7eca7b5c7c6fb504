/*
 * Exposes one TextView as the public final field titleTv, set by the protected constructor once
 * ViewDataBinding is initialised.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    public final TextView titleTv;

    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
    }

}
