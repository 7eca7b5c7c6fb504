/*
 * Binds a practice item card with sixteen mapped views, among them nested cards, a logo image,
 * several texts, a Lottie animation view, a progress bar and a cancel text. The public constructor
 * maps ids into a sixteen-slot array, and the private constructor passes every slot, root
 * included, to the superclass. It then clears the tag on the inherited layoutTwo view, sets the
 * root tag and invalidates. A rebind only clears the 0x1 dirty flag; nothing is written to the
 * views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

/**
 * Unlike most bindings here, keeps no root field of its own: slot 0 goes to the superclass as a
 * ConstraintLayout.
 */
public class PracticeItemBinding2 extends LottieCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Replaced by 0x1 in the constructor and zeroed by executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Fifteen ids fill slots 1 to 15; with the root at 0 the array needs 16 entries.
        sViewsWithIds.put(R.id.your_next_tv, 1);
        sViewsWithIds.put(R.id.practice_item_cv, 2);
        sViewsWithIds.put(R.id.practice_logo_cv, 3);
        sViewsWithIds.put(R.id.practice_logo_cl, 4);
        sViewsWithIds.put(R.id.practice_logo_iv, 5);
        sViewsWithIds.put(R.id.entity_type_tv, 6);
        sViewsWithIds.put(R.id.completed_tick_lav, 7);
        sViewsWithIds.put(R.id.video_completed_tv, 8);
        sViewsWithIds.put(R.id.next_activity_motiv_tv, 9);
        sViewsWithIds.put(R.id.entity_title_tv, 10);
        sViewsWithIds.put(R.id.questions_count_tv, 11);
        sViewsWithIds.put(R.id.button_cv, 12);
        sViewsWithIds.put(R.id.quiz_start_pb, 13);
        sViewsWithIds.put(R.id.starting_text_tv, 14);
        sViewsWithIds.put(R.id.cancel_btn, 15);
    }

    public PracticeItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One bit is set; hasPendingBindings stays true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private PracticeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All sixteen slots are passed, each once, in the superclass order: slot 12 (button_cv)
        // first and slot 1 (your_next_tv) last.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[12], (TextView) bindings[15],
                (LottieAnimationView) bindings[7], (TextView) bindings[10], (TextView) bindings[6],
                (TextView) bindings[9], (MaterialCardView) bindings[2], (ConstraintLayout) bindings[4],
                (MaterialCardView) bindings[3], (ImageView) bindings[5], (TextView) bindings[11],
                (ProgressBar) bindings[13], (ConstraintLayout) bindings[0], (TextView) bindings[14],
                (TextView) bindings[8], (TextView) bindings[1]);
        // layoutTwo is an inherited field set by the super constructor, so this tag clear must
        // come after super.
        this.layoutTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id; the layout binds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
