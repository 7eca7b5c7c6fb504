/*
 * Abstract binding base for a card layout with twenty-four views held as public final fields: nine
 * ConstraintLayouts, eight ImageViews and seven TextViews. A subclass hands every view to the
 * protected constructor, which copies each argument into the field of the same name. The fields
 * are final, so the view references cannot be swapped after construction. There is no data
 * variable or getter here, only view references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LiveClassBaseBinding extends ViewDataBinding {
  public final ConstraintLayout bottomClassInfo;

  public final ImageView calendarIcon;

  public final ImageView classCompletedTick;

  public final TextView classDate;

  public final ConstraintLayout classInfo;

  public final TextView className;

  public final ConstraintLayout classTime;

  public final TextView classTimeText;

  public final ImageView clockIcon;

  public final TextView ctaText;

  public final ConstraintLayout innerLayout;

  public final ConstraintLayout innerDarkLayout;

  public final TextView instructorName;

  public final ImageView teacherImage;

  public final ConstraintLayout liveClassDemoUpper;

  public final ImageView liveClassIcon;

  public final ConstraintLayout liveClassTag;

  public final TextView liveClassText;

  public final ImageView playIcon;

  public final ImageView registeredIcon;

  public final ConstraintLayout reminderLayout;

  public final ConstraintLayout subjectLayout;

  public final ImageView subjectIcon;

  public final TextView subjectText;

  /**
   * Neighbouring parameters often share a type, such as innerLayout and innerDarkLayout (both
   * ConstraintLayout) or playIcon and registeredIcon (both ImageView). A subclass such as
   * LiveClassCardBinding3 must therefore pass its bindings slots in exactly this order, or a view
   * lands in the wrong field without any compile error.
   */
  protected LiveClassBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomClassInfo, ImageView calendarIcon, ImageView classCompletedTick,
      TextView classDate, ConstraintLayout classInfo, TextView className,
      ConstraintLayout classTime, TextView classTimeText, ImageView clockIcon, TextView ctaText,
      ConstraintLayout innerLayout, ConstraintLayout innerDarkLayout, TextView instructorName,
      ImageView teacherImage, ConstraintLayout liveClassDemoUpper, ImageView liveClassIcon,
      ConstraintLayout liveClassTag, TextView liveClassText, ImageView playIcon,
      ImageView registeredIcon, ConstraintLayout reminderLayout, ConstraintLayout subjectLayout,
      ImageView subjectIcon, TextView subjectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomClassInfo = bottomClassInfo;
    this.calendarIcon = calendarIcon;
    this.classCompletedTick = classCompletedTick;
    this.classDate = classDate;
    this.classInfo = classInfo;
    this.className = className;
    this.classTime = classTime;
    this.classTimeText = classTimeText;
    this.clockIcon = clockIcon;
    this.ctaText = ctaText;
    this.innerLayout = innerLayout;
    this.innerDarkLayout = innerDarkLayout;
    this.instructorName = instructorName;
    this.teacherImage = teacherImage;
    this.liveClassDemoUpper = liveClassDemoUpper;
    this.liveClassIcon = liveClassIcon;
    this.liveClassTag = liveClassTag;
    this.liveClassText = liveClassText;
    this.playIcon = playIcon;
    this.registeredIcon = registeredIcon;
    this.reminderLayout = reminderLayout;
    this.subjectLayout = subjectLayout;
    this.subjectIcon = subjectIcon;
    this.subjectText = subjectText;
  }
}
