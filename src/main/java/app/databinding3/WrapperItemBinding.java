package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding wrapping one included PassDetailBinding as its content.
 */
public abstract class WrapperItemBinding extends ViewDataBinding {

    public final PassDetailBinding content;

    protected WrapperItemBinding(Object obj, View view, int i, PassDetailBinding passDetailBinding) {
        super(obj, view, i);
        this.content = passDetailBinding;
    }
}
