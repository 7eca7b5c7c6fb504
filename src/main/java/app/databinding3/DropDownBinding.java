/*
 * Connects the icon and text views of item_whats_include_sub_content to the fields of
 * IconTextBinding. The constructor maps two id views into slots 1 and 2, passes them to the base,
 * and marks the binding dirty. There is no include, so the pending check and the rebind pass only
 * look at this binding's own flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_whats_include_sub_content: the views of IconTextBinding in its order, no variables.
 */
public class DropDownBinding extends IconTextBinding {
    /**
     * Maps the icon to slot 1 and the text to slot 2, the order in which the base constructor
     * takes them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.text_view, 2);
    }

    private long mDirtyFlags = -1L;

    public DropDownBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DropDownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type does not match its cast throws a ClassCastException here, when the
        // binding is built.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the base fields are set, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // There are no child bindings to ask, so this flag alone decides the result.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, since there are no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
