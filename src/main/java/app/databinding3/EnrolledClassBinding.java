/*
 * Binds an enrolled-class row and routes taps on its root to a click handler. The two setters
 * store a ClassClickHandler and an EnrolledClassData in inherited fields, mark a dirty bit and
 * notify observers; setVariable dispatches to them by BR id. The root's click listener is attached
 * only in a pass where bit 0x4 is set, which only invalidateAll does. A tap reaches onItemClick,
 * which reads whatever handler and data are current at that moment. So the setters change what a
 * tap delivers without touching any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import allcourses.adapter.ClassClickHandler;
import app.valtara.BR;
import app.listener.IndexedClickListener;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.base.NumberCircleProgress;
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData;

public class EnrolledClassBinding extends InactiveQuizItemBinding implements IndexedClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes                   = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds                         = new SparseIntArray();
    /**
     * Bit 0x1 tracks the handler, 0x2 the class data and 0x4 a full invalidation. Only 0x4 is read
     * in executeBindings.
     */
    private long mDirtyFlags              = -1;

    // views
    @Nullable
    private final View.OnClickListener mOnClickListener;
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.custom_circle_progress, 1);
        sViewsWithIds.put(R.id.course_title_tv, 2);
        sViewsWithIds.put(R.id.view_course_iv, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.live_class_tv, 5);
    }
    public EnrolledClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EnrolledClassBinding(DataBindingComponent bindingComponent, View $root, Object[] $bindings) {
        super(bindingComponent, $root, 0
                , (TextView) $bindings[2]
                , (NumberCircleProgress) $bindings[1]
                , (View) $bindings[4]
                , (TextView) $bindings[5]
                , (ImageView) $bindings[3]
        );
        this.mRootLayout = (ConstraintLayout) $bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag($root);
        // listeners
        mOnClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClassProgress(@Nullable ClassClickHandler ClassProgress) {
        this.mClassProgress = ClassProgress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are notified before the rebind is requested. The value is
        // stored and flagged even when it equals the old one.
        notifyPropertyChanged(BR.classProgress);
        super.requestRebind();
    }

    @Override
    public void setEnrolledClass(@Nullable EnrolledClassData EnrolledClass) {
        this.mEnrolledClass = EnrolledClass;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enrolledClass);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // Copies both fields to locals so the null check and the call see the same handler even if
        // a setter runs in between. With no handler the tap is dropped, while a null class is
        // passed on as it is.
        final ClassClickHandler classProgress = mClassProgress;
        final EnrolledClassData enrolledClass = mEnrolledClass;
        // classProgress != null
        boolean classProgressJavaLangObjectNull = false;
        // classProgress
        ClassClickHandler classProgress1 = null;


        classProgressJavaLangObjectNull = (classProgress) != (null);
        if (classProgressJavaLangObjectNull) {

            classProgress1 = classProgress;

            classProgress1.onClassClick(enrolledClass);
        }
    }

    /**
     * Rebinds all the variables and all the views
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: right after invalidateAll the flags are 4, so the listener is set. After only
        // setEnrolledClass on settled flags they are 2, so the pass leaves the views unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRootLayout.setOnClickListener(mOnClickListener);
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
            mDirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so a caller can tell the variable was not bound here.
        if (BR.classProgress == variableId) {
            setClassProgress((ClassClickHandler) variable);
            return true;
        }
        if (BR.enrolledClass == variableId) {
            setEnrolledClass((EnrolledClassData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
