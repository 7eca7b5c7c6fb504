/*
 * Binds a screen layout with a CoordinatorLayout root that holds an app bar, a collapsing toolbar,
 * header texts and images, two shimmer placeholders, a ComposeView, and a FrameLayout containing
 * an included content layout. The public constructor asks mapBindings for 38 slots. The private
 * one casts 37 of them into StudyDashboardBaseBinding's constructor and keeps slot 2, a
 * LinearLayout, as its own field. The included binding, tabsPager, is registered as contained and
 * follows the parent through invalidateAll, hasPendingBindings and executeBindings. No variables
 * or expressions are bound, so a pass only clears the flags and runs the include's pending
 * bindings.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.study_module.R;

public class SubjectPageBinding extends StudyDashboardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 38 slots: 0 to 2 are the tagged root, container and inner layout, 3 and 5 to
        // 37 come from sViewsWithIds, and 4 holds the include's binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The include's parent is slot 1 (containerFl), and its binding is stored at slot 4, which
        // is later cast to TabsPagerBaseBinding.
        sIncludes.setIncludes(1,
                        new String[]{"include_subject_page_content"},
                        new int[]{4},
                        new int[]{R.layout.include_subject_page_content});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to a fixed slot, and that slot must match the bindings index
        // cast in the private constructor; for example, composeView at 37 is cast to ComposeView.
        sViewsWithIds.put(R.id.loading_items, 3);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.headerCtl, 6);
        sViewsWithIds.put(R.id.bannerBackgroundIv, 7);
        sViewsWithIds.put(R.id.subjectHeaderCl, 8);
        sViewsWithIds.put(R.id.groupTagTv, 9);
        sViewsWithIds.put(R.id.pageTitleTv, 10);
        sViewsWithIds.put(R.id.subTitleCl, 11);
        sViewsWithIds.put(R.id.practiceQuestionTv, 12);
        sViewsWithIds.put(R.id.subTitleDividerView, 13);
        sViewsWithIds.put(R.id.lessonsCompletedTv, 14);
        sViewsWithIds.put(R.id.subTitleDividerView2, 15);
        sViewsWithIds.put(R.id.drariRoTv, 16);
        sViewsWithIds.put(R.id.students_pic_rl, 17);
        sViewsWithIds.put(R.id.students_pic_iv_1, 18);
        sViewsWithIds.put(R.id.students_pic_iv_2, 19);
        sViewsWithIds.put(R.id.students_pic_iv_3, 20);
        sViewsWithIds.put(R.id.enrolledStudentsTv, 21);
        sViewsWithIds.put(R.id.subjectHeaderShimmer, 22);
        sViewsWithIds.put(R.id.pageTitleTv2, 23);
        sViewsWithIds.put(R.id.subTitleCl2, 24);
        sViewsWithIds.put(R.id.lessonsCompletedTv2, 25);
        sViewsWithIds.put(R.id.students_pic_rl2, 26);
        sViewsWithIds.put(R.id.toolbar_actionbar, 27);
        sViewsWithIds.put(R.id.toolbarCL, 28);
        sViewsWithIds.put(R.id.toolbarNavigationIv, 29);
        sViewsWithIds.put(R.id.toolbarNavigationIv1, 30);
        sViewsWithIds.put(R.id.toolbar_texts, 31);
        sViewsWithIds.put(R.id.titleLl, 32);
        sViewsWithIds.put(R.id.toolbar_title_tv, 33);
        sViewsWithIds.put(R.id.toolbar_sub_title, 34);
        sViewsWithIds.put(R.id.searchIv, 35);
        sViewsWithIds.put(R.id.subjectBodyShimmer, 36);
        sViewsWithIds.put(R.id.composeView, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout2;

    public SubjectPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private SubjectPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves flag 0 for tabsPager. The arguments follow the base
        // constructor's parameter order rather than slot order, so each cast must match the view
        // type at its slot; a mismatch throws ClassCastException when the binding is created.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.dornerio.tbapp.base.AspectRatioImageView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[37]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (study.databinding.TabsPagerBaseBinding) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (com.dornerio.tbapp.ui.NetworkCircularImageView) bindings[18]
            , (com.dornerio.tbapp.ui.NetworkCircularImageView) bindings[19]
            , (com.dornerio.tbapp.ui.NetworkCircularImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            );
        // Slots 0 to 2 were located through their binding tags, and those tags are cleared once
        // the views are captured.
        this.containerFl.setTag(null);
        // Marking the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.tabsPager);
        this.coordinatorLayout.setTag(null);
        this.contentLayout2 = (android.widget.LinearLayout) bindings[2];
        this.contentLayout2.setTag(null);
        setRootTag(root);
        // This runs last, so every field, including contentLayout2, is assigned before the first
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full rebind; the include is invalidated separately so that
                // its own flags are set too.
                mDirtyFlags = 0x2L;
        }
        tabsPager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can have pending work even when this binding's flags are zero, so both are
        // checked.
        if (tabsPager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the include runs, so an invalidation
            // arriving during the pass sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tabsPager);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabsPager
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
