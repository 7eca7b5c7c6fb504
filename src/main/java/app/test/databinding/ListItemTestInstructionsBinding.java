package app.test.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ItemTestInstructionBinding: the views its layout holds, by id, and its variables.
 */
public abstract class ListItemTestInstructionsBinding extends ViewDataBinding {
    public final android.widget.TextView itemTestInstruction;

    protected ListItemTestInstructionsBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView itemTestInstruction) {
        super(bindingComponent, root, localFieldCount);
        this.itemTestInstruction = itemTestInstruction;
    }

    /** Inflates list_item_test_instructions detached, into a binding of this type. */
    public static ListItemTestInstructionsBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater,
                com.dornerio.tbapp.test.R.layout.list_item_test_instructions, null, false);
    }
}
