/*
 * Binds a material-card course layout that contains one included layout. The public constructor
 * walks the inflated tree with mapBindings into an 11-slot array, and the private constructor
 * casts each slot to the type the superclass expects. The child binding cardContent is registered
 * as contained. As a result, invalidateAll, hasPendingBindings and executeBindings each handle
 * this binding's own dirty flag and then forward to the child. No layout variables or observable
 * fields are accepted, so a rebind only re-runs the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class CourseCardBinding4 extends MaterialCardBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1, the ConstraintLayout kept as mboundView1, includes the divider_horizontal layout,
    // and that layout's binding is stored in slot 3. The size 11 matches the array size passed to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
            new String[] {"divider_horizontal"},
            new int[] { 3 },
            new int[] { R.layout.divider_horizontal});
    // Maps view ids to array slots 2 and 4 to 10. Slot 0 becomes mboundView0, slot 1 becomes
    // mboundView1 and slot 3 holds the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.includeLiveTag, 2);
    sViewsWithIds.put(R.id.course_logo_cv, 4);
    sViewsWithIds.put(R.id.courseLogoIV, 5);
    sViewsWithIds.put(R.id.courseLabelTv, 6);
    sViewsWithIds.put(R.id.courseTitleTV, 7);
    sViewsWithIds.put(R.id.renleRelCountTv, 8);
    sViewsWithIds.put(R.id.questions_count_tv, 9);
    sViewsWithIds.put(R.id.notes_count_tv, 10);
  }
  private final MaterialCardView mboundView0;
  private final ConstraintLayout mboundView1;

  // Nonzero while bindings are pending.
  private long mDirtyFlags = -1;
  /**
   * mapBindings fills one slot for every index from 0 to 10 used by the private constructor, then
   * hands the array over.
   */
  public CourseCardBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    // The flags are cleared under the lock before any work starts, so an invalidation that arrives
    // while bindings run sets them again and is not lost.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The only binding work is running the contained child binding.
    executeBindingsOn(cardContent);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The -1 from the field initializer, or any value set by invalidateAll, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work makes the whole card report pending, even when this binding's own
    // flag is clear.
    if (cardContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 equals 1 shifted left by the local field count of 1 passed to super.
        // hasPendingBindings only tests whether the value is nonzero.
        mDirtyFlags = 2;
    }
    // The child is invalidated as well, so the forwarded executeBindingsOn call finds work to do
    // in it.
    cardContent.invalidateAll();
    // Schedules executeBindings for later rather than running it at once.
    requestRebind();
  }
  /**
   * Casts each mapped slot to its parameter type. If the view at a slot has a different type in
   * the layout, construction fails here with a ClassCastException.
   */
  private CourseCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[7]
        , null
        , (SingleViewBinding) bindings[3]
        , (View) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        );
    // Links the child to this binding, so the child's rebind requests are forwarded here instead
    // of being scheduled on their own.
    this.setContainedBinding(cardContent);
    this.mboundView0 = (MaterialCardView) bindings[0];
    // Clears the tag that mapBindings used to locate this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);

    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Must stay last: invalidateAll reaches cardContent and schedules the first bind, so every
    // field must already be assigned.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused and false signals that the
        // variable was not consumed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }
}
