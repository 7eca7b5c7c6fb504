/*
 * Holds typed references to a detail row's seven views: four TextViews, two ImageViews and a plain
 * View divider. A concrete subclass resolves them and hands them to the protected constructor,
 * which stores each in a final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBaseBinding extends ViewDataBinding {

    public final TextView labelText;


    public final View dividerView;


    public final TextView valueText;


    public final ImageView iconImage;


    public final TextView subtitleText;


    public final ImageView chevronImage;


    public final TextView actionText;

    /**
     * The caller must pass views in this parameter order, because same-typed arguments swapped by
     * mistake would still compile.
     */
    protected DetailRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView labelText
            , View dividerView
            , TextView valueText
            , ImageView iconImage
            , TextView subtitleText
            , ImageView chevronImage
            , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.dividerView = dividerView;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.chevronImage = chevronImage;
        this.actionText = actionText;
    }

}
