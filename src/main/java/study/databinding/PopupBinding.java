/*
 * Binds a popup whose root card holds a top image, title, subtitle, a ConstraintLayout, three
 * linear layouts and a close button, with no variables. The constructor maps nine slots and passes
 * them to the superclass, then clears the root's tag and invalidates. dirtyFlags is the only
 * state, and the other methods just set, test or clear it.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.study_module.R;

public class PopupBinding extends AbstractPopupBinding  {

  @Nullable
  private static final IncludedLayouts INCLUDES = null;

  /**
   * Slot numbers 1 to 8 follow the put order here; slot 0 is the root and has no entry.
   */
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(R.id.topIv, 1);
    VIEWS_WITH_IDS.put(R.id.titleTv, 2);
    VIEWS_WITH_IDS.put(R.id.subTitleTv, 3);
    VIEWS_WITH_IDS.put(R.id.centerGridCl, 4);
    VIEWS_WITH_IDS.put(R.id.firstLl, 5);
    VIEWS_WITH_IDS.put(R.id.secondLl, 6);
    VIEWS_WITH_IDS.put(R.id.thirdLl, 7);
    VIEWS_WITH_IDS.put(R.id.closeBtn, 8);
  }

  private long dirtyFlags = -1L;
  public PopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
  }
  private PopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view with id centerGridCl goes to popupRoot, firstLl to actionsLayout, secondLl to
    // firstLinearLayout and thirdLl to secondLinearLayout.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.Button) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    // centerGridCard holds slot 0, the root, so this line clears the root's tag.
    this.centerGridCard.setTag(null);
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
