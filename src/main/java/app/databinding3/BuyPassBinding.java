/*
 * Maps the views of a pass purchase layout into typed references and binds no data to them. The
 * public constructor has mapBindings fill a nine-slot array: the root plus the eight ids below.
 * The private constructor then casts each slot and passes it to the superclass. A single
 * dirtyFlags value, guarded by the instance lock, tracks whether executeBindings still has to run.
 * invalidateAll sets it and requestRebind schedules the run, which only clears the flag.
 */
package app.databinding3;

import android.view.View;

import com.dornerio.tbapp.R;

public class BuyPassBinding extends BuyPassBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 8 tie each view id to its index in the array that mapBindings returns.
        sViewsWithIds.put(R.id.pass_icon_iv, 1);
        sViewsWithIds.put(R.id.buy_pass_title_tv, 2);
        sViewsWithIds.put(R.id.students_circles, 3);
        sViewsWithIds.put(R.id.current_users_tv, 4);
        sViewsWithIds.put(R.id.mock_exam_counts_tv, 5);
        sViewsWithIds.put(R.id.mock_test_count_tv, 6);
        sViewsWithIds.put(R.id.mock_pyp_count_tv, 7);
        sViewsWithIds.put(R.id.buy_pass_btn, 8);
    }

        /**
         * -1 leaves every bit set, so hasPendingBindings is true from construction until the first
         * executeBindings.
         */
        private long dirtyFlags = -1;

    public BuyPassBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Size 9 covers slot 0 for the root and the eight mapped ids; it must exceed the largest
        // slot number, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
        private BuyPassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the superclass parameter order, so bindings[8], the button,
        // comes first; the casts fail if the layout's view types change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.dornerio.tbapp.customviews.StudentsImgsCircleView) bindings[3]
            );
        // This class declares no rootLayout, so the name refers to an inherited field; clearing
        // its plain tag removes the marker that mapping read, and setRootTag then attaches this
        // binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
