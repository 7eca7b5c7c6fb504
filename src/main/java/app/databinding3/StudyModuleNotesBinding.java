/*
 * Holds the views of the study-module notes layout and offers static inflate helpers. The views
 * are a placeholder, a nested NextActivityScheduleBinding, a LinearLayout, a WebView, a progress
 * bar, a RecyclerView and an empty-state text. Both helpers inflate
 * R.layout.study_module_notes_fragment through ViewDataBinding.inflateInternal and cast the result
 * to this type, so that layout must produce a subclass of this binding.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public abstract class StudyModuleNotesBinding extends ViewDataBinding {
  @NonNull
  public final View placeholder;

  /**
   * A nested binding for an included layout, not a plain view.
   */
  @NonNull
  public final NextActivityScheduleBinding includeLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyTextView;

  protected StudyModuleNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholder, NextActivityScheduleBinding includeLayout, LinearLayout container,
      WebView webView, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
    this.includeLayout = includeLayout;
    this.container = container;
    this.webView = webView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyTextView = emptyTextView;
  }

  @NonNull
  public static StudyModuleNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true and
    // root is not null, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyModuleNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the layout's binding is some other type.
    return (StudyModuleNotesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.study_module_notes_fragment, root, attachToRoot, component);
  }
}
