/*
 * Binds a section toolbar layout with a ConstraintLayout root and seven children with ids, mixing
 * TextViews and ImageViews. They are mapped into an eight-slot array and passed to
 * TextIconBaseBinding. The root stays in a private field so its tag can be cleared, and then
 * setRootTag attaches this binding. The layout has no variables, so a rebind only clears the dirty
 * flag.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class SectionToolbarBinding extends TextIconBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put( R.id.toolbar_navigation_iv, 1);
        viewsWithIds.put( R.id.test_name_tv, 2);
        viewsWithIds.put( R.id.section_tv, 3);
        viewsWithIds.put( R.id.section_iv, 4);
        viewsWithIds.put( R.id.side_nav_iv, 5);
        viewsWithIds.put( R.id.analysis_tv, 6);
        // Slots 1 to 7 go to these ids and the root takes slot 0, so mapBindings is asked for 8.
        viewsWithIds.put( R.id.change_lang_icon, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SectionToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SectionToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in alphabetical order of their ids, not slot order: analysis_tv from
        // slot 6 comes first and toolbar_navigation_iv from slot 1 comes last.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 flags the layout as needing a rebind.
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

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because no variable is declared, which tells the caller the
        // value was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
