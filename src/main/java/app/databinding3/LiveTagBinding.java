/*
 * Binds the live label's single text view to SingleTextBinding5's field and keeps no variables.
 * mapBindings fills two slots, the root and then the view with id text. The constructor hands slot
 * 1 up and calls invalidateAll, which sets one dirty bit; that bit stays set until executeBindings
 * clears it, and it is all that hasPendingBindings reports.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_live_test_text: the "LIVE" label of a live panel section heading (its
 * text view); no variables.
 */
public class LiveTagBinding extends SingleTextBinding5 {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This is slot 1 of the two-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.text, 1);
    }

    private long mDirtyFlags = -1L;

    public LiveTagBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LiveTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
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
            // There is nothing to bind, so a pass only clears the flag.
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
