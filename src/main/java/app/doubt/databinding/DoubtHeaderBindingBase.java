/*
 * Holds the doubt header's views as public final fields. The constructor assigns each one once
 * from its arguments.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DoubtHeaderBindingBase extends ViewDataBinding {
    public final ImageView addDoubtImage;
    public final TextView defaultNameText;
    public final TextView nameText;
    
    public final ImageView userImage;
    public final TextView headerText;
    
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    /**
     * Three TextViews and two ImageViews share types, so a subclass that passes them in the wrong
     * position compiles but fills the wrong fields. Keep the order matched to the calls.
     */
    protected DoubtHeaderBindingBase
            (Object _bindingComponent, View _root, int _localFieldCount, ImageView addDoubtImage, TextView defaultNameText, TextView nameText, ImageView userImage, TextView headerText, CoordinatorLayout coordinatorRoot) {

        super(_bindingComponent, _root, _localFieldCount);
        this.addDoubtImage = addDoubtImage;
        this.defaultNameText = defaultNameText;
        this.nameText = nameText;
        this.userImage = userImage;
        this.headerText = headerText;
        this.coordinatorRoot = coordinatorRoot;
    }

}
