/*
 * Holds an image view and its text label, found by a subclass and passed to the constructor, which
 * initialises ViewDataBinding with the component, root and observed-field count before storing
 * both.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;

    protected ImageLabelBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, final ImageView image, final TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.label = label;
    }
}
