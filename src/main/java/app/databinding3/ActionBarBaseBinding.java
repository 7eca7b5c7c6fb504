/*
 * Holds typed references to the views of an action bar layout, so callers reach them as fields
 * instead of looking them up by id. A concrete subclass supplies the views through the protected
 * constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBaseBinding extends ViewDataBinding {

    public final TextView titleText;


    public final ImageButton backButton;


    public final ImageView iconImage;


    public final ImageButton menuButton;


    public final View divider;

    /**
     * Forwards the component, root and local field count to ViewDataBinding, then stores each view
     * once in its final field. Two parameters share the ImageButton type, so the caller's argument
     * order alone decides which becomes backButton.
     */
    protected ActionBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , ImageButton backButton
            , ImageView iconImage
            , ImageButton menuButton
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backButton = backButton;
        this.iconImage = iconImage;
        this.menuButton = menuButton;
        this.divider = divider;
    }

}
