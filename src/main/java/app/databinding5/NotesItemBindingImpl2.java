/*
 * Binds a notes list row. mapBindings fills an 8-slot array from the id table, the top
 * ConstraintLayout at slot 0 becomes rootLayout, and the other slots go to NotesItemBaseBinding by
 * parameter. setVariable routes the bundle id to setBundle, which only stores the value.
 * executeBindings reads no variable and just clears the dirty flags, so binding never changes any
 * view content.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class NotesItemBindingImpl2 extends NotesItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0, the root, has no entry, so 7 ids plus the root give the count 8.
        sViewsWithIds.put(R.id.item_cl, 1);
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.notes_title_tv, 3);
        sViewsWithIds.put(R.id.notes_date_tv, 4);
        sViewsWithIds.put(R.id.type_text, 5);
        sViewsWithIds.put(R.id.reminder_iv, 6);
        sViewsWithIds.put(R.id.bottom_divider, 7);
    }
    // bit set of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public NotesItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotesItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // rootLayout is slot 0 and therefore the inflated root itself.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x4; any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x4L;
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
    public void setBundle(com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle Bundle) {
        // Stores the bundle for getBundle only; it sets no dirty bit and requests no rebind.
        this.mBundle = Bundle;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the bundle, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Example: setVariable(BR.bundle, b) stores b and returns true. An object of another type
        // throws ClassCastException on the cast, and any other id returns false.
        if (BR.bundle == variableId) {
            setBundle((com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
