/*
 * Assembles a SurveyResultBinding from a root ConstraintLayout, four mapped views and two included
 * layouts that have their own child bindings. mapBindings fills a seven-slot array: slot 0 is the
 * root, slots 2 and 3 hold the included bindings, and slots 1, 4, 5 and 6 come from viewIdMap.
 * invalidateAll, hasPendingBindings and executeBindings act on this binding's own flag and then on
 * both children, so the parent and its includes are updated together.
 */
package scholarship.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.scholarship_module.R;

public class SurveyResultBindingImpl extends SurveyResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeMap;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Both includes are attached under the root at index 0 and take slots 2 and 3, which
        // leaves slots 1 and 4 to 6 for the id map.
        includeMap = new ViewDataBinding.IncludedLayouts(7);
        includeMap.setIncludes(
            0, new String[] {"scholarship_test_successful_animation_item", "scholarship_test_successful_subtitle"},
            new int[] {2, 3},
            new int[] {R.layout.scholarship_test_successful_animation_item,
                    R.layout.scholarship_test_successful_subtitle});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.include_loading, 1);
        viewIdMap.put(R.id.survey_rv, 4);
        viewIdMap.put(R.id.sc_btn_cl, 5);
        viewIdMap.put(R.id.submit_tv, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SurveyResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includeMap, viewIdMap));
    }
    private SurveyResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared. Slot 1 is cast to a plain View, so the loading view is
        // held without a typed child binding.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ScholarshipTestSuccessfulAnimationItemBinding) bindings[2]
            , (SuccessSubtitleBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers both children with this parent, so they belong to its binding tree.
        setContainedBinding(this.animationBinding);
        setContainedBinding(this.subtitleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(animationBinding);
        executeBindingsOn(subtitleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when this binding's own flag is 0, and the animation child
        // is asked first.
        if (animationBinding.hasPendingBindings()) {
            return true;
        }
        if (subtitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is nonzero, so hasPendingBindings returns true until executeBindings resets the
            // flag.
            mDirtyFlags = 4;
        }
        animationBinding.invalidateAll();
        subtitleBinding.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
