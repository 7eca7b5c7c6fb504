/*
 * Binds the toolbar layout into IconTextBindingBase. mapBindings fills a four-slot array, with the
 * root ConstraintLayout at slot 0 and the start icon, text and end icon at slots 1 to 3. The
 * private constructor hands those casts to the base in that order. No includes and no variables
 * exist, so executeBindings only clears mDirtyFlags and setVariable refuses every id.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout toolbar_test_instruction: the IconTextBindingBase views, ids from the base's field names.
 */
public class PdfViewerBinding extends IconTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the indexes cast in the constructor and stay below the count
        // 4 given to mapBindings.
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.start_icon_iv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.text_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.ui.R.id.end_icon_iv, 3);
    }

    private long mDirtyFlags = -1L;

    public PdfViewerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PdfViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag that mapBindings matched on the root, reached here through the base's
        // rootLayout field, before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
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
