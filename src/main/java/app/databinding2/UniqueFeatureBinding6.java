/*
 * Binds a TBSkillUniqueFeatures value to three text views held by the SkillFeaturesBinding parent,
 * showing its title, position and description. setSkill sets dirty bit 0, invalidateAll sets bit
 * 1, and both schedule a rebind. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it reads the skill and updates all three texts together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSkillUniqueFeatures;
import com.dornerio.tbapp.select.R;
import app.valtara.BR;

public class UniqueFeatureBinding6 extends SkillFeaturesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Only slots 4 to 6 are matched by id here. Slots 0 to 3 are the root and the three text
        // views that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unique_feature_card, 4);
        sViewsWithIds.put(R.id.unique_feature_cl, 5);
        sViewsWithIds.put(R.id.uniqueFeatureIv, 6);
    }

    public UniqueFeatureBinding6(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes,
                sViewsWithIds));
    }

    private UniqueFeatureBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2],
                (TextView) bindings[1], (TextView) bindings[3],
                (MaterialCardView) bindings[4], (ConstraintLayout) bindings[5],
                (ImageView) bindings[6]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        titleTv.setTag(null);
        subtitleTv.setTag(null);
        valueTv.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setSkill(TBSkillUniqueFeatures Skill) {
        this.mSkill = Skill;
        synchronized (this) {
            // ORs in bit 0 so that a bit 1 already set by invalidateAll is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.skill);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int skillDesc = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String skillPosition = null;
        TBSkillUniqueFeatures skill = this.mSkill;
        int skillTitle = 0;
        int intPosition = 0;
        // bit 0: skill changed, bit 1: everything invalidated
        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 != 0) {
            if (skill != null) {
                skillDesc = skill.getDesc();
                intPosition = skill.getPosition();
                skillTitle = skill.getTitle();
            }
            // With a null skill the position stays 0, so the subtitle shows "0"; for a position of
            // 3 it shows "3".
            skillPosition = String.valueOf(intPosition);
            // intPosition is reused from here on to carry the title value into the view updates
            // below.
            intPosition = skillTitle;
        }
        if (dirtyFlags2 != 0) {
            // titleTv and valueTv get int values through TextView.setText(int), which treats them
            // as string resource ids. The position goes through TextViewBindingAdapter as plain
            // text.
            this.titleTv.setText(intPosition);
            TextViewBindingAdapter.setText(this.subtitleTv, skillPosition);
            this.valueTv.setText(skillDesc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bit 1 replaces the constructor's -1 and any pending bit
            // 0. executeBindings treats either bit the same, so all three texts still refresh.
            this.mDirtyFlags = 2;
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
