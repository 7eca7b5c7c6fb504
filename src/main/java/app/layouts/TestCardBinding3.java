/*
 * Binds a test card layout whose ConstraintLayout root holds five children with ids: two
 * AppCompatImageViews and three TextViews. They are mapped into a six-slot array and passed to
 * ProfileBaseBinding. The root also goes to the base, and its tag is cleared through the base's
 * field before setRootTag attaches this binding. With no variables or observed fields, the dirty
 * flag is the only state; invalidateAll sets it and executeBindings clears it.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class TestCardBinding3 extends ProfileBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put( R.id.test_icon_iv, 1);
        viewsWithIds.put( R.id.target_title_tv, 2);
        viewsWithIds.put( R.id.ques_paper_count_TV, 3);
        viewsWithIds.put( R.id.goAheadButton_IV, 4);
        // Slots 1 to 5 go to these ids; together with the root in slot 0, that makes six.
        viewsWithIds.put( R.id.tests_count_tv, 5);
    }

    public TestCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TestCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 comes first, then the children in alphabetical order of id, from
        // goAheadButton_IV (slot 4) to tests_count_tv (slot 5).
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                );
        // this.root is an inherited field holding slot 0, not the constructor parameter of the
        // same name.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags a full rebind, which hasPendingBindings reports until executeBindings
                // resets the flag.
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
        // Returns false for every id; this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
