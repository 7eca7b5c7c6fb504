/*
 * Binds the topic card's view tree. The public constructor has mapBindings fill a 35-slot array,
 * and the private one casts 34 slots into the base fields and keeps slot 1, an inner
 * ConstraintLayout, in a private field. It then clears two tags, tags the root with this binding
 * and requests a first rebind. No variables or observed fields exist, so a rebind only resets the
 * dirty flag.
 */
package app.databinding;

import android.view.View;

import com.dornerio.tbapp.base_study_module.R;

public class TopicCardBindingImpl extends TopicCardBinding {

    /**
     * Null because the layout includes no other layouts; unlike the other card bindings, it is
     * assigned inside the static block.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps 33 view IDs to slots 2 to 34; slots 0 and 1 have no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pro_tag, 2);
        sViewsWithIds.put(R.id.topic_cv, 3);
        sViewsWithIds.put(R.id.chapter_title, 4);
        sViewsWithIds.put(R.id.mainImageCv, 5);
        sViewsWithIds.put(R.id.mainIv, 6);
        sViewsWithIds.put(R.id.free_test_view, 7);
        sViewsWithIds.put(R.id.titleTv, 8);
        sViewsWithIds.put(R.id.menuIv, 9);
        sViewsWithIds.put(R.id.progressPb, 10);
        sViewsWithIds.put(R.id.subtitleTv, 11);
        sViewsWithIds.put(R.id.body_view, 12);
        sViewsWithIds.put(R.id.accuracy_tv, 13);
        sViewsWithIds.put(R.id.accuracy_score_tv, 14);
        sViewsWithIds.put(R.id.speed_tv, 15);
        sViewsWithIds.put(R.id.speed_score_tv, 16);
        sViewsWithIds.put(R.id.language_info, 17);
        sViewsWithIds.put(R.id.syllabus_info_tooltip_ll, 18);
        sViewsWithIds.put(R.id.syllabus_info_tooltip_tv, 19);
        sViewsWithIds.put(R.id.user_image_view, 20);
        sViewsWithIds.put(R.id.image1, 21);
        sViewsWithIds.put(R.id.user_image1, 22);
        sViewsWithIds.put(R.id.image2, 23);
        sViewsWithIds.put(R.id.user_image2, 24);
        sViewsWithIds.put(R.id.image3, 25);
        sViewsWithIds.put(R.id.user_image3, 26);
        sViewsWithIds.put(R.id.number_cleared, 27);
        sViewsWithIds.put(R.id.footer, 28);
        sViewsWithIds.put(R.id.view3, 29);
        sViewsWithIds.put(R.id.emoji_iv, 30);
        sViewsWithIds.put(R.id.remark_tv, 31);
        sViewsWithIds.put(R.id.reattempt_cta, 32);
        sViewsWithIds.put(R.id.reattempt_tv, 33);
        sViewsWithIds.put(R.id.reattempt_iv, 34);
    }
    /**
     * All bits are set until the constructor's invalidateAll sets it to 1; executeBindings resets
     * it to 0, and hasPendingBindings reports any non-zero value.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TopicCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 35 is 33 ID slots plus the root card at slot 0 and the inner layout at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private TopicCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's alphabetical parameter order, so the indexes jump
        // around. For example, accuracyScoreTv takes slot 14, accuracyTv slot 13, and rootCardView
        // takes slot 0 in 22nd place.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[29]
            );
        // The cast must match the view in slot 1; a different type there throws ClassCastException
        // while the binding is built.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the view tags of slot 1 here and slot 0 next, once mapping has placed those views
        // in the array.
        this.mboundView0.setTag(null);
        this.rootCardView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, setting the dirty flag to 1 and requesting a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable ID, telling callers this layout accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because the local field count passed up is 0 and no field is
        // observed.
        return false;
    }
}
