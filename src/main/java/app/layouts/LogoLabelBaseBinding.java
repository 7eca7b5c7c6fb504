/*
 * Keeps a divider View, a logo ImageView and a label TextView as public final fields, filled once
 * by the protected constructor in that parameter order and never changed.
 */
package app.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LogoLabelBaseBinding extends ViewDataBinding  {

    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView labelText;



/**
 * The views are stored exactly as given; the constructor does no lookup or check.
 */
protected LogoLabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerView
        , android.widget.ImageView logoImage
        , android.widget.TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.logoImage = logoImage;
        this.labelText = labelText;
}

}
