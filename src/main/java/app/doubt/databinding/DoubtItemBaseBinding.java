/*
 * Holds an icon and two text views for subclasses to fill in. The constructor passes
 * localFieldCount to ViewDataBinding and stores each view unchanged, so callers read them directly
 * through the public final fields.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DoubtItemBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView firstText;
    public final TextView secondText;

    protected DoubtItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView icon,
                                   TextView firstText,
                                   TextView secondText
                                   ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
