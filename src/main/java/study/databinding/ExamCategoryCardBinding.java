/*
 * Binds a MaterialCardView layout that holds an image and a text view and has no variables or
 * observable fields. The public constructor maps the view tree into a three-slot array, passes
 * slots 1 and 2 to the superclass, keeps slot 0 as the card and then marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings do nothing beyond setting, testing and
 * clearing dirtyFlags.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.study_module.R;

public class ExamCategoryCardBinding extends IconTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Maps view ids to array slots for mapBindings; slot 0 is left for the root, so the slot count
   * passed below is 3.
   */
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(R.id.exam_category_iv, 1);
    VIEWS_WITH_IDS.put(R.id.exam_category_tv, 2);
  }
  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView examCategoryCard;

  /**
   * Starts at -1, so every bit is set; the constructor then replaces it with 1 through
   * invalidateAll.
   */
  private long dirtyFlags = -1L;
  public ExamCategoryCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }
  private ExamCategoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.examCategoryCard = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Clears the tag mapBindings used to find this view before setRootTag stores the binding on
    // the root.
    this.examCategoryCard.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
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
