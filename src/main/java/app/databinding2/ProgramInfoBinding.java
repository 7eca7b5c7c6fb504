/*
 * Binds a program-info card layout: twenty views found by id go to the BaseCourseCardsBinding
 * parent, and the root MaterialCardView is kept here. The layout declares no variables, so
 * setVariable and onFieldChange always return false. Rebinding only manages a dirty flag that
 * invalidateAll sets to 1 and executeBindings resets to 0, and this class sets no view content.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class ProgramInfoBinding extends BaseCourseCardsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView rootCard;
    private long mDirtyFlags;

    static {
        // Slots 1 to 10 cover the top section: its layout, the logo card, logo image, title and
        // three benefit icon and text pairs. Slots 11 to 20 cover the bottom section, with level,
        // duration and salary rows split by two dividers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topSectionCl, 1);
        sViewsWithIds.put(R.id.program_logo_cv, 2);
        sViewsWithIds.put(R.id.courseLogoIV, 3);
        sViewsWithIds.put(R.id.courseTitleTV, 4);
        sViewsWithIds.put(R.id.benefits1Iv, 5);
        sViewsWithIds.put(R.id.benefits1Tv, 6);
        sViewsWithIds.put(R.id.benefits2Iv, 7);
        sViewsWithIds.put(R.id.benefits2Tv, 8);
        sViewsWithIds.put(R.id.benefits3Iv, 9);
        sViewsWithIds.put(R.id.benefits3Tv, 10);
        sViewsWithIds.put(R.id.bottomSectionCl, 11);
        sViewsWithIds.put(R.id.programLevelLl, 12);
        sViewsWithIds.put(R.id.programLevelIv, 13);
        sViewsWithIds.put(R.id.programLevelTv, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.programDurationLl, 16);
        sViewsWithIds.put(R.id.programDurationTv, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.salaryEstimateLl, 19);
        sViewsWithIds.put(R.id.salaryEstimateTv, 20);
    }

    public ProgramInfoBinding(DataBindingComponent bindingComponent, View view) {
        // 21 slots: the root in slot 0 plus the 20 ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes,
                sViewsWithIds));
    }

    private ProgramInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent takes its views in its own order, not slot order: 5 to 10, 11, 3, 4, 15, 18,
        // 16, 17, 13, 12, 14, 2, 19, 20, then 1. Each slot from 1 to 20 appears exactly once.
        // Moving an argument either hands a field the wrong view or fails the cast when the types
        // differ.
        super(bindingComponent, view, 0, (ImageView) bindings[5],
                (TextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8],
                (ImageView) bindings[9], (TextView) bindings[10],
                (ConstraintLayout) bindings[11],
                (ImageView) bindings[3], (TextView) bindings[4],
                (View) bindings[15], (View) bindings[18],
                (LinearLayout) bindings[16], (TextView) bindings[17],
                (ImageView) bindings[13],
                (LinearLayout) bindings[12], (TextView) bindings[14],
                (MaterialCardView) bindings[2],
                (LinearLayout) bindings[19], (TextView) bindings[20],
                (ConstraintLayout) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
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
