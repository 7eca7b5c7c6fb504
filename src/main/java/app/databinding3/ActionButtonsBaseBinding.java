/*
 * Keeps final references to one image, two buttons and two text views, which a subclass's
 * constructor passes in once so callers reach the views as fields instead of looking them up.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final Button firstButton;
    public final Button secondButton;
    public final TextView firstTextView;
    public final TextView secondTextView;

    /**
     * Each view is stored as passed and nothing is checked, so a null argument leaves its field
     * null.
     */
    protected ActionButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView imageView, Button firstButton, Button secondButton,
                                      TextView firstTextView, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
