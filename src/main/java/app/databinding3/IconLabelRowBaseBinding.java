/*
 * Stores an icon ImageView and a label TextView for a row layout, taking both from a concrete
 * subclass's constructor call. Final fields keep them fixed for the binding's lifetime.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelRowBaseBinding extends ViewDataBinding {

    public final ImageView iconImage;


    public final TextView labelText;

    protected IconLabelRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage
            , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

}
