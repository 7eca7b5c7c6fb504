package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout choose_language_bottomsheet: the views with ids.
 */
public abstract class ChooseLanguageBinding extends ViewDataBinding {

    protected ChooseLanguageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
