/*
 * Binds a filter panel: a ConstraintLayout root with a title, an icon, a radio group of three
 * radio buttons separated by three lines, and reset and filter buttons. All eleven child views are
 * located by id into a twelve-slot array, then cast and passed to the parent constructor. The
 * binding has no variables, so its rebind cycle only tracks a single dirty flag.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class FilterOptionsBinding extends RadioOptionsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts NO_INCLUDE_LAYOUT = null;
    private static final android.util.SparseIntArray VIEW_ID_INDICES = new android.util.SparseIntArray();
    // view ids and their slots in the bindings array
    static {
        VIEW_ID_INDICES.put(R.id.filters_tv, 1);
        VIEW_ID_INDICES.put(R.id.filters_iv, 2);
        VIEW_ID_INDICES.put(R.id.line1, 3);
        VIEW_ID_INDICES.put(R.id.group_rb, 4);
        VIEW_ID_INDICES.put(R.id.all_rb, 5);
        VIEW_ID_INDICES.put(R.id.line2, 6);
        VIEW_ID_INDICES.put(R.id.attempted_rb, 7);
        VIEW_ID_INDICES.put(R.id.line3, 8);
        VIEW_ID_INDICES.put(R.id.unattempted_rb, 9);
        VIEW_ID_INDICES.put(R.id.reset_btn, 10);
        VIEW_ID_INDICES.put(R.id.filter_btn, 11);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    /**
     * Starts with every bit set, so a new binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;
    public FilterOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 and the ids at 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, NO_INCLUDE_LAYOUT, VIEW_ID_INDICES));
    }
    private FilterOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Arguments follow the parent's parameter order, not slot order; for example the all
        // option at slot 5 comes first and the unattempted option at slot 9 comes last.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.RadioGroup) bindings[4]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once the view has been captured.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings; the flag stays at 1L until that pass clears it.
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
