package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_asm_test_instructions: the views with ids.
 */
public abstract class InstructionsBinding extends ViewDataBinding {

    protected InstructionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
