/*
 * Binds a professional-skills card whose one data-driven view is the description text, set from
 * the title of a TbSelectProfessionalSkills model. The model arrives through
 * setProfessionalSkills, called directly or via setVariable with the matching BR id, which sets a
 * dirty bit and requests a rebind. executeBindings then copies the title into the description and
 * runs the two included divider bindings nested under featureLayout. invalidateAll and
 * hasPendingBindings also cover both children, so the parent's pending state reflects the whole
 * tree.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.testbookSelect.professionalSkills.TbSelectProfessionalSkills;

import app.valtara.BR;

public class ProfessionalSkillsBinding extends ProfessionalSkillsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Ten slots: root, featureLayout, description, two includes and five id-mapped views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // Both dividers are included inside slot 1, featureLayout, and are bound into slots 3 and
        // 4.
        INCLUDES.setIncludes(
            1, new String[]{"divider_horizontal", "divider_horizontal"}, new int[]{3, 4}, new int[]{com.dornerio.tbapp.ui.R.layout.divider_horizontal, com.dornerio.tbapp.ui.R.layout.divider_horizontal});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.unique_feature_card, 5);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.baseIv, 6);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.classRatingTv, 7);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.classEnrolledTv, 8);
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.guideline2, 9);
    }


    private final ConstraintLayout rootLayout;

    private final ConstraintLayout featureLayout;


    public ProfessionalSkillsBinding(DataBindingComponent bindingComponent,
                                     View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_IDS));
    }

    private ProfessionalSkillsBinding(DataBindingComponent bindingComponent, View view,
                                      Object[] bindings) {
        // The 2 sizes the local-field slots for the two child bindings. The arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, view, 2
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (app.layouts.SingleViewBinding) bindings[3]
                , (app.layouts.SingleViewBinding) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
        );
        // Both divider bindings are registered as children, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.startSection);
        setContainedBinding(this.endSection);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.featureLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.featureLayout.setTag(null);
        // The description view in slot 2 has no entry in VIEW_IDS and is located through its tag,
        // so that tag is cleared here as well.
        this.description.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 is the "everything" bit. It falls inside the 0xc mask, so the next
            // executeBindings rewrites the description even if no model was ever set.
            mDirtyFlags = 0x8L;
        }
        startSection.invalidateAll();
        endSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (startSection.hasPendingBindings()) {
            return true;
        }
        if (endSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setProfessionalSkills(TbSelectProfessionalSkills professionalSkills) {
        this.mProfessionalSkills = professionalSkills;
        synchronized (this) {
            // Bit 2 marks only the model as changed. The OR keeps any other pending bits, such as
            // the full-refresh bit 3.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.professionalSkills);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change that arrives during
            // execution sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String professionalSkillsTitle = null;
        com.dornerio.tbapp.models.testbookSelect.professionalSkills.TbSelectProfessionalSkills professionalSkills = this.mProfessionalSkills;

        // 0xc combines bit 2 (model set) and bit 3 (full refresh). Example: after only
        // setProfessionalSkills, dirtyFlags is 0x4 and 0x4 & 0xc = 0x4, so the title is read;
        // after a child-only flag such as 0x1, the result is 0 and the text is left alone.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null model leaves the title null, and null is what setText then receives.
                if (professionalSkills != null) {
                    // read professionalSkills.title
                    professionalSkillsTitle = professionalSkills.getTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.description, professionalSkillsTitle);
        }
        // Children run after this binding's own views, whatever flags were set.
        executeBindingsOn(startSection);
        executeBindingsOn(endSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startSection
        flag 1 (0x2L): endSection
        flag 2 (0x4L): professionalSkills
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.professionalSkills == variableId) {
            setProfessionalSkills((TbSelectProfessionalSkills) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
