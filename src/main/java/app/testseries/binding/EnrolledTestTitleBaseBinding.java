/*
 * Holds a text view and a plain view as public final fields. Both are set once by the protected
 * constructor and cannot be swapped afterwards.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EnrolledTestTitleBaseBinding extends ViewDataBinding {
  public final TextView enrolledTestTitleTv;

  public final View verticalLine;

  protected EnrolledTestTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enrolledTestTitleTv, View verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enrolledTestTitleTv = enrolledTestTitleTv;
    this.verticalLine = verticalLine;
  }
}
