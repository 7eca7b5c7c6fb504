/*
 * Holds a MaterialCardView and a TextView of a section card as final fields, each assigned once by
 * the constructor from views SectionCardBindingImpl maps.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SectionCardBinding extends ViewDataBinding {

	public final MaterialCardView cardView;

	public final TextView sectionNameText;

	protected SectionCardBinding(Object _bindingComponent, View _root, int _localFieldCount
		, MaterialCardView cardView
		, TextView sectionNameText
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardView = cardView;
		this.sectionNameText = sectionNameText;
	}

}
