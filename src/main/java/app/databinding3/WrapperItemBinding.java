/*
 * Abstract binding base that holds one nested PassDetailBinding as its content field, set once by
 * the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WrapperItemBinding extends ViewDataBinding {

    public final PassDetailBinding content;

    protected WrapperItemBinding(Object bindingComponent, View view, int localFieldCount, PassDetailBinding passDetailBinding) {
        super(bindingComponent, view, localFieldCount);
        this.content = passDetailBinding;
    }
}
