/*
 * Keeps final references to an icon, a label and the binding of an included layout, all stored
 * once by the protected constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class ModuleBaseBinding2 extends ViewDataBinding {


    // Bound views
    public final ImageView iconImage;
    public final TextView labelText;
    public final SingleViewBinding includedLayout;

    // Constructor
    protected ModuleBaseBinding2(Object component, View root, int index, ImageView iconImage, TextView labelText, SingleViewBinding includedLayout) {
        // ViewDataBinding is initialized with component, root and index before the three fields
        // are assigned.
        super(component, root, index);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.includedLayout = includedLayout;
    }
}
