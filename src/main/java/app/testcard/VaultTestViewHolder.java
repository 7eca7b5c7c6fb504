/*
 * Binds one group of saved tests to a card: a course title on top and a horizontal list of that
 * group's tests below. The title comes from the exam-name catalog for the group's key, falling
 * back to the first item's course name. Each bind builds a new adapter and layout manager for the
 * inner list.
 */
package app.testcard;

import app.adapters.DueTestAdapter;
import app.exam.ExamConfig;
import app.vault.SavedTestGroup;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.base.SmoothScrollLayoutManager;
import com.dornerio.tbapp.models.vault.SavedTest;
import com.dornerio.tbapp.models.vault.SavedTestMetaData;

import java.util.ArrayList;
import java.util.Date;

public class VaultTestViewHolder extends RecyclerView.ViewHolder {
	public TextView typeView;
	public TextView attemptedTestsLink;
	public RecyclerView patternRecycler;
	public LinearLayout categoryLayout;

	public VaultTestViewHolder(View itemView) {
		super(itemView);
		typeView = itemView.findViewById(R.id.test_purchase_test_type);
		attemptedTestsLink = itemView.findViewById(R.id.go_to_attempted_tests);
		patternRecycler = itemView.findViewById(R.id.test_pattern_recycler_view);
		categoryLayout = itemView.findViewById(R.id.linear_layout_test_category);
	}

	/**
	 * The fallback casts the group's first item to SavedTestMetaData, so a group used here with no
	 * catalog name must be non-empty and start with that type.
	 */
	private String getCourseTitle(ArrayList<SavedTestGroup> list, int pos) {
		String value = ExamConfig.CourseCatalog.examNames.get(list.get(pos).getKey());
		return TextUtils.isEmpty(value) ? ((SavedTestMetaData) list.get(pos).getItems().get(0)).getCourseName() : value;
	}

	public void bind(ArrayList<SavedTestGroup> list, int pos) {
		typeView.setText(getCourseTitle(list, pos));
		// The adapter gets the group's items as test objects, the current time and the group key.
		DueTestAdapter dueTestAdapter = new DueTestAdapter(typeView.getContext(), SavedTest.getTestObjects(list.get(pos).getItems()), 2, new Date(), list.get(pos).getKey());
		LinearLayoutManager manager = new SmoothScrollLayoutManager(typeView.getContext());
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		patternRecycler.setLayoutManager(manager);
		patternRecycler.setAdapter(dueTestAdapter);
	}
}
