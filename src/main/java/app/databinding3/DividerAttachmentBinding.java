/*
 * Maps an attachment row onto CourseHeaderCardBinding, with a horizontal divider include at slot 1
 * and four id-mapped views. The include's layout id comes from the ui module's R class, while the
 * view ids are read from the app's R class. The constructor casts the 6-slot array from
 * mapBindings into the base class, links the divider binding as a child, and invalidates. The
 * dirty-flag methods then forward to that child, which is named header.
 */
package app.databinding3;

import app.layouts.SingleViewBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;


public class DividerAttachmentBinding extends CourseHeaderCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Six slots: the root at 0, the divider include at 1, and ids at 2 through 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0,
            new String[] {"divider_horizontal"},
            new int[] {1},
            new int[] {R.layout.divider_horizontal});
        // The image, title, unavailable-text and second image views go to slots 2, 3, 4 and 5. The
        // constructor reads them in a different order to match the base class's parameters.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.dornerio.tbapp.R.id.appCompatImageView2, 2);
        viewsWithIds.put(com.dornerio.tbapp.R.id.attachmentTitle, 3);
        viewsWithIds.put(com.dornerio.tbapp.R.id.unavailable_tv, 4);
        viewsWithIds.put(com.dornerio.tbapp.R.id.appCompatImageView3, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public DividerAttachmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private DividerAttachmentBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // The arguments follow the base class's parameter order, not slot order. For example, slot
        // 5 comes second because it is the second image view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (SingleViewBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // header is already set by the base constructor, so it can be linked before the root field
        // is assigned.
        setContainedBinding(this.header);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after the divider binding is linked and the root is tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the divider binding as well, so a full rebind reaches both bindings.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending only on the divider still counts as pending for this row.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to bind, so the child is its only work.
        ViewDataBinding.executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
