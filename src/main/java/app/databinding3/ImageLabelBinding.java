/*
 * Abstract binding for a label, icon and value row; the constructor stores the three views and
 * does nothing else.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ImageLabelBinding extends ViewDataBinding {
    public final android.widget.TextView labelText;
    public final android.widget.ImageView icon;
    public final android.widget.TextView valueText;
    /**
     * labelText and valueText are both TextViews, kept apart only by first and third position.
     */
    protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelText
        , android.widget.ImageView icon
        , android.widget.TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.icon = icon;
        this.valueText = valueText;
    }

}
