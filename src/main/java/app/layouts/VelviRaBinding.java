/*
 * Binds the course-selling screen. mapBindings walks the inflated tree into an 18-slot array,
 * placing three included layouts as child bindings at slots 2, 4 and 6 and the views listed in
 * sViewsWithIds at their slots. The private constructor then passes the slots to
 * CourseDetailBindingBase in index order. Three of the base's child bindings are attached with
 * setContainedBinding, and invalidateAll, hasPendingBindings and executeBindings each forward to
 * those three after handling this binding's own flag. No variables exist, so a pass sets no values
 * here.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.base.AspectRatioImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

/**
 * Binding of layout course_selling_fragment: the views of CourseDetailBindingBase in its order, no variables.
 */
public class VelviRaBinding extends CourseDetailBindingBase {
    /**
     * The 18 matches the slot count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The includes sit in the root, slot 0. Each layout name, slot index and layout resource
        // is paired by position, so the three arrays must keep the same order and length.
        sIncludes.setIncludes(0, new String[] {"course_selling_buy_course_item", "course_selling_enroll_now_item", "include_expired_select_course_bottom_layout"}, new int[] {2, 4, 6}, new int[] {R.layout.course_selling_buy_course_item, R.layout.course_selling_enroll_now_item, R.layout.include_expired_select_course_bottom_layout});
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.start_button, 7);
        sViewsWithIds.put(R.id.coordinator_layout, 8);
        sViewsWithIds.put(R.id.thumbnail_iv, 9);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.root_layout, 12);
        sViewsWithIds.put(R.id.play_icon, 13);
        sViewsWithIds.put(R.id.divider_view, 14);
        sViewsWithIds.put(R.id.cover_image, 15);
        sViewsWithIds.put(R.id.fab, 16);
        sViewsWithIds.put(R.id.youtube_player, 17);
    }

    /**
     * Starts with every bit set, so the screen reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    public VelviRaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private VelviRaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (BuyCourseBaseBinding) bindings[2],
                (RecyclerView) bindings[3],
                (EnrollButtonsBindingBase) bindings[4],
                (FragmentContainerView) bindings[5],
                (ExpiredCourseBinding) bindings[6],
                (MaterialButton) bindings[7],
                (CoordinatorLayout) bindings[8],
                (ImageView) bindings[9],
                (TabLayoutBindingBase) bindings[10],
                (Toolbar) bindings[11],
                (ConstraintLayout) bindings[12],
                (ImageView) bindings[13],
                (View) bindings[14],
                (AspectRatioImageView) bindings[15],
                (FloatingActionButton) bindings[16],
                (YouTubePlayerView) bindings[17]);
        ((View) bindings[0]).setTag(null);
        // Makes each child report its rebind requests through this binding. These calls run before
        // invalidateAll, so the children's invalidation is scheduled through this parent.
        setContainedBinding(this.includeTopBar);
        setContainedBinding(this.enrollBottomInclude);
        setContainedBinding(this.courseBanner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the children here lets the one requested pass refresh them together with
        // this binding.
        includeTopBar.invalidateAll();
        enrollBottomInclude.invalidateAll();
        courseBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear; any child with pending work makes
        // the whole screen report pending.
        if (includeTopBar.hasPendingBindings()) {
            return true;
        }
        if (enrollBottomInclude.hasPendingBindings()) {
            return true;
        }
        if (courseBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, in the same order in which they are
        // invalidated.
        executeBindingsOn(includeTopBar);
        executeBindingsOn(enrollBottomInclude);
        executeBindingsOn(courseBanner);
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
