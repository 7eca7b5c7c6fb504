/*
 * Binds a course card layout to a course and a click listener, and turns a tap on the root layout
 * into one onCourseClick call. The public constructor runs mapBindings over the inflated views to
 * fill a slot array. The private constructor hands those views up to CourseListItemBinding, keeps
 * slot 0 as the root and creates the click listener. Setters store a value, set a dirty bit and
 * request a rebind, while executeBindings attaches the click listener only when the
 * full-invalidate bit 0x4 is set.
 */
package app.databinding5;

import app.listener.IndexedClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;
import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.coursesCategory.Course;
import app.courses.CourseCardActions.CourseCardListener;

/**
 * Binding for a course card; a tap on the root calls onCourseClick with the current course.
 */
public class CourseItemBinding extends CourseListItemBinding implements IndexedClickListener.ItemClickHandler {

    /**
     * Null means no included layouts, so mapBindings has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry here because the
     * constructor reads it as the root layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.course_iv_container lands in slot 1, which the private constructor
        // casts to MaterialCardView.
        sViewsWithIds.put(R.id.course_iv_container, 1);
        sViewsWithIds.put(R.id.course_iv, 2);
        sViewsWithIds.put(R.id.course_info_cl, 3);
        sViewsWithIds.put(R.id.free_demo_tv, 4);
        sViewsWithIds.put(R.id.live_classes_tv, 5);
        sViewsWithIds.put(R.id.free_tv, 6);
        sViewsWithIds.put(R.id.barrier_horizontal, 7);
        sViewsWithIds.put(R.id.course_name_tv, 8);
        sViewsWithIds.put(R.id.course_user_purchased_tv, 9);
        sViewsWithIds.put(R.id.course_user_purchased_iv, 10);
        sViewsWithIds.put(R.id.new_course, 11);
        sViewsWithIds.put(R.id.border, 12);
    }

    private final ConstraintLayout mRoot;
    private final android.view.View.OnClickListener mClickListener;

    /**
     * Bit 1 marks a course change, bit 2 a listener change and bit 4 a full invalidate. Starting
     * at -1L sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CourseItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setListener(CourseCardListener argListener) {
        // The field is written before the dirty bit is raised, so the rebind this requests sees
        // the new listener; the lock covers only the flag update.
        this.mListener = argListener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setCourse(Course argCourse) {
        this.mCourse = argCourse;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        CourseCardListener listener = this.mListener;
        Course course = this.mCourse;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onCourseClick(course);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit does work. Bits 1 and 2 from the setters are cleared here
        // without touching any view, because the click path reads its values when tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRoot.setOnClickListener(mClickListener); 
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
                // Replaces the flags rather than ORing them. Pending course or listener bits are
                // dropped, which loses nothing because executeBindings reads only 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private CourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For instance, slot 7
        // goes first as a Barrier and slot 12 second as a plain View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag marks root with this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new IndexedClickListener(this, 1);
        // Runs after the click listener is created, so the rebind it requests has a listener to
        // attach to the root.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.listener or BR.course returns false, telling the caller the
        // variable is not part of this layout. A value of the wrong type throws ClassCastException
        // on the cast.
        if (BR.listener == variableId) {
            setListener((CourseCardListener) variable);
            return true;
        }
        if (BR.course == variableId) {
            setCourse((Course) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
