/*
 * Looks up the three id'd views of its layout once at construction and passes them up. After that
 * it tracks only whether a rebind is pending: executeBindings writes nothing to the views and just
 * clears the flag.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_registration_not_possible: the views with ids, no variables.
 */
public class AlmostThereBindingImpl extends AlmostThereBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 follow the order the superclass constructor takes them: container, action
        // button, subtitle text.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.container, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.action_button, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.subtitle_text, 3);
    }
    private long mDirtyFlags = -1L;

    public AlmostThereBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three views. Includes are null because the layout
        // embeds no other binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AlmostThereBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (android.widget.Button) bindings[2],
                (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Once the root's layout tag is cleared, this records the binding on the root view so the
        // view can lead back to it.
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
