/*
 * Binds a practice analysis screen: a question tabs list, a paging view of questions, previous and
 * next navigation controls, and an included mini-analysis binding, with no data variables.
 * mapBindings fills 23 slots. Slots 4 to 22, except 6, are found by view id; slot 6 holds the
 * included PassButtonBinding; slots 0 to 3 are found by binding tags. The private constructor
 * passes twenty-one slots to the parent, then keeps the root and a content frame itself. Each
 * rebind, pending check and invalidation also goes to the included binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.test.solutions.utils.TestQuestionsTabsRecyclerView;
import com.dornerio.tbapp.test.solutions.utils.TestCustomDurationViewPager;

/**
 * Binds the practice analysis screen, which includes a mini-analysis layout inside the bottomLayout in
 * slot 3.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class PracticeAnalysisBinding extends PracticeTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 23 is the highest slot, 22, plus one. setIncludes on index 3 places the include inside
        // the view in slot 3, with its binding in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(3,
                new String[]{"include_practice_mini_analysis_with_next_button"},
                new int[]{6},
                new int[]{R.layout.include_practice_mini_analysis_with_next_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include5, 4);
        sViewsWithIds.put(R.id.top_shadow, 5);
        sViewsWithIds.put(R.id.linearLayout2, 7);
        sViewsWithIds.put(R.id.bottomView, 8);
        sViewsWithIds.put(R.id.course_practice_questions_tabs_rv, 9);
        sViewsWithIds.put(R.id.course_practice_questions_vp, 10);
        sViewsWithIds.put(R.id.navigation_cl, 11);
        sViewsWithIds.put(R.id.previous_cl, 12);
        sViewsWithIds.put(R.id.previous_iv, 13);
        sViewsWithIds.put(R.id.previous_tv, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.next_cl, 16);
        sViewsWithIds.put(R.id.next_tv, 17);
        sViewsWithIds.put(R.id.next_icon_iv, 18);
        sViewsWithIds.put(R.id.next_activity_cl, 19);
        sViewsWithIds.put(R.id.next_activity_tv, 20);
        sViewsWithIds.put(R.id.next_activity_icon_iv, 21);
        sViewsWithIds.put(R.id.no_quesion_found_tv, 22);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout contentFrame;
    // Starts with all bits set; the constructor's invalidateAll then sets it to 2.
    private long mDirtyFlags = -1L;

    public PracticeAnalysisBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 23, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Only the included binding has work to run, since this binding binds no data itself.
        executeBindingsOn(includedButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A change inside the include alone still counts as pending here.
        if (includedButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        includedButton.invalidateAll();
        requestRebind();
    }

    private PracticeAnalysisBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each index must match
        // its parameter's role. Slots of the same type, such as the ConstraintLayouts 11, 19, 16
        // and 12, could be swapped without a compile error.
        super(_bindingComponent, _root, 1
                , (FrameLayout) bindings[8]
                , (TestQuestionsTabsRecyclerView) bindings[9]
                , (TestCustomDurationViewPager) bindings[10]
                , (Guideline) bindings[15]
                , (View) bindings[4]
                , (LinearLayout) bindings[7]
                , (PassButtonBinding) bindings[6]
                , (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[19]
                , (ImageView) bindings[21]
                , (TextView) bindings[20]
                , (ConstraintLayout) bindings[16]
                , (ImageView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[22]
                , (ConstraintLayout) bindings[12]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (ConstraintLayout) bindings[2]
                , (View) bindings[5]
        );
        // Slots 0 and 1 are not passed to the parent, so this class keeps them in its own fields.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.setContainedBinding(this.includedButton);
        // Like the root and the content frame, these two parent views have their layout tags
        // cleared once they are bound.
        this.bottomLayout.setTag(null);
        this.leftContainer.setTag(null);
        setRootTag(_root);
        // Called last, so the included binding is already attached as a child when it is
        // invalidated.
        invalidateAll();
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
