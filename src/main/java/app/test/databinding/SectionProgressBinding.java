/*
 * Holds a section name, a progress bar and three icon-and-text pairs as public final fields, which
 * a subclass passes once.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SectionProgressBinding extends ViewDataBinding {

	// views
	public final android.widget.ImageView attemptedIcon;
	public final android.widget.TextView attemptedText;
	public final android.widget.ImageView markedIcon;
	public final android.widget.TextView markedText;
	public final android.widget.TextView sectionName;
	public final android.widget.ProgressBar sectionProgress;
	public final android.widget.ImageView unattemptedIcon;
	public final android.widget.TextView unattemptedText;
	/**
	 * Five TextView parameters and three ImageView parameters are interleaved, so a misordered
	 * call still compiles. Callers must follow this sequence exactly.
	 */
	protected SectionProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView attemptedIcon, TextView attemptedText, ImageView markedIcon
			, TextView markedText, TextView sectionName, ProgressBar sectionProgress
			, ImageView unattemptedIcon, TextView unattemptedText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.attemptedIcon = attemptedIcon;
		this.attemptedText = attemptedText;
		this.markedIcon = markedIcon;
		this.markedText = markedText;
		this.sectionName = sectionName;
		this.sectionProgress = sectionProgress;
		this.unattemptedIcon = unattemptedIcon;
		this.unattemptedText = unattemptedText;
	}
}
