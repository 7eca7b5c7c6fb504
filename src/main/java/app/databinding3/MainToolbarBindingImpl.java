/*
 * Binds a layout holding one included content layout, a floating action button and a toolbar to
 * FabToolbarBinding's fields, and keeps no variables. mapBindings fills four slots and maps the
 * include into slot 1 as a BaseThemeBinding; the constructor then links that binding as a child.
 * From then on, invalidateAll, hasPendingBindings and executeBindings each forward to the include
 * as well as handling this binding's own dirty bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of layout activity_theme: the views of FabToolbarBinding in its order, no variables.
 */
public class MainToolbarBindingImpl extends FabToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root, index 0, holds the content_theme include, which is mapped to slot 1.
        sIncludes.setIncludes(0, new String[] {"content_theme"}, new int[] {1}, new int[] {R.layout.content_theme});
        sViewsWithIds.put(R.id.floating_button, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    private long mDirtyFlags = -1L;

    public MainToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BaseThemeBinding) bindings[1],
                (FloatingActionButton) bindings[2],
                (Toolbar) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Routes any rebind the include requests through this binding.
        setContainedBinding(this.includedAppbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so the next pass rebinds both layouts.
        includedAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flag clear, pending work in the include still counts.
        if (includedAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass.
        executeBindingsOn(includedAppbar);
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
