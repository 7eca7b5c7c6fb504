/*
 * Binds a card layout with a root ConstraintLayout and twenty-three views found by id: nested
 * ConstraintLayouts, ImageViews, TextViews and one ComposeView. It declares no variables, so
 * executeBindings only clears the dirty flag. The public constructor maps twenty-four slots. The
 * private one casts each slot to its view type, passes them in the superclass parameter order,
 * then clears the root tag and requests the first pass.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class UpgradeCardBinding extends HomeCardBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private final ConstraintLayout rootLayout;
    /**
     * Set to 1 by the constructor's invalidateAll and to 0 by each binding pass.
     */
    private long dirtyFlags = -1;

    public UpgradeCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Twenty-four slots: the root at 0 and ids 1 through 23; raising an index in VIEW_IDS
        // needs a larger count here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private UpgradeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Arguments follow the superclass parameter list, not slot order; each cast must match the
        // view type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, view, 0, (ImageView) views[4], (ConstraintLayout) views[22], (ConstraintLayout) views[8], (ComposeView) views[23], (ImageView) views[1], (ConstraintLayout) views[10], (ImageView) views[11], (TextView) views[13], (TextView) views[12], (ConstraintLayout) views[9], (ConstraintLayout) views[2], (ConstraintLayout) views[14], (ImageView) views[15], (TextView) views[17], (TextView) views[16], (TextView) views[7], (ConstraintLayout) views[18], (ImageView) views[19], (TextView) views[21], (TextView) views[20], (ConstraintLayout) views[3], (TextView) views[6], (TextView) views[5]);
        this.rootLayout = (ConstraintLayout) views[0];
        // Clears the tag that mapBindings read on the root.
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be looked up from it later.
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Slot numbers run from 1 to 23 without gaps; they are the indexes the constructor above
        // reads.
        sparseIntArray.put(R.id.cross, 1);
        VIEW_IDS.put(R.id.overall_card_cl, 2);
        VIEW_IDS.put(R.id.upgrade_cl, 3);
        VIEW_IDS.put(R.id.bulb_iv, 4);
        VIEW_IDS.put(R.id.why_you_should_tv, 5);
        VIEW_IDS.put(R.id.upgrade_to_tv, 6);
        VIEW_IDS.put(R.id.zaltetia_tv, 7);
        VIEW_IDS.put(R.id.components_cl, 8);
        VIEW_IDS.put(R.id.includes_cl, 9);
        VIEW_IDS.put(R.id.first_cl, 10);
        VIEW_IDS.put(R.id.first_iv, 11);
        VIEW_IDS.put(R.id.first_title_tv, 12);
        VIEW_IDS.put(R.id.first_subtitle_tv, 13);
        VIEW_IDS.put(R.id.second_cl, 14);
        VIEW_IDS.put(R.id.second_iv, 15);
        VIEW_IDS.put(R.id.second_title_tv, 16);
        VIEW_IDS.put(R.id.second_subtitle_tv, 17);
        VIEW_IDS.put(R.id.third_cl, 18);
        VIEW_IDS.put(R.id.third_iv, 19);
        VIEW_IDS.put(R.id.third_title_tv, 20);
        VIEW_IDS.put(R.id.third_subtitle_tv, 21);
        VIEW_IDS.put(R.id.button_cl, 22);
        VIEW_IDS.put(R.id.compose_view, 23);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }
}
