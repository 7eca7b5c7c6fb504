/*
 * Holds typed references to an icon container, an ImageView and two TextViews. A concrete subclass
 * passes them in, and they are kept in final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so only View members are available without a cast.
     */
    public final View iconContainer;


    public final TextView titleText;


    public final ImageView iconImage;


    public final TextView subtitleText;

    /**
     * The two TextView arguments share a type, so only their order decides which becomes
     * titleText.
     */
    protected IconTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View iconContainer
            , TextView titleText
            , ImageView iconImage
            , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconContainer = iconContainer;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

}
