/*
 * Binds a quiz toolbar layout. Its Toolbar root and thirteen children with ids are mapped into a
 * fourteen-slot array, and all fourteen views go to QuizToolbarBaseBinding. The static table fixes
 * each id's slot, and the private constructor casts every slot to its view type. The toolbar's tag
 * is cleared before setRootTag attaches this binding. There are no variables or observed fields,
 * so the dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class QuizProgressBinding extends QuizToolbarBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slots 1 to 13 go to these ids; slot 0 is the root, the Toolbar.
        viewsWithIds.put( R.id.progress_ll, 1);
        viewsWithIds.put( R.id.progress_pb, 2);
        viewsWithIds.put( R.id.pause_iv, 3);
        viewsWithIds.put( R.id.text_views_ll, 4);
        viewsWithIds.put( R.id.test_timer_tv, 5);
        viewsWithIds.put( R.id.test_name_tv, 6);
        viewsWithIds.put( R.id.taq_count_cv_toolbar, 7);
        viewsWithIds.put( R.id.taq_count_tv_toolbar, 8);
        viewsWithIds.put( R.id.calculator_icon, 9);
        viewsWithIds.put( R.id.change_lang_icon, 10);
        viewsWithIds.put( R.id.ending_items_cl, 11);
        viewsWithIds.put( R.id.submit_quiz_btn, 12);
        viewsWithIds.put( R.id.side_navigation_iv, 13);
    }

    public QuizProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array must reach index 13 for side_navigation_iv, so it needs 14 slots.
        this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * For example, calculator_icon sits in slot 9 but is the first view argument, while the root
     * Toolbar in slot 0 is the last.
     */
    private QuizProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, which is the ids' alphabetical order, not
        // the slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[0]
                );
        // toolbar is the field the base constructor filled from slot 0, the root.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view counts as stale until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between an invalidation and the next executeBindings.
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
            // No view receives a value, so the rebind only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
