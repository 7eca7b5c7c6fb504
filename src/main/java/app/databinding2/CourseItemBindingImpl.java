/*
 * Binds a ConstraintLayout root with one image and three text views located by id, and declares no
 * variables and observes no fields. The public constructor maps the views into a five-slot array.
 * The private one passes four of them to the ThreeTextImageBinding constructor, tags the root and
 * marks the binding dirty. executeBindings only clears that mark.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class CourseItemBindingImpl extends ThreeTextImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids get indexes 1 to 4 in this order, and that order differs from the order in which the
    // parent constructor takes the views.
    sViewsWithIds.put(R.id.course_iv, 1);
    sViewsWithIds.put(R.id.course_title_tv, 2);
    sViewsWithIds.put(R.id.live_duration_count_tv, 3);
    sViewsWithIds.put(R.id.course_start_date_tv, 4);
  }
  private final ConstraintLayout rootLayout;

  public CourseItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 5 slots: the root at 0 plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CourseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are not in index order. The first is bindings[1] (course_iv), the second
    // bindings[4] (course_start_date_tv), the third bindings[2] (course_title_tv) and the fourth
    // bindings[3] (live_duration_count_tv). Editing the id map means re-checking each of these
    // casts.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for later instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  /**
   * All bits start set, and the constructor's invalidateAll then sets the value to 1. Any nonzero
   * value counts as pending.
   */
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
