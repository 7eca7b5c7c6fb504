/*
 * Fills InstructionBaseBinding with a close icon, a text view and a web view found by id, and adds
 * no variables or expressions. The id table fixes each view's slot, the private constructor casts
 * slots 1 to 3 to the types the base expects, and the rebind cycle is a single dirty bit set by
 * invalidateAll and cleared by executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.test.databinding.InstructionBaseBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout fragment_section_instructions: the views of InstructionBaseBinding in its order, no variables.
 */
public class InstructionBindingImpl extends InstructionBaseBinding {
    /**
     * Three ids in slots 1 to 3 plus the root in slot 0 give the count of 4 passed to mapBindings;
     * adding an id needs a larger count and a new constructor argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.instruction_text, 2);
        sViewsWithIds.put(R.id.instruction_web_view, 3);
    }

    private long mDirtyFlags = -1L;

    public InstructionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private InstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast here fails with ClassCastException during
        // construction.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (WebView) bindings[3]);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
