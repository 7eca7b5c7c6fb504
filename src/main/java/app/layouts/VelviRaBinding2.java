/*
 * Binds a course screen layout whose CoordinatorLayout root holds an app bar, toolbar, video
 * views, a RecyclerView, a button and three included layouts, each with its own binding.
 * mapBindings fills a fourteen-slot array using both the include table and the id table. The
 * private constructor casts the slots, leaves three base arguments null and registers the included
 * bindings as contained. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own dirty flag first and then pass the call on to the three included bindings.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class VelviRaBinding2 extends CourseDetailBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the same fourteen slots as the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Under the root (slot 0), the three included layouts go into slots 3, 4 and 5; those
        // slots then hold bindings rather than views, which is why the constructor casts them to
        // binding types.
        sIncludes.setIncludes(0, new String[] {"course_selling_buy_course_item", "course_selling_enroll_now_item", "include_expired_select_course_bottom_layout"},
            new int[] {3, 4, 5},
            new int[] {R.layout.course_selling_buy_course_item,
            R.layout.course_selling_enroll_now_item,
            R.layout.include_expired_select_course_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 2 and 6 to 13. Slots 3 to 5 belong to the includes, slot 0 is the
        // root, and slot 1 is the view cast to ConstraintLayout as rootLayout.
        sViewsWithIds.put( R.id.toolbar_texts, 2);
        sViewsWithIds.put( R.id.appbar, 6);
        sViewsWithIds.put( R.id.toolbar_actionbar, 7);
        sViewsWithIds.put( R.id.toolbar_navigation_iv, 8);
        sViewsWithIds.put( R.id.video_thumbnail_iv, 9);
        sViewsWithIds.put( R.id.youTubePlayerView, 10);
        sViewsWithIds.put( R.id.exo_player_FCV, 11);
        sViewsWithIds.put( R.id.course_selling_rv, 12);
        sViewsWithIds.put( R.id.go_to_course_btn, 13);
    }

    public VelviRaBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots cover indexes 0 to 13, the highest being go_to_course_btn.
        this(bindingComponent, root,ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VelviRaBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ViewDataBinding receives a local field count of 4. The three nulls fill base parameters
        // for which this layout maps no view.
        super(bindingComponent, root, 4
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (BuyCourseBaseBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (EnrollButtonsBindingBase) bindings[4]
                , (androidx.fragment.app.FragmentContainerView) bindings[11]
                , (ExpiredCourseBinding) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[13]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                ,null
                , null
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[2]
                , (com.dornerio.tbapp.base.AspectRatioImageView) bindings[9]
                ,null
                , (com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView) bindings[10]
                );
        // Marks each included binding as contained by this one.
        setContainedBinding(includeTopBar);
        setContainedBinding(enrollBottomInclude);
        setContainedBinding(courseBanner);
        // Both mapped views have their tags cleared before setRootTag ties this binding to the
        // root.
        this.coordinatorLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10 for this binding, then invalidates each included binding so
                // all four rebind together.
                dirtyFlags = 0x10L;
        }
        includeTopBar.invalidateAll();
        enrollBottomInclude.invalidateAll();
        courseBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while any included binding still has work, checked in the
        // order they are invalidated.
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

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock, but the included bindings run outside it, so no
        // child's executeBindings runs while this binding holds its lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
            ViewDataBinding.executeBindingsOn(includeTopBar);
            ViewDataBinding.executeBindingsOn(enrollBottomInclude);
            ViewDataBinding.executeBindingsOn(courseBanner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because no variables are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so this binding never rebinds in response to one of its
        // local fields.
        return false;
    }
}
