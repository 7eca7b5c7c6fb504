/*
 * Holds typed references to the test-analysis screen's views: a plain View, the binding of an
 * included bottom layout (an OptionsBinding, not a raw view), a LinearLayout and a RecyclerView,
 * each final and assigned once by the constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class ActivityTestAnalysisBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final View include9;
  @NonNull
  public final OptionsBinding nextActivityBottomLayout;
  @NonNull
  public final LinearLayout include;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView testAnalysisRv;

  /**
   * Subclasses pass views already found in the layout; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityTestAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include9, OptionsBinding nextActivityBottomLayout, LinearLayout include,
      androidx.recyclerview.widget.RecyclerView testAnalysisRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include9 = include9;
    this.nextActivityBottomLayout = nextActivityBottomLayout;
    this.include = include;
    this.testAnalysisRv = testAnalysisRv;
  }
}
