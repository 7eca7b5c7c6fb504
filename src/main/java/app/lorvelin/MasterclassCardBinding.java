package app.lorvelin;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Masterclass series card of the super landing page: the series image.
 */
public abstract class MasterclassCardBinding extends ViewDataBinding {
    public final ImageView ivSeries;

    protected MasterclassCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivSeries) {
        super(bindingComponent, root, localFieldCount);
        this.ivSeries = ivSeries;
    }
}
