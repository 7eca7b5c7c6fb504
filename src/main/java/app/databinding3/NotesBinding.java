/*
 * Binds a four-slot notes header whose slot 1 holds the binding of an included divider_horizontal
 * layout, typed as SingleViewBinding, instead of a view. The constructor links that child as a
 * contained binding. invalidateAll invalidates it before scheduling a pass, executeBindings clears
 * this flag and then runs the child, and hasPendingBindings is true while either one is dirty.
 * Slots 2 and 3, an ImageView and a TextView, are found by id.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class NotesBinding extends IconTextBinding2 {

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private  final ConstraintLayout rootLayout;


    public NotesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NotesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 sizes the local field observer array; onFieldChange still returns false for
        // every change.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (app.layouts.SingleViewBinding) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(singleView);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // These includes sit under slot 0, the root. divider_horizontal fills slot 1, and its
        // layout id comes from the imported com.dornerio.tbapp.ui.R instead of
        // com.dornerio.tbapp.R.
        sIncludes.setIncludes(0
                , new String[]{"divider_horizontal"}
                , new int[]{1}
                , new int[]{R.layout.divider_horizontal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.imageView17, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.notesTitleTv, 3);
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(singleView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (singleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 << 1, the bit just above the single local field.
                mDirtyFlags = 0x2L;
        }

        singleView.invalidateAll();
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
