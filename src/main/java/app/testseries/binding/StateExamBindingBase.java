/*
 * Exposes a state exam layout's category SearchView and grid RecyclerView as public final fields,
 * filled in by StateExamBindingImpl from the views it maps.
 */
package app.testseries.binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StateExamBindingBase extends ViewDataBinding {
	public final SearchView examCategorySearchSv;
	public final RecyclerView stateExamGridRv;

	protected StateExamBindingBase(Object component, View view, int fieldCount, SearchView examCategorySearchSv, RecyclerView stateExamGridRv) {
		super(component, view, fieldCount);
		this.examCategorySearchSv = examCategorySearchSv;
		this.stateExamGridRv = stateExamGridRv;
	}

}
