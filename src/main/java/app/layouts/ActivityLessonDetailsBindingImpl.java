/*
 * Builds the lesson details binding from an already inflated view tree. The public constructor has
 * ViewDataBinding.mapBindings walk the tree once and put 77 entries into an Object array by slot
 * number, using the id map for most views and the include table for the header binding. The
 * private constructor casts each slot into a base class field and keeps the two containers that
 * have no field. No binding variables are declared, so a rebind only clears the dirty flag and
 * forwards work to the header binding, whose pending state also counts as this binding's own.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class ActivityLessonDetailsBindingImpl extends ActivityLessonDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts includesInfo;
  /**
   * Maps a resource id to a slot index: mapBindings places the view found with that id at that
   * index of its result array, so a view with id app_bar_layout lands in slot 6 and the private
   * constructor casts it to AppBarLayout.
   */
  private static final SparseIntArray viewIdsMap;

  static {
    // 77 slots: 0 is the root coordinator, 1 and 2 are untagged containers, 5 is the include, and
    // 3, 4 and 6 to 76 come from the id map below.
    includesInfo = new ViewDataBinding.IncludedLayouts(77);
    // For the view in slot 1, binds the include named layout_lesson_details_header_masterclass as
    // a child binding and stores it in slot 5; the layout id picks the binding class, and the
    // private constructor casts that result to LessonDetailsHeaderBinding.
    includesInfo.setIncludes(1, new String[] {"layout_lesson_details_header_masterclass"}, new int[] {5}, new int[] {R.layout.layout_lesson_details_header_masterclass});
    viewIdsMap = new SparseIntArray();
    // include9 and course_nav_layout take slots 3 and 4, just below the include's slot 5; the
    // remaining ids run from 6 to 76 without gaps, so each index of the 77-slot array has one
    // owner.
    viewIdsMap.put(R.id.include9, 3);
    viewIdsMap.put(R.id.course_nav_layout, 4);
    viewIdsMap.put(R.id.app_bar_layout, 6);
    viewIdsMap.put(R.id.collapsing_toolbar, 7);
    viewIdsMap.put(R.id.header_cv, 8);
    viewIdsMap.put(R.id.header_cl, 9);
    viewIdsMap.put(R.id.items_cl, 10);
    viewIdsMap.put(R.id.tags_cl, 11);
    viewIdsMap.put(R.id.lesson_tag, 12);
    viewIdsMap.put(R.id.chapter_tag, 13);
    viewIdsMap.put(R.id.live_tag, 14);
    viewIdsMap.put(R.id.was_live_tag, 15);
    viewIdsMap.put(R.id.lesson_heading_tv, 16);
    viewIdsMap.put(R.id.streaming_iv, 17);
    viewIdsMap.put(R.id.student_enrolled_tv, 18);
    viewIdsMap.put(R.id.lesson_was_live_tv, 19);
    viewIdsMap.put(R.id.lesson_was_live_date_tv, 20);
    viewIdsMap.put(R.id.rounded_corner_rectangle_cl, 21);
    viewIdsMap.put(R.id.lesson_live_status, 22);
    viewIdsMap.put(R.id.lessonHeaderShimmer, 23);
    viewIdsMap.put(R.id.lesson_tag_shimmer, 24);
    viewIdsMap.put(R.id.lesson_heading_tv_shimmer, 25);
    viewIdsMap.put(R.id.student_enrolled_tv_shimmer, 26);
    viewIdsMap.put(R.id.toolbar_lessons, 27);
    viewIdsMap.put(R.id.toolbar_navigation_iv, 28);
    viewIdsMap.put(R.id.toolbar_tv, 29);
    viewIdsMap.put(R.id.share_lesson_iv, 30);
    viewIdsMap.put(R.id.save_lesson_iv, 31);
    viewIdsMap.put(R.id.lessons_nested_sv, 32);
    viewIdsMap.put(R.id.explore_lessons_rv, 33);
    viewIdsMap.put(R.id.rv_shimmer, 34);
    viewIdsMap.put(R.id.constraintLayout, 35);
    viewIdsMap.put(R.id.number_oval_iv, 36);
    viewIdsMap.put(R.id.timeline_iv, 37);
    viewIdsMap.put(R.id.item_cv, 38);
    viewIdsMap.put(R.id.backdrop_iv, 39);
    viewIdsMap.put(R.id.duration_tv, 40);
    viewIdsMap.put(R.id.module_name_tv, 41);
    viewIdsMap.put(R.id.download_state_view, 42);
    viewIdsMap.put(R.id.start_activity_cl, 43);
    viewIdsMap.put(R.id.constraintLayout2, 44);
    viewIdsMap.put(R.id.number_oval_iv_2, 45);
    viewIdsMap.put(R.id.timeline_iv_2, 46);
    viewIdsMap.put(R.id.practice_item_cv, 47);
    viewIdsMap.put(R.id.practice_logo_cv, 48);
    viewIdsMap.put(R.id.practice_logo_cl, 49);
    viewIdsMap.put(R.id.practice_logo_iv, 50);
    viewIdsMap.put(R.id.practice_name_tv, 51);
    viewIdsMap.put(R.id.practice_count_time_tv, 52);
    viewIdsMap.put(R.id.start_activity_cl_3, 53);
    viewIdsMap.put(R.id.constraintLayout_2, 54);
    viewIdsMap.put(R.id.number_oval_iv_3, 55);
    viewIdsMap.put(R.id.timeline_iv_3, 56);
    viewIdsMap.put(R.id.item_cv_2, 57);
    viewIdsMap.put(R.id.backdrop_iv_2, 58);
    viewIdsMap.put(R.id.duration_tv_2, 59);
    viewIdsMap.put(R.id.module_name_tv_2, 60);
    viewIdsMap.put(R.id.download_state_view_2, 61);
    viewIdsMap.put(R.id.start_activity_cl_2, 62);
    viewIdsMap.put(R.id.masterclass_content_locked_join_series_rl, 63);
    viewIdsMap.put(R.id.content_locked_image_view, 64);
    viewIdsMap.put(R.id.content_locked_text_view, 65);
    viewIdsMap.put(R.id.remind_btn, 66);
    viewIdsMap.put(R.id.view_previous_class_btn, 67);
    viewIdsMap.put(R.id.mc_join_series_btn_fl, 68);
    viewIdsMap.put(R.id.mc_series_join_btn, 69);
    viewIdsMap.put(R.id.greeting_rl, 70);
    viewIdsMap.put(R.id.greeting_cl, 71);
    viewIdsMap.put(R.id.dancing_star, 72);
    viewIdsMap.put(R.id.thanks_note, 73);
    viewIdsMap.put(R.id.bottom_text, 74);
    viewIdsMap.put(R.id.module_lock_gradient, 75);
    viewIdsMap.put(R.id.module_lock_title, 76);
  }
  // views
  private final CoordinatorLayout rootCoordinator;
  /**
   * Slot 2 has no field in the base class, so it is kept privately here, as is the root
   * coordinator from slot 0.
   */
  private final ConstraintLayout contentLayout;
  /**
   * Starts at -1, every bit set, so work reads as pending from the moment the field exists;
   * executeBindings resets it to 0, and only zero versus nonzero is ever tested.
   */
  private long dirtyFlags = -1L;

  /**
   * The 77 passed to mapBindings matches the IncludedLayouts size and must exceed the largest slot
   * used (76), or writing that slot would run past the array.
   */
  public ActivityLessonDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 77, includesInfo, viewIdsMap));
  }
  private ActivityLessonDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast pairs a slot with the base class field type, so a layout widget of another class
    // throws ClassCastException here; the 1 is the local field count handed on to ViewDataBinding.
    super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout) bindings[6],
        (com.google.android.material.card.MaterialCardView) bindings[39],
        (com.google.android.material.card.MaterialCardView) bindings[58], (android.widget.TextView) bindings[74],
        (android.widget.TextView) bindings[13],
        (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[35],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[44],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[54],
        (android.widget.ImageView) bindings[64], (android.widget.TextView) bindings[65],
        (android.view.View) bindings[4], (com.airbnb.lottie.LottieAnimationView) bindings[72],
        (android.view.View) bindings[42], (android.view.View) bindings[61], (android.view.View) bindings[40],
        (android.view.View) bindings[59], (androidx.recyclerview.widget.RecyclerView) bindings[33],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[71], (android.widget.RelativeLayout) bindings[70],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
        (com.google.android.material.card.MaterialCardView) bindings[8],
        (LessonDetailsHeaderBinding) bindings[5],
        (android.view.View) bindings[3],
        (com.google.android.material.card.MaterialCardView) bindings[38],
        (com.google.android.material.card.MaterialCardView) bindings[57],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
        (com.facebook.shimmer.ShimmerFrameLayout) bindings[23], (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[22],
        (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[24],
        (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[19],
        (androidx.core.widget.NestedScrollView) bindings[32], (android.widget.TextView) bindings[14],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (android.widget.RelativeLayout) bindings[63], (android.widget.FrameLayout) bindings[68],
        (com.google.android.material.button.MaterialButton) bindings[69], (android.view.View) bindings[41],
        (android.view.View) bindings[60], (android.view.View) bindings[36],
        (android.view.View) bindings[45], (android.view.View) bindings[55],
        (android.view.View) bindings[52], (com.google.android.material.card.MaterialCardView) bindings[47],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[49],
        (com.google.android.material.card.MaterialCardView) bindings[48],
        (android.view.View) bindings[50], (android.view.View) bindings[51],
        (com.google.android.material.button.MaterialButton) bindings[66],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[21],
        (com.facebook.shimmer.ShimmerFrameLayout) bindings[34], (android.widget.ImageView) bindings[31],
        (android.widget.ImageView) bindings[30], (android.view.View) bindings[43],
        (android.view.View) bindings[62], (android.view.View) bindings[53],
        (android.widget.ImageView) bindings[17], (android.widget.TextView) bindings[18],
        (android.widget.TextView) bindings[26], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
        (android.widget.TextView) bindings[73], (android.view.View) bindings[37],
        (android.view.View) bindings[46], (android.view.View) bindings[56],
        (androidx.appcompat.widget.Toolbar) bindings[27], (android.widget.ImageView) bindings[28],
        (android.widget.TextView) bindings[29], (com.google.android.material.button.MaterialButton) bindings[67],
        (android.widget.TextView) bindings[15], (android.view.View) bindings[75],
        (android.widget.TextView) bindings[76]);
    // Makes the header report to this binding, so a rebind the header requests is routed up to
    // this one and reaches the header again through executeBindings below.
    this.setContainedBinding(this.lessonHeader);
    // Clears the data binding tag on the views this class holds outside the id map, slots 1, 0 and
    // 2, once each reference is stored.
    this.rootContentLayout.setTag(null);
    this.rootCoordinator = (CoordinatorLayout) bindings[0];
    this.rootCoordinator.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[2];
    this.contentLayout.setTag(null);
    // Stores this binding on the root view so it can be found from that view later, for example
    // through DataBindingUtil.getBinding.
    setRootTag(root);
    // Runs last because invalidateAll calls into lessonHeader; every field must be assigned first,
    // and a missing header in slot 5 would throw here.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flag under the lock before forwarding, so an invalidateAll that arrives while
      // the header rebinds sets it again and is not lost.
      dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(lessonHeader);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flag checked under the lock; the header is asked afterwards, outside it, so this
      // monitor is not held while calling into the child.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (lessonHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks work pending; the header is marked too, so the next
      // executeBindings finds work on both sides.
      dirtyFlags = 2;
    }
    lessonHeader.invalidateAll();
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
