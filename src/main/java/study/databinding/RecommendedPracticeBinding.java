/*
 * Binds a recommended-practice layout rooted in a ConstraintLayout with six views mapped by id: a
 * view with id view, question text, a list, a show-more layout and label, and a back arrow, with
 * no variables. The constructor maps seven slots, passes slots 1 to 6 to the superclass in its
 * parameter order, keeps slot 0 as the root, clears its tag and invalidates. The only pending
 * state is dirtyFlags.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.study_module.R;

public class RecommendedPracticeBinding extends AbstractRecommendedPracticeBinding  {

  @Nullable
  private static final IncludedLayouts INCLUDES = null;

  /**
   * Slots follow the put order here, but the constructor passes them in a different order, so a
   * new id needs both a slot here and a matching cast below.
   */
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(R.id.view, 1);
    VIEWS_WITH_IDS.put(R.id.question_tv, 2);
    VIEWS_WITH_IDS.put(R.id.recommended_practice_rv, 3);
    VIEWS_WITH_IDS.put(R.id.show_more_cl, 4);
    VIEWS_WITH_IDS.put(R.id.show_more, 5);
    VIEWS_WITH_IDS.put(R.id.back_arrow_iv, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout recommendedRoot;

  private long dirtyFlags = -1L;
  public RecommendedPracticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }
  private RecommendedPracticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The back arrow is slot 6 and comes first; the view with id view is slot 1 and comes last, as
    // bottomView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.view.View) bindings[1]
        );
    this.recommendedRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.recommendedRoot.setTag(null);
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
