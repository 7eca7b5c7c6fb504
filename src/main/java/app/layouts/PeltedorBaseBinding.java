/*
 * Abstract holder for a layout made of a ConstraintLayout root and a PeltedorView. The constructor
 * forwards setup to ViewDataBinding and stores both views in public final fields, so subclasses
 * get the root from here.
 */
package app.layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentavio.peltedor.PeltedorView;

public abstract class PeltedorBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final PeltedorView peltedorView;

    protected PeltedorBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, PeltedorView peltedorView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.peltedorView = peltedorView;
    }
}
