/*
 * Binds a subject row with an expandable chapter part: nine views found by id plus the root, ten
 * slots in all. The constructor casts each slot into the base fields, and the root container goes
 * into the base's rootLayout rather than a private field. It sets no variables and tracks no
 * observables, so the flag methods only set, clear and read mDirtyFlags under the object's lock.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.doubt.R;

public class SubjectListBindingImpl extends BaseSubjectListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are the subject part (container, checkbox, text and arrow) and slot 5 is the
    // chapter list. Slots 6 to 9 are the chapter part.
    sViewsWithIds.put(R.id.subject_cl, 1);
    sViewsWithIds.put(R.id.subject_cb, 2);
    sViewsWithIds.put(R.id.subject_tv, 3);
    sViewsWithIds.put(R.id.subject_down_arrow, 4);
    sViewsWithIds.put(R.id.chapter_rv, 5);
    sViewsWithIds.put(R.id.chapter_cl, 6);
    sViewsWithIds.put(R.id.chapter_cb, 7);
    sViewsWithIds.put(R.id.chapter_tv, 8);
    sViewsWithIds.put(R.id.chapter_doubt_count_tv, 9);
  }

  private long mDirtyFlags = -1L;

  public SubjectListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root at 0 plus the nine ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private SubjectListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Worked example: slot 2 becomes subjectCheckBox, 1 subjectLayout, 4 subjectDownArrow, 3
    // subjectText, 5 chapterList and 0 rootLayout. Arguments follow the base constructor's order,
    // not slot order.
    super(bindingComponent, root, 0, (ImageView) bindings[7],(ConstraintLayout) bindings[6],(TextView) bindings[9],(RecyclerView) bindings[5],(TextView) bindings[8],(AppCompatCheckBox) bindings[2],(ConstraintLayout) bindings[1],(ImageView) bindings[4],(TextView) bindings[3],(ConstraintLayout) bindings[0]);

    // rootLayout was set by super just above, so its tag can be cleared here.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
