/*
 * Binds a ten-slot purchase layout in which slot 2 holds the binding of an included layout,
 * include_buy_pass_hat_item, typed as TextImageBinding, instead of a view. The constructor links
 * that child as a contained binding, and each lifecycle method also acts on it. invalidateAll
 * marks both bindings dirty before it schedules a pass. executeBindings clears this binding's flag
 * and then runs the child's bindings. hasPendingBindings is true while either side is dirty. The
 * layout has no variables or observable fields, so setVariable and onFieldChange always return
 * false.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class BuyPassBinding2 extends ButtonInfoBinding {

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private  final ConstraintLayout rootLayout;


    public BuyPassBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indices 0 to 9. Slot 2 comes from the include table, slot 0 is the root,
        // and the others come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BuyPassBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 sizes ViewDataBinding's array of local field observers; onFieldChange below
        // returns false for any change.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (android.view.View) bindings[1]
                , (app.databinding3.TextImageBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
        );
        this.setContainedBinding(textImage);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // These includes sit under slot 0, the root, so the layout named include_buy_pass_hat_item
        // becomes its own binding in slot 2.
        sIncludes.setIncludes(0
                , new String[]{"include_buy_pass_hat_item"}
                , new int[]{2}
                , new int[]{R.layout.include_buy_pass_hat_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.include16, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.mainHolder_CL, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.pass_title_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.pass_new_price_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.pass_old_price_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.apply_coupon_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.unlock_courses_tests_tv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.buy_pass_btn, 9);
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(textImage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 << 1, the bit just above the single local field counted in the
                // constructor.
                mDirtyFlags = 0x2L;
        }

        textImage.invalidateAll();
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
