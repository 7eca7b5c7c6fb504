/*
 * Abstract base for a binding that exposes one TextView, titleTv. Subclasses supply it through
 * this constructor along with the arguments forwarded to ViewDataBinding.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView titleTv;

    protected TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
    }

}
