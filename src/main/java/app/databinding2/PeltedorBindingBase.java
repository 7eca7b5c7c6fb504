package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentavio.peltedor.PeltedorView;

/**
 * Base for the binding that hosts a PeltedorView inside rootLayout; it adds no binding logic of its
 * own.
 */
public abstract class PeltedorBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final PeltedorView peltedorView;

    protected PeltedorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, PeltedorView peltedorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.peltedorView = peltedorView;
    }

}
