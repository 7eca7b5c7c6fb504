/*
 * Holds a single title TextView for a subclass binding and passes the remaining constructor
 * arguments to ViewDataBinding.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TitleTextBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleTv;

    protected TitleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
    }

}
