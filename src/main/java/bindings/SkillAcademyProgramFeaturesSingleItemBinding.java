/*
 * Binds a card layout: two sections, an image card, an icon, a text and an info block are found by
 * id and handed to the base class. It keeps one dirty bit under the instance lock, set by
 * invalidateAll and cleared by executeBindings, which sets no view value.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.BaseProgramFeaturesBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout skill_academy_program_features_single_item: the views of BaseProgramFeaturesBinding in its order, no variables.
 */
public class SkillAcademyProgramFeaturesSingleItemBinding extends BaseProgramFeaturesBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 follow the base constructor's order: upper and bottom layouts, image card,
        // icon, text, then info layout.
        sViewsWithIds.put(R.id.upper_layout, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.image_card, 3);
        sViewsWithIds.put(R.id.features_icon, 4);
        sViewsWithIds.put(R.id.features_text, 5);
        sViewsWithIds.put(R.id.info_layout, 6);
    }

    private long mDirtyFlags = -1L;

    public SkillAcademyProgramFeaturesSingleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root and the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SkillAcademyProgramFeaturesSingleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (MaterialCardView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the bit to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero value means pending, including the all-ones start value.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }
}
