/*
 * Binds a card layout to StudentsCardWithImageBinding: a MaterialCardView root holding an inner
 * ConstraintLayout, three ImageViews, four TextViews and a StudentsImgsCircleView. The public
 * constructor maps nine slots from the id table and hands them to the private constructor, which
 * passes them on in the superclass's parameter order. The layout declares no variables and
 * observes no fields, so executeBindings only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

/**
 * Card binding whose root, slot 0, is the MaterialCardView passed to the superclass as materialCardView3,
 * so this class keeps no separate root field.
 */
public class TargetCardBinding4 extends StudentsCardWithImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintlayout, 1);
        sViewsWithIds.put(R.id.target_iv, 2);
        sViewsWithIds.put(R.id.target_name_tv, 3);
        sViewsWithIds.put(R.id.students_iv, 4);
        sViewsWithIds.put(R.id.target_enroll_info_tv, 5);
        sViewsWithIds.put(R.id.students_preparing_tv, 6);
        sViewsWithIds.put(R.id.add_to_exam_iv, 7);
        // Slots 1 to 8 come from this table; slot 0 is the card root, so mapBindings is asked for
        // 9.
        sViewsWithIds.put(R.id.add_to_exam_tv, 8);
    }

    // Dirty Flags
    private long mDirtyFlags = -1L;
    public TargetCardBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, and clearing the flag is enough for hasPendingBindings to
        // return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    private TargetCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.dornerio.tbapp.customviews.StudentsImgsCircleView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
        // materialCardView3 is the root view, and its tag is cleared so setRootTag can store this binding
        // there.
        this.materialCardView3.setTag(null);
        setRootTag(root);
        invalidateAll();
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
