/*
 * Binds a card layout that contains an included layout. Seven views are found by id, the included
 * layout's own binding is created into slot 7, and all eight go to the base class. The parent
 * links that child with setContainedBinding and forwards each flag method to it, so invalidating,
 * checking and executing this binding also reaches footerBinding.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding2.CourseInfoCardBindingBase;
import app.databinding2.EmiPaymentBaseBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout skill_academy_financial_aid_container_layout: the views of CourseInfoCardBindingBase in its order, no variables.
 */
public class SkillAcademyFinancialAidContainerLayoutBinding extends CourseInfoCardBindingBase {
    /**
     * Nine slots; setIncludes(0, ...) says that the include sits inside the root view (slot 0) and
     * that its binding, built from the named layout resource, goes to slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"skill_academy_financial_aid_emi_layout"}, new int[] {7}, new int[] {R.layout.skill_academy_financial_aid_emi_layout});
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.details_ll, 4);
        sViewsWithIds.put(R.id.subtitle_tv, 5);
        sViewsWithIds.put(R.id.icon_iv, 6);
        // Slot 7 is skipped in this table because the include occupies it.
        sViewsWithIds.put(R.id.footer_tv, 8);
    }

    private long mDirtyFlags = -1L;

    public SkillAcademyFinancialAidContainerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SkillAcademyFinancialAidContainerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[1],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[3],
                (LinearLayout) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[6],
                (EmiPaymentBaseBinding) bindings[7],
                (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the container of footerBinding, so the child's rebind requests go
        // through the parent instead of being run on their own.
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when footerBinding has work, even if this binding's own flag is clear.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the footer's bindings after the parent's flag is cleared, so one pass covers both.
        executeBindingsOn(footerBinding);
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
