/*
 * Binds a feedback screen: a root ConstraintLayout, an inner container, a heading, five Lottie
 * rating stars, a checklist and list area, a thumbs-up animation and three text views. A single
 * mapBindings walk finds every child by id and fills a 15-slot array, which is cast and passed to
 * the base class. There are no includes, variables or observable fields, so the binding methods
 * only maintain one dirty flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.payment.R;

public class FeedbackRatingBinding extends LottieSuccessBaseBinding  {

    // views
    private final ConstraintLayout mBoundView0;

    public FeedbackRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 covers the root at slot 0 plus the fourteen id entries at slots 1 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FeedbackRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order. For
        // example, slot 9, the checklist container, comes second, while the stars at slots 4 to 8
        // are passed as a contiguous block.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (LottieAnimationView) bindings[4]
                , (LottieAnimationView) bindings[5]
                , (LottieAnimationView) bindings[6]
                , (LottieAnimationView) bindings[7]
                , (LottieAnimationView) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (LottieAnimationView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
        );
        // The root's tag is cleared after mapping because it only served to locate views.
        // setRootTag then ties this binding to the root view.
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Zero local fields put the invalidate-all bit at bit 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


    // dirty flag
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_feedback_container, 1);
        sViewsWithIds.put(R.id.tv_feedback_heading, 2);
        sViewsWithIds.put(R.id.star_layout, 3);
        sViewsWithIds.put(R.id.rating_star_1, 4);
        sViewsWithIds.put(R.id.rating_star_2, 5);
        sViewsWithIds.put(R.id.rating_star_3, 6);
        sViewsWithIds.put(R.id.rating_star_4, 7);
        sViewsWithIds.put(R.id.rating_star_5, 8);
        sViewsWithIds.put(R.id.ll_feedback_checklist_container, 9);
        sViewsWithIds.put(R.id.tv_reason_heading, 10);
        sViewsWithIds.put(R.id.thumbsup, 11);
        sViewsWithIds.put(R.id.ll_feedback_list, 12);
        sViewsWithIds.put(R.id.tv_rate_us_5_star, 13);
        sViewsWithIds.put(R.id.tv_submit_feedback, 14);
    }

    /**
     * No variables are declared, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
