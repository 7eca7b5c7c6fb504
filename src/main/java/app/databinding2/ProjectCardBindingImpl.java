/*
 * Binds a project card, whose root is a MaterialCardView, to ProjectCardBinding using a 10-element
 * mapBindings array: slot 0 is the card and slots 1 to 9 follow the static id table. The super
 * call chooses slots by position. For example, rootLayout is slot 4 (bottom_project_info_cl),
 * footerLayout slot 1 (project_details_upper_cl), contentLayout slot 2 (inner_dark_cl), titleTv
 * slot 5 (capstone_project_tv) and linkTv slot 6 (project_title_tv). The card itself is held
 * privately so its tag can be cleared, and the binding has no variables, only a dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class ProjectCardBindingImpl extends ProjectCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final MaterialCardView cardView;

    private long dirtyFlags = -1L;
    public ProjectCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the card root plus the nine id entries in the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProjectCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (TextView) bindings[5], (ImageView) bindings[3], (ConstraintLayout) bindings[2], (ImageView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (ConstraintLayout) bindings[1], (TextView) bindings[6]);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);
        // Called after all view fields are set because it requests a rebind; dirtyFlags moves from
        // -1 to 1 and stays nonzero until executeBindings clears it.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.project_details_upper_cl, 1);
        sViewsWithIds.put(R.id.inner_dark_cl, 2);
        sViewsWithIds.put(R.id.course_project_iv, 3);
        sViewsWithIds.put(R.id.bottom_project_info_cl, 4);
        sViewsWithIds.put(R.id.capstone_project_tv, 5);
        sViewsWithIds.put(R.id.project_title_tv, 6);
        sViewsWithIds.put(R.id.project_desc_tv, 7);
        sViewsWithIds.put(R.id.know_more_tv, 8);
        sViewsWithIds.put(R.id.know_more_iv, 9);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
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
