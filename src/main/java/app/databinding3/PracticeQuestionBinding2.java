/*
 * Binds a question row whose RelativeLayout root forwards clicks to a QuestionSelectionListener,
 * along with the current CytaNoQuestion. The setters store the two variables, set their dirty bits
 * and request a rebind, but no view depends on them. executeBindings only installs the root click
 * listener on a full invalidate. onItemClick reads both fields when the click happens, so it uses
 * the latest values set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;
import app.listener.IndexedClickListener;
import cytano.QuestionSelectionListener;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion;

public class PracticeQuestionBinding2 extends PracticeQuestionBinding
    implements IndexedClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.question_number_tv, 1);
    viewIdMap.put(R.id.question_desc_tv, 2);
  }

  /**
   * Bits: 0x1 means questionSection was set, 0x2 means practiceQuestion was set, 0x4 means full
   * invalidate.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout root;

  /**
   * Created once in the constructor, with this binding as its handler and source id 1, and
   * attached to the root in executeBindings.
   */
  private final View.OnClickListener clickListener;

  public PracticeQuestionBinding2(@NonNull DataBindingComponent _bindingComponent,
      @NonNull View root) {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, includes, viewIdMap));
  }

  @Override
  public void setQuestionSection(@Nullable QuestionSelectionListener questionSection) {
    this.mQuestionSection = questionSection;
    synchronized(this) {
      // The OR keeps any bit already pending from the other setter.
      dirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding's questionSection property before the rebind is
    // requested.
    notifyPropertyChanged(BR.questionSection);
    super.requestRebind();
  }

  @Override
  public void setPracticeQuestion(@Nullable CytaNoQuestion practiceQuestion) {
    this.mPracticeQuestion = practiceQuestion;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.practiceQuestion);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int __sourceId, View view) {
    boolean questionSectionJavaLangObjectNull = false;
    QuestionSelectionListener questionSection = this.mQuestionSection;
    CytaNoQuestion practiceQuestion = this.mPracticeQuestion;

    // A null listener means a click does nothing. The question may be null and is passed on as it
    // is.
    questionSectionJavaLangObjectNull = (questionSection) != (null);
    if (questionSectionJavaLangObjectNull) {
      questionSection.onQuestionSelected(practiceQuestion);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;

    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Copying and clearing under the lock means a setter called during the pass marks a new
      // rebind instead of being lost.
      this.dirtyFlags = 0;
    }

    // Only a full invalidate sets the listener. For example, after setPracticeQuestion the flags
    // are 0x2, 0x2 & 0x4 is 0, and the root is left untouched.
    if ((dirtyFlags & 0x4L) != 0) {
      this.root.setOnClickListener(clickListener);
    }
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
        // Assigns rather than ORs, so earlier variable bits are dropped; those bits drive no view
        // updates here.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private PracticeQuestionBinding2(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    super(_bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );

    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Built before invalidateAll, so the scheduled pass attaches a listener that is not null.
    this.clickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches BR ids and then casts; a value of the wrong type throws ClassCastException.
        if (BR.questionSection == variableId) {
            setQuestionSection((QuestionSelectionListener) variable);
            return true;
        }
        if (BR.practiceQuestion == variableId) {
            setPracticeQuestion((CytaNoQuestion) variable);
            return true;
        }
        // Unknown ids return false, so the caller knows the variable was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
