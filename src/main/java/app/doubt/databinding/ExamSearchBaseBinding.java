/*
 * Stores final references to the five views of one layout. An extending binding hands them in
 * already cast, and the protected constructor sets each once after ViewDataBinding is initialised.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.SearchView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ExamSearchBaseBinding extends ViewDataBinding {

	public final AppBarLayout appBar;

	public final SearchView examSearchView;

	/**
	 * In the shown binding this is also the layout's root, slot 0 of the mapped array.
	 */
	public final CoordinatorLayout rootCoordinator;

	public final RecyclerView searchRecycler;

	public final RecyclerView subjectsRecycler;

	protected ExamSearchBaseBinding(Object _bindingComponent, View _root,
	                                int _localFieldCount, AppBarLayout appBar,
	                                SearchView examSearchView, CoordinatorLayout rootCoordinator, RecyclerView searchRecycler, RecyclerView subjectsRecycler) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.examSearchView = examSearchView;
		this.rootCoordinator = rootCoordinator;
		this.searchRecycler = searchRecycler;
		this.subjectsRecycler = subjectsRecycler;
	}
}
