/*
 * Abstract binding that exposes a single AppCompatImageView as a public final field, assigned once
 * after the superclass constructor receives the binding component, root view and field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageIv;

    protected ImageCardBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AppCompatImageView imageIv
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.imageIv = imageIv;
    }
}
