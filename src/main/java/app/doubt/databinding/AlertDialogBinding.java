/*
 * Binds the dialog layout: a RelativeLayout root holding a title, a description, a positive Button
 * and a negative TextView. The constructor looks up the views by id, passes them to
 * AlertDialogBaseBinding and schedules a first pass. With nothing bound, each pass only clears
 * dirtyFlags, and hasPendingBindings reports whether one is due.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class AlertDialogBinding extends AlertDialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The slot numbers here fix which bindings index the constructor casts for each view:
        // title 1, description 2, positive button 3, negative text 4.
        viewsWithIds.put(R.id.title_tv, 1);
        viewsWithIds.put(R.id.description_tv, 2);
        viewsWithIds.put(R.id.positive_button_btn, 3);
        viewsWithIds.put(R.id.negative_button_tv, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public AlertDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private AlertDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters. For example, description is the
        // first argument but comes from slot 2, and title, the last argument, comes from slot 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the single "everything" bit rather than adding to them,
                // then requestRebind schedules the pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }





    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset is needed, because no view in this layout has a bound
            // expression.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
