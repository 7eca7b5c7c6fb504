/*
 * Abstract binding base for a subsection row that carries two bindable variables, a Subsection and
 * a SectionViewModel, alongside six views; it is the only base here with variables. The
 * constructor stores only the views, so both variables start null until a subclass implements
 * setSubsection and setViewModel and a caller invokes them. The constructor takes titleText before
 * countText, the reverse of the field order, and a subclass must follow that order.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.testseries.sections2.SectionViewModel;

import com.dornerio.tbapp.models.testSeriesSections.models.Subsection;

public abstract class SubsectionBase extends ViewDataBinding {

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected Subsection mSubsection;

  @Bindable
  protected SectionViewModel mSectionViewModel;

  protected SubsectionBase(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ConstraintLayout container, ConstraintLayout contentLayout,
      TextView titleText, TextView countText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.container = container;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.countText = countText;
    this.divider = divider;
  }

  public abstract void setSubsection(@Nullable Subsection subsection);

  public abstract void setViewModel(@Nullable SectionViewModel sectionViewModel);
}
