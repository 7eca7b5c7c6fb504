/*
 * Keeps one ImageView and one TextView that a concrete subclass resolves and passes in. They are
 * stored in final fields, so callers reach them without looking up ids.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBaseBinding2 extends ViewDataBinding {

    public final ImageView iconImage;


    public final TextView labelText;

    protected IconLabelBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage
            , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

}
