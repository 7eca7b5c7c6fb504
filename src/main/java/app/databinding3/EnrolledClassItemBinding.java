/*
 * Abstract data binding for an enrolled-class list item. It exposes the title, a
 * NumberCircleProgress, a separator, a next-live-class text and an icon, and declares two bindable
 * variables whose setters a concrete subclass implements.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base.NumberCircleProgress;
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData;

import allcourses.adapter.ClassClickHandler;

public abstract class EnrolledClassItemBinding extends ViewDataBinding {
    protected EnrolledClassItemBinding(Object bindingComponent, View root, int localFieldCount, TextView title, NumberCircleProgress progressBar, View classSeperator, TextView nextLiveClass, ImageView classEnrolledIcon) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.progressBar = progressBar;
        this.classSeperator = classSeperator;
        this.nextLiveClass = nextLiveClass;
        this.classEnrolledIcon = classEnrolledIcon;
    }
  @NonNull
    public final TextView title;
  @NonNull
    public final NumberCircleProgress progressBar;
  @NonNull
    public final View classSeperator;
  @NonNull
    public final TextView nextLiveClass;
  @NonNull
    public final ImageView classEnrolledIcon;

  /**
   * Read back by getEnrolledClass. It stays null until something assigns it, such as a subclass's
   * setEnrolledClass.
   */
  protected EnrolledClassData mEnrolledClass;
  public EnrolledClassData getEnrolledClass() { return mEnrolledClass; }

  /**
   * Holds the click handler passed to setClassProgress.
   */
  protected ClassClickHandler mClassProgress;
  /**
   * Returns the stored handler, or null when none has been set.
   */
  public ClassClickHandler getClassProgress() { return mClassProgress; }

    /**
     * Abstract, so each concrete layout binding decides how a new EnrolledClassData, which may be
     * null, is stored and applied to the views.
     */
    public abstract void setEnrolledClass(@Nullable EnrolledClassData enrolledClass);

    /**
     * Accepts a ClassClickHandler, or null. Despite the name, it takes a click handler, not a
     * progress value.
     */
    public abstract void setClassProgress(@Nullable ClassClickHandler classProgress);
}
