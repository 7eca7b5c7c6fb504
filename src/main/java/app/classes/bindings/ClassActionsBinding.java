/*
 * Binds a constraint-layout row of four actions (pdf notes, rate, report, save), each made of a
 * linear layout, an image and a text. It finds all twelve child views by id and hands them to its
 * parent class constructor. With no variables and no observables, the rebind cycle does nothing
 * but set and clear the dirty flag.
 */
package app.classes.bindings;

import android.view.View;

import com.dornerio.tbapp.masterclass.R;

public class ClassActionsBinding extends app.classes.bindings.UspListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids come in threes per action, in the order layout, image, text: pdf notes take slots 1 to
     * 3, rate 4 to 6, report 7 to 9 and save 10 to 12. With the root at slot 0 that makes the 13
     * slots requested below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pdf_notes_ll, 1);
        sViewsWithIds.put(R.id.pdf_notes_iv, 2);
        sViewsWithIds.put(R.id.pdf_notes_tv, 3);
        sViewsWithIds.put(R.id.rate_class_ll, 4);
        sViewsWithIds.put(R.id.rate_class_iv, 5);
        sViewsWithIds.put(R.id.rate_class_tv, 6);
        sViewsWithIds.put(R.id.report_class_ll, 7);
        sViewsWithIds.put(R.id.report_class_iv, 8);
        sViewsWithIds.put(R.id.report_class_tv, 9);
        sViewsWithIds.put(R.id.save_class_ll, 10);
        sViewsWithIds.put(R.id.save_class_iv, 11);
        sViewsWithIds.put(R.id.save_class_tv, 12);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set so the binding is pending until the first executeBindings. It is
     * guarded by the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ClassActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ClassActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Within each group the parent expects image, layout, text, so the slots go in as 2, 1, 3
        // for pdf notes, then 5, 4, 6, and so on. A slot of the wrong view type makes its explicit
        // cast throw ClassCastException at run time.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[12]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings consumed. setRootTag then links the root view back to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the binding's own flag is checked, since this layout includes no child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id by returning false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
