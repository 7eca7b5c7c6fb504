/*
 * Binds a layout of three TextViews, a RecyclerView and a FrameLayout, inside a ConstraintLayout
 * root, to the fields of EmptyStateBinding. Slot 0, the root, goes to the parent as emptyLayout
 * rather than to a local field. Nothing is bound from data: setVariable rejects every id, and a
 * bind pass only zeroes the flag set by invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class QuanoRexBinding extends EmptyStateBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.select_pdf_language_txt, 1);
        viewsWithIds.put(R.id.change_language_rv, 2);
        viewsWithIds.put(R.id.download_pdf_btn, 3);
        viewsWithIds.put(R.id.download_pdf_btn_txt, 4);
        viewsWithIds.put(R.id.change_language_instr, 5);
    }
    private long dirtyFlags = -1;

    public QuanoRexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: one for the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags= 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags= 1;
        }
        this.requestRebind();
    }

    private QuanoRexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows EmptyStateBinding's constructor: slots 5, 2, 3, 4, 0 and 1.
        super(bindingComponent, root, 0, ((TextView)bindings[5]), ((RecyclerView)bindings[2]), ((FrameLayout)bindings[3]), ((TextView)bindings[4]), ((ConstraintLayout)bindings[0]), ((TextView)bindings[1]));
        // emptyLayout is the root from slot 0, and the tag it carried for mapping is cleared here.
        this.emptyLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
