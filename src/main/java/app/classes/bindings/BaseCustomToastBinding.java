/*
 * Holds references to the views of the custom_toast_layout resource: two images, a root relative
 * layout and a text view. It also offers static helpers that inflate that layout through the data
 * binding library and return the binding typed as this class.
 */
package app.classes.bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

public abstract class BaseCustomToastBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvText;

    protected BaseCustomToastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivImg
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivImg = ivImg;
        this.rootLayout = rootLayout;
        this.tvText = tvText;
    }

    /**
     * Convenience overload that delegates to the two-argument form, using the binding component
     * set globally on DataBindingUtil.
     */
    @NonNull
    public static BaseCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached until a
     * caller adds it somewhere. The data binding library picks the concrete binding class for the
     * layout, and the result is returned as this type.
     */
    @NonNull
    @Deprecated
    public static BaseCustomToastBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dornerio.tbapp.masterclass.R.layout.custom_toast_layout, null, false, bindingComponent);
    }
}
