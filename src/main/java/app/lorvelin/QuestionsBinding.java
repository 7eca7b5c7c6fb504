/*
 * Binds a questions screen into LottieListBinding: a root in slot 0 plus five views found by id.
 * These are a question text, a list, a finished-state layout, a Lottie animation and a user name
 * text. Only the root has its tag cleared, because the other five come from the id table.
 * Rebinding touches no view; it only moves the dirty flag between 1 and 0.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class QuestionsBinding extends LottieListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViews;

  static {
    sIncludes = null;
    sViews = new SparseIntArray();
    sViews.put(R.id.question_tv, 1);
    sViews.put(R.id.questions_rv, 2);
    sViews.put(R.id.questions_finished_cl, 3);
    sViews.put(R.id.lottie_view, 4);
    sViews.put(R.id.user_name_tv, 5);
  }

  private long mDirtyFlags = -1L;

  private final ConstraintLayout root;

  public QuestionsBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Six slots: the root at 0 and the five ids at 1 to 5. The count must exceed the highest index
    // in sViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViews));
  }

  private QuestionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order: animation 4, question 1, finished layout
    // 3, list 2, user name 5.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
