/*
 * Holds typed references to a toolbar card's views: an AppCompat Toolbar, two ImageViews for the
 * back and menu controls, and two TextViews. A concrete subclass passes them to the protected
 * constructor, which stores each in a final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarCardBaseBinding extends ViewDataBinding {

    /**
     * An ImageView, not a Button, as is menuButton.
     */
    public final ImageView backButton;


    public final TextView titleText;


    public final TextView subtitleText;


    public final Toolbar toolbar;


    public final ImageView menuButton;

    protected ToolbarCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , TextView titleText
            , TextView subtitleText
            , Toolbar toolbar
            , ImageView menuButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.menuButton = menuButton;
    }

}
