/*
 * Stores final references to two icons, three text views and a ConstraintLayout, set by a subclass
 * through the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextCardBinding extends ViewDataBinding {
    public final ImageView secondIcon;
    public final ImageView firstIcon;
    public final TextView caption;
    public final TextView title;
    public final ConstraintLayout layout;
    public final TextView note;

    /**
     * Takes the views in the order title, firstIcon, secondIcon, caption, layout, note; swapping
     * two icons or two texts compiles but binds the wrong view.
     */
    protected ImageTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , ImageView firstIcon
        , ImageView secondIcon
        , TextView caption
        , ConstraintLayout layout
        , TextView note
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondIcon = secondIcon;
        this.firstIcon = firstIcon;
        this.caption = caption;
        this.title = title;
        this.layout = layout;
        this.note = note;
    }
}
