/*
 * Concrete binding for a ConstraintLayout screen with a toolbar include, an enroll-button include,
 * a TabLayout, a ViewPager2 and two plain views. mapBindings fills a seven-slot array: it creates
 * bindings for the includes in slots 3 and 4 and finds the rest by id. The constructor passes
 * these to BaseTabsBinding and adopts both includes as contained bindings. From then on,
 * invalidateAll, hasPendingBindings and executeBindings cover this binding and both includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.layouts.EnrollButtonsBindingBase;
import app.layouts.ToolbarSearchBinding;

import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.select.R;

public class VelviRaBinding extends BaseTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 go to the layouts included inside the root view, and slots 1, 2, 5 and 6
        // are filled by id. The two schemes therefore share one array of seven.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar_back_arrow_textview", "course_selling_enroll_now_item"},
            new int[]{3, 4},
            new int[]{com.dornerio.tbapp.ui.R.layout.toolbar_back_arrow_textview, com.dornerio.tbapp.ui.R.layout.course_selling_enroll_now_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.shadow, 2);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;

    // -1 keeps every binding dirty until the first executeBindings()
    private long mDirtyFlags = -1L;

    public VelviRaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VelviRaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the field count handed to the base. Slot 3, from toolbar_back_arrow_textview,
        // is cast to ToolbarSearchBinding, and slot 4, from course_selling_enroll_now_item, is
        // cast to EnrollButtonsBindingBase.
        super(bindingComponent, root, 2
            , (EnrollButtonsBindingBase) bindings[4]
            , (View) bindings[1]
            , (ToolbarSearchBinding) bindings[3]
            , (View) bindings[2]
            , (TabLayout) bindings[5]
            , (ViewPager2) bindings[6]
            );
        // Both includes become contained before invalidateAll runs, so the rebind requests they
        // raise go through this binding.
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.cardInclude);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        cardInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // The included bindings run after this binding's flags are cleared, within the same pass.
        ViewDataBinding.executeBindingsOn(cardInclude);
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
