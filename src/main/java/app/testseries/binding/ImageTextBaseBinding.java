/*
 * Abstract holder for an image-and-text layout with two icons, a text view, an action icon and an
 * action text. The subclass constructor assigns each one once, and each is exposed as a public
 * final field. It declares no variables, and the localFieldCount argument goes straight to
 * ViewDataBinding.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView startIcon;

    public final android.widget.ImageView endIcon;

    public final android.widget.TextView text;

    public final android.widget.ImageView actionIcon;

    public final android.widget.TextView actionText;

    protected ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount
          , android.widget.ImageView startIcon
          , android.widget.ImageView endIcon
          , android.widget.TextView text
          , android.widget.ImageView actionIcon
          , android.widget.TextView actionText
) {
        super(bindingComponent, root, localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.text = text;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
    }

}
