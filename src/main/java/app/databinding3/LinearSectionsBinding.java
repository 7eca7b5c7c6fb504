/*
 * Binds a layout of seven LinearLayouts with no id map and no variables. The public constructor
 * maps them into a seven-slot array. The private one keeps slot 0 as the root and slots 1 to 6 as
 * sections, clearing each tag. A long of dirty flags tracks whether a rebind is pending;
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class LinearSectionsBinding extends BaseEmptyBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the superclass constructor receives no views, and the seven layouts are
        // kept only as private fields of this class.
        sViewsWithIds = null;
    }
    
    private final LinearLayout root;
    
    private final LinearLayout sectionTwo;
    
    private final LinearLayout sectionThree;
    
    private final LinearLayout sectionFour;
    
    private final LinearLayout sectionFive;
    
    private final LinearLayout sectionSix;
    
    private final LinearLayout sectionSeven;
    public LinearSectionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, one for each LinearLayout cast below. mapBindings returns an array of this
        // length, so reading slot 6 needs a count of at least 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LinearSectionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.sectionTwo = (LinearLayout) bindings[1];
        // Each section's tag is cleared right after it is read from the array, the same way the
        // root's tag is.
        this.sectionTwo.setTag(null);
        this.sectionThree = (LinearLayout) bindings[2];
        this.sectionThree.setTag(null);
        this.sectionFour = (LinearLayout) bindings[3];
        this.sectionFour.setTag(null);
        this.sectionFive = (LinearLayout) bindings[4];
        this.sectionFive.setTag(null);
        this.sectionSix = (LinearLayout) bindings[5];
        this.sectionSix.setTag(null);
        this.sectionSeven = (LinearLayout) bindings[6];
        this.sectionSeven.setTag(null);
        // Registers this binding on the root view only after every view is assigned. invalidateAll
        // then queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value reads as pending.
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
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1 and executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
