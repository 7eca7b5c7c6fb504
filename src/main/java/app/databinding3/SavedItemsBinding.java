/*
 * Binds a screen built from two included layouts and a TextView, a RecyclerView, a MaterialButton
 * and a LinearLayout, all under a ConstraintLayout root. The two includes become child bindings,
 * header and bottomBar, which this binding drives. invalidateAll resets both, executeBindings runs
 * both in that order, and hasPendingBindings is true if this binding or either child has work.
 * Include layouts resolve through the imported R class, while view ids use a fully qualified one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding6.NoItemBinding;
import app.databinding6.SnackbarBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.saved_module.R;

public class SavedItemsBinding extends CourseListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit under index 0, the root. Names, slots and layouts pair by position, so
        // item_no_saved_item binds into slot 1 and custom_snackbar_undo into slot 2.
        includes.setIncludes(0, new String[]{"item_no_saved_item", "custom_snackbar_undo"}, new int[]{1, 2}, new int[]{R.layout.item_no_saved_item, R.layout.custom_snackbar_undo});
        viewsWithIds = new SparseIntArray();
        // These ids are qualified with a different R class from the layouts above, which use the
        // imported one.
        viewsWithIds.put(com.dornerio.tbapp.R.id.searched_term, 3);
        viewsWithIds.put(com.dornerio.tbapp.R.id.savedItemsRv, 4);
        viewsWithIds.put(com.dornerio.tbapp.R.id.savedItemFilter, 5);
        viewsWithIds.put(com.dornerio.tbapp.R.id.progress_bar_ll, 6);
    }
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public SavedItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, SavedItemsBinding.includes, SavedItemsBinding.viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags= 0;
        }
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.bottomBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: bottomBar is asked only when header has nothing pending.
        if(this.header.hasPendingBindings()) {
            return true;
        }
        else if(this.bottomBar.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 4 is bit 2, and bits 0 and 1 stay free for the two local field slots
            // declared to the super constructor.
            this.dirtyFlags= 4;
        }
        this.header.invalidateAll();
        this.bottomBar.invalidateAll();
        this.requestRebind();
    }

    private SavedItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per included binding. Slots 1 and 2 hold those
        // bindings rather than views.
        super(bindingComponent, root, 2, ((NoItemBinding)bindings[1]), ((LinearLayout)bindings[6]), ((SnackbarBinding)bindings[2]), ((MaterialButton)bindings[5]), ((RecyclerView)bindings[4]), ((TextView)bindings[3]));
        // Must follow the super call, which assigns header. Each child needs its own link, hence
        // the second call for bottomBar below.
        this.setContainedBinding(this.header);
        this.rootLayout= ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.bottomBar);
        this.setRootTag(root);
        this.invalidateAll();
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
