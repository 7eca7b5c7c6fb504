/*
 * Holds typed references to an info row's seven views: two LinearLayouts for the row and its
 * content, two ImageViews and three TextViews. A concrete subclass resolves them and passes them
 * to the protected constructor, which stores each in a final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBaseBinding extends ViewDataBinding {

    public final TextView labelText;


    public final ImageView iconImage;


    public final TextView valueText;


    public final LinearLayout rowLayout;


    public final LinearLayout contentLayout;


    public final ImageView arrowImage;


    public final TextView actionText;

    /**
     * Argument order must match this list, because the two LinearLayouts, the two ImageViews and
     * the three TextViews can each be swapped without a compile error.
     */
    protected InfoRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView labelText
            , ImageView iconImage
            , TextView valueText
            , LinearLayout rowLayout
            , LinearLayout contentLayout
            , ImageView arrowImage
            , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.rowLayout = rowLayout;
        this.contentLayout = contentLayout;
        this.arrowImage = arrowImage;
        this.actionText = actionText;
    }

}
