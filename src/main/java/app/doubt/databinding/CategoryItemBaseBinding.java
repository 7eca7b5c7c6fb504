/*
 * Stores a category row's name label, root layout and tick icon as public final fields for callers
 * to read directly. A subclass finds the three views in the inflated row and passes them to the
 * protected constructor, which forwards the first three arguments to ViewDataBinding and assigns
 * each view once.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView categoryName ;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView tickIcon;

    protected CategoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView categoryName, ConstraintLayout rootLayout, ImageView tickIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryName = categoryName;
        this.rootLayout = rootLayout;
        this.tickIcon = tickIcon;
    }
}
