/*
 * Abstract binding base with a single final ImageView field, filled by the subclass constructor
 * after the component, root view and count reach ViewDataBinding.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconOnlyBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    protected IconOnlyBaseBinding(Object dataBindingComponent, View view, int variableCount, ImageView icon) {
        super(dataBindingComponent, view, variableCount);

        this.icon = icon;
    }
}
