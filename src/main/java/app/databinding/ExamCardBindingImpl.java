/*
 * Builds an ExamCardBinding from a root view. mapBindings fills a 31-slot array: slot 0 is the
 * root card, slot 1 an inner ConstraintLayout with no id entry, and slots 2 to 30 the ids in
 * sViewsWithIds. The private constructor casts the slots into the superclass's parameter order and
 * keeps slot 1 privately. No variables are bound, so a rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_study_module.R;

public class ExamCardBindingImpl extends ExamCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; e.g. R.id.emoji_iv maps to 26, and bindings[26]
     * becomes emojiIv. Slots 0 and 1 have no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pro_tag, 2);
        sViewsWithIds.put(R.id.topic_cv, 3);
        // R.id.title fills slot 4, which the constructor passes as titleTv.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.free_test_view, 5);
        sViewsWithIds.put(R.id.last_module_name, 6);
        sViewsWithIds.put(R.id.progressPb, 7);
        sViewsWithIds.put(R.id.ic_practice_number, 8);
        sViewsWithIds.put(R.id.ic_practice_number_iv, 9);
        sViewsWithIds.put(R.id.subtitleTv, 10);
        sViewsWithIds.put(R.id.body_view, 11);
        sViewsWithIds.put(R.id.accuracy_tv, 12);
        sViewsWithIds.put(R.id.accuracy_score_tv, 13);
        sViewsWithIds.put(R.id.speed_tv, 14);
        sViewsWithIds.put(R.id.speed_score_tv, 15);
        sViewsWithIds.put(R.id.user_image_view, 16);
        sViewsWithIds.put(R.id.image1, 17);
        sViewsWithIds.put(R.id.user_image1, 18);
        sViewsWithIds.put(R.id.image2, 19);
        sViewsWithIds.put(R.id.user_image2, 20);
        sViewsWithIds.put(R.id.image3, 21);
        sViewsWithIds.put(R.id.user_image3, 22);
        sViewsWithIds.put(R.id.number_cleared, 23);
        sViewsWithIds.put(R.id.footer, 24);
        sViewsWithIds.put(R.id.view3, 25);
        sViewsWithIds.put(R.id.emoji_iv, 26);
        sViewsWithIds.put(R.id.remark_tv, 27);
        sViewsWithIds.put(R.id.reattempt_cta, 28);
        sViewsWithIds.put(R.id.reattempt_tv, 29);
        sViewsWithIds.put(R.id.reattempt_iv, 30);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Nonzero while a rebind is pending; it starts at -1, and invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ExamCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root, the unlisted layout in slot 1, and 29 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ExamCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is
        // bindings[13] for accuracyScoreTv, and the second is bindings[12] for accuracyTv.
        super(bindingComponent, root, 0
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[26]
                , (ConstraintLayout) bindings[24]
                , (TextView) bindings[5]
                , (CardView) bindings[8]
                , (ImageView) bindings[9]
                , (MaterialCardView) bindings[17]
                , (MaterialCardView) bindings[19]
                , (MaterialCardView) bindings[21]
                , (TextView) bindings[6]
                , (TextView) bindings[23]
                , (View) bindings[2]
                , (ProgressBar) bindings[7]
                , (RelativeLayout) bindings[28]
                , (ImageView) bindings[30]
                , (TextView) bindings[29]
                , (TextView) bindings[27]
                , (CardView) bindings[0]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (CardView) bindings[3]
                , (ImageView) bindings[18]
                , (ImageView) bindings[20]
                , (ImageView) bindings[22]
                , (RelativeLayout) bindings[16]
                , (View) bindings[25]
        );
        // Slot 1 is the only view kept outside the superclass fields; it and the root card have
        // their tags cleared before setRootTag attaches this binding to root.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootCard.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One lock guards every read and write of mDirtyFlags.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only binding work is clearing the flag, after which hasPendingBindings is false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
