/*
 * Binds a question number cell: the root FrameLayout gets a click listener, and a click hands the
 * current question to the analysis view model. setQuestion and setViewModel store their values in
 * the inherited mQuestion and mViewModel and set dirty bits 2 and 1. invalidateAll sets bit 4, the
 * only bit executeBindings acts on, which it does by attaching the listener. onItemClick reads
 * both fields when the click happens, so later setter calls take effect without a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;
import app.cytano.analysis.CytaNoAnalysisViewModel;
import app.valtara.BR;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion;

public class QuestionNumberBinding extends PracticeQuestionBinding3 implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slot 1 holds the number TextView passed to the superclass; slot 0 is the root.
        VIEW_IDS.put(R.id.question_number_tv, 1);
    }

    private final android.widget.FrameLayout rootLayout;
    /**
     * Created once in the constructor with flag 1; it calls back into onItemClick on this binding.
     */
    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public QuestionNumberBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setQuestion(final CytaNoQuestion question) {
        this.mQuestion = question;
        synchronized (this) {
            // Bit 2 marks the question as changed. executeBindings ignores it, since the question
            // is only read at click time.
            mDirtyFlags |= 2L;
        }
        // Notifies observers of this binding; requestRebind then schedules a pass.
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final CytaNoAnalysisViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks the view model as changed and, like bit 2, leads to no view write.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * flag is the 1 given to IndexedClickListener and is not checked here. With no view model the
     * click does nothing, and a null question is passed on as is.
     */
    @Override
    public final void onItemClick(final int flag, final View _v) {
        final CytaNoAnalysisViewModel viewModel = this.mViewModel;
        final CytaNoQuestion question = this.mQuestion;
        final boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.publishPracticeQuestion(question);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, then tested outside it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 4 reattaches the listener; a pass caused by the setters alone writes nothing.
        // After invalidateAll the flags are 0x4, so the listener is set. After setQuestion alone
        // they are 0x2, so this is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private QuestionNumberBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first pass attaches it.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The cast throws ClassCastException if variable is neither a CytaNoQuestion nor null.
        if (BR.question == variableId) {
            setQuestion((CytaNoQuestion) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((CytaNoAnalysisViewModel) variable);
            return true;
        }
        // Any other id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
