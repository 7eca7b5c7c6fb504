/*
 * Holds one title TextView for a subclass binding, stored after the ViewDataBinding arguments are
 * passed up.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TitleBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleTv;

    protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
    }

}
