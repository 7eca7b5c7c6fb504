/*
 * Concrete binding for a module row with an included horizontal divider and no variables. It maps
 * a four-slot view array and hands the image, text and divider binding to the superclass. It
 * registers the divider as a child, so invalidation, execution and pending checks all reach it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

import com.dornerio.tbapp.ui.R;

public class ModuleWithDividerBinding extends ImageTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 includes the divider layout into slot 1; slots 2 and 3 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"divider_horizontal"}, new int[]{1}, new int[]{R.layout.divider_horizontal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.module_iv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.practiceTitleTvWithoutQuestions, 3);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1;

    public ModuleWithDividerBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, sIncludes,
                        sViewsWithIds));
    }

    private ModuleWithDividerBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count 1; the arguments are the image, the text, then the nested divider
        // binding from slot 1.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (SingleViewBinding) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Runs after super so the divider field is already set; it makes this binding the
        // divider's containing binding.
        setContainedBinding(this.divider);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.divider);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: with the parent flag at 0 and the divider pending, this returns true; when both
        // are idle it returns false.
        if(this.divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is nonzero, so the binding stays pending until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        this.divider.invalidateAll();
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
