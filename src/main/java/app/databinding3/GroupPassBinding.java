/*
 * Binds a ConstraintLayout-rooted layout that holds two ImageViews and a TextView. The located
 * views go to IconTextBinding4, and this class keeps only the root. The public constructor fills
 * the slot array with mapBindings, and the private one casts each slot and ends with
 * invalidateAll. There are no variables or observed fields, so each bind pass only clears the
 * dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class GroupPassBinding extends IconTextBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers are indexes into the array that mapBindings fills. Slot 0 is the root, so
        // the layout has four slots in all.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.group_pass_icon_iv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.group_pass_click_icon, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.group_pass_title_tv, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * All bits start set, but invalidateAll replaces this with 0x1 before the constructor returns.
     * After that the field only ever holds 0x1 or zero.
     */
    private long dirtyFlags = -1L;
    public GroupPassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupPassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not slot order: slot 2, the click icon, comes
        // before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that mapBindings used to find the root; setRootTag then links this
        // binding to the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Nothing is bound here, so resetting the flag is the whole pass, and
            // hasPendingBindings turns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
