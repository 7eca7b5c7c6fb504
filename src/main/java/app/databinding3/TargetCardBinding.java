/*
 * Binds a ten-slot target card in which the id table finds every slot from 1 to 9. These include
 * an inner ConstraintLayout at slot 1 and a StudentsImgsCircleView at slot 5. The views are only
 * handed to StudentsBinding and nothing is bound to data, so the lifecycle methods just set, clear
 * and test mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds a 10-slot card layout; the MaterialCardView root in slot 0 is passed last and stored as
 * card.
 */
public class TargetCardBinding extends StudentsBinding {

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public TargetCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indices 0 to 9; textView41 at slot 9 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TargetCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // StudentsBinding's parameter list sets the argument order, so the slots are passed as 1,
        // 2, 7, 5, 8, 6, 3, 4, 9 and then 0.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (com.dornerio.tbapp.customviews.StudentsImgsCircleView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
        // card holds the root card from slot 0, so this clears the root's tag before
        // setRootTag.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.constraintlayout, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.more_iv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.target_iv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.target_name_tv, 4);
        // The constructor casts slot 5 to StudentsImgsCircleView, so the view with id students_iv
        // must be of that type.
        sViewsWithIds.put(com.dornerio.tbapp.R.id.students_iv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.target_enroll_info_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.start_prep_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.students_preparing_tv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.textView41, 9);
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any nonzero value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
