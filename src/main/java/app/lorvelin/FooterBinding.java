package app.lorvelin;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Footer row "can't find your goal" of the goal lists.
 */
public abstract class FooterBinding extends ViewDataBinding {

    protected FooterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
