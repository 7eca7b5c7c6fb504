package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_section_instructions: the views with ids.
 */
public abstract class InstructionBinding extends ViewDataBinding {

    protected InstructionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
