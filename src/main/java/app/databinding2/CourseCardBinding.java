/*
 * Abstract binding for a course card that exposes twenty-five views as public final references:
 * container layouts with icon and text views inside them. CourseCardBindingImpl supplies every
 * argument from its mapped view array, so each field is set once in the constructor and never
 * reassigned. The binding declares no variables, so callers set text, icons and visibility through
 * these references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CourseCardBinding extends ViewDataBinding {
  public final ConstraintLayout bottomCl;

  public final ConstraintLayout coloredCl;

  public final ConstraintLayout comingSoonCl;

  public final TextView comingSoonTv;

  public final ConstraintLayout dateCl;

  public final ImageView dateIv;

  public final TextView dateTv;

  public final ConstraintLayout demoBtnCl;

  public final TextView demoCtaTv;

  public final ImageView demoIconIv;

  public final ImageView doneIv;

  public final ConstraintLayout languageCl;

  public final ImageView languageIv;

  public final TextView languageTv;

  public final ImageView liveClassIconIv;

  public final TextView liveClassTv;

  public final ConstraintLayout mainCl;

  public final ConstraintLayout questionsCl;

  public final ImageView questionsIv;

  public final TextView questionsTv;

  public final ConstraintLayout timeCl;

  public final ImageView timeIv;

  public final TextView timeTv;

  public final TextView titleTv;

  public final ConstraintLayout typeCl;

  /**
   * The argument order must match the order in which the implementation passes its casts. Many
   * neighbouring parameters share a type, such as ConstraintLayout, ImageView or TextView, so
   * swapping two of them would still compile but would bind the wrong view to a field.
   */
  protected CourseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomCl, ConstraintLayout coloredCl, ConstraintLayout comingSoonCl,
      TextView comingSoonTv, ConstraintLayout dateCl, ImageView dateIv, TextView dateTv,
      ConstraintLayout demoBtnCl, TextView demoCtaTv, ImageView demoIconIv, ImageView doneIv,
      ConstraintLayout languageCl, ImageView languageIv, TextView languageTv,
      ImageView liveClassIconIv, TextView liveClassTv, ConstraintLayout mainCl,
      ConstraintLayout questionsCl, ImageView questionsIv, TextView questionsTv,
      ConstraintLayout timeCl, ImageView timeIv, TextView timeTv, TextView titleTv,
      ConstraintLayout typeCl) {
    // The local field count goes straight to the base class; the implementation passes 0 because
    // it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCl = bottomCl;
    this.coloredCl = coloredCl;
    this.comingSoonCl = comingSoonCl;
    this.comingSoonTv = comingSoonTv;
    this.dateCl = dateCl;
    this.dateIv = dateIv;
    this.dateTv = dateTv;
    this.demoBtnCl = demoBtnCl;
    this.demoCtaTv = demoCtaTv;
    this.demoIconIv = demoIconIv;
    this.doneIv = doneIv;
    this.languageCl = languageCl;
    this.languageIv = languageIv;
    this.languageTv = languageTv;
    this.liveClassIconIv = liveClassIconIv;
    this.liveClassTv = liveClassTv;
    this.mainCl = mainCl;
    this.questionsCl = questionsCl;
    this.questionsIv = questionsIv;
    this.questionsTv = questionsTv;
    this.timeCl = timeCl;
    this.timeIv = timeIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.typeCl = typeCl;
  }
}
