/*
 * Binds a progress layout and passes its views to the ProgressBinding constructor. mapBindings
 * fills a four-slot array, with the root in slot 0 and progressFrameLayout, progress_bar and
 * progressBarText in slots 1 to 3. There are no includes, variables or observed fields, so the
 * dirty mask is the only state and a rebind just clears it.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ProgressFrameBinding extends ProgressBinding  {

    /**
     * Null because nothing is included; it is assigned inline rather than in the static block.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.progressFrameLayout, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.progress_bar, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.progressBarText, 3);
    }

    public ProgressFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProgressFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters: the ProgressBar from slot 2 comes first
        // and the root RelativeLayout from slot 0 second.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // rootLayout is inherited; its tag is cleared before setRootTag records this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyBits = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyBits = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Non-zero, so hasPendingBindings stays true until executeBindings runs.
            dirtyBits = 0x1L;
        }
        requestRebind();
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
