/*
 * Binds the personal mentor section layout to BenefitSectionBinding using an 8-element mapBindings
 * array: slot 0 is the ConstraintLayout root and slots 1 to 7 come from the id table. The super
 * call reorders them as 7, 0, 2, 1, 5, 4, 3, 6. For example, the view with id
 * circular_blue_proceed is passed first as an ImageView, and divider_bottom is passed before
 * divider_top. The base stores the root as rootLayout; this class only clears its tag, registers
 * itself on the root and tracks one dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class PersonalMentorBindingImpl extends BenefitSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;
    public PersonalMentorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is one slot for the root plus one per id in the static table, so adding an id needs
        // this count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PersonalMentorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ConstraintLayout) bindings[0], (View) bindings[2], (View) bindings[1], (TextView) bindings[5], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[6]);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.divider_top, 1);
        sViewsWithIds.put(R.id.divider_bottom, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.personal_mentor_iv, 4);
        sViewsWithIds.put(R.id.personal_mentor_desc_tv, 5);
        sViewsWithIds.put(R.id.tv_knowMore, 6);
        sViewsWithIds.put(R.id.circular_blue_proceed, 7);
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
