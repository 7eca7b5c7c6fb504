/*
 * Builds a TestCardBinding from an inflated card. The public constructor asks mapBindings for a
 * 49-slot array: the CardView root lands in slot 0, two tagged ConstraintLayouts in slots 1 and 2,
 * and 46 id-matched views in slots 3 to 48. The private constructor casts each slot into
 * TestCardBinding's parameter order, then clears the tags of the three tag-found views, registers
 * the binding on root and requests a first rebind. The card has no variables, so executeBindings
 * only clears the dirty flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class TestCardBindingImpl extends TestCardBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	/**
	 * Assigns slots 3 to 48, one id each, so no two ids share a slot. For example R.id.save_iv
	 * maps to 32, and the constructor casts bindings[32] to ImageView as the saveIcon argument.
	 * Slots 0, 1 and 2 are absent here because they are located by tag, not by id.
	 */
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put( R.id.scholarship_tag_include, 3 );
		viewsWithIds.put( R.id.pro_tag, 4 );
		viewsWithIds.put( R.id.quiz_divider_include, 5 );
		viewsWithIds.put( R.id.parent, 6 );
		viewsWithIds.put( R.id.tagsTooltip, 7 );
		viewsWithIds.put( R.id.tags_string_tooltip, 8 );
		viewsWithIds.put( R.id.start_gl, 9 );
		viewsWithIds.put( R.id.top_gl, 10 );
		viewsWithIds.put( R.id.bottom_gl, 11 );
		viewsWithIds.put( R.id.end_gl, 12 );
		viewsWithIds.put( R.id.test_cl, 13 );
		viewsWithIds.put( R.id.tag2_iv, 14 );
		viewsWithIds.put( R.id.exams2_tv, 15 );
		viewsWithIds.put( R.id.free_test_tv, 16 );
		viewsWithIds.put( R.id.live_tag_tv, 17 );
		viewsWithIds.put( R.id.test_discussion_tag_cl, 18 );
		viewsWithIds.put( R.id.video_tag_icon_iv, 19 );
		viewsWithIds.put( R.id.video_solution_tag_tv, 20 );
		viewsWithIds.put( R.id.customTags, 21 );
		viewsWithIds.put( R.id.tag_iv, 22 );
		viewsWithIds.put( R.id.exams_tv, 23 );
		viewsWithIds.put( R.id.test_series_section_test_title_tv, 24 );
		viewsWithIds.put( R.id.quiz_icon_iv, 25 );
		viewsWithIds.put( R.id.quiz_attempted_tv, 26 );
		viewsWithIds.put( R.id.test_series_test_info_tv, 27 );
		viewsWithIds.put( R.id.test_series_test_cta_tv, 28 );
		viewsWithIds.put( R.id.start_test_btn, 29 );
		viewsWithIds.put( R.id.attempted_pb, 30 );
		viewsWithIds.put( R.id.cutoff_view, 31 );
		viewsWithIds.put( R.id.save_iv, 32 );
		viewsWithIds.put( R.id.syllabus_info_tooltip_ll, 33 );
		viewsWithIds.put( R.id.syllabus_info_tooltip_tv, 34 );
		viewsWithIds.put( R.id.language_info_tooltip_ll, 35 );
		viewsWithIds.put( R.id.language_info_tooltip_tv, 36 );
		viewsWithIds.put( R.id.available_info_tooltip_ll, 37 );
		viewsWithIds.put( R.id.available_info_tooltip_tv, 38 );
		viewsWithIds.put( R.id.grey_footer_cl, 39 );
		viewsWithIds.put( R.id.grey_view, 40 );
		viewsWithIds.put( R.id.syllabus_info_tv, 41 );
		viewsWithIds.put( R.id.language_info_tv, 42 );
		viewsWithIds.put( R.id.clock_iv, 43 );
		viewsWithIds.put( R.id.text1_tv, 44 );
		viewsWithIds.put( R.id.clock_blue_iv, 45 );
		viewsWithIds.put( R.id.text2_tv, 46 );
		viewsWithIds.put( R.id.reattempt_tv, 47 );
		viewsWithIds.put( R.id.reattempt_iv, 48 );
	}

	// views
	private final CardView rootCardView;
	/**
	 * -1L until the constructor calls invalidateAll, which sets 0x1; executeBindings clears it to
	 * 0.
	 */
	private long mDirtyFlags = -1L;

	public TestCardBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 49 slots: 46 ids plus the root and the two tag-found layouts. Raising the highest slot
		// in the table requires raising this count too, or that slot would fall outside the array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 49, includes, viewsWithIds));
	}
	/**
	 * Each cast must match the real view class at that slot; a mismatch throws ClassCastException
	 * while the binding is being built. A slot left null by a missing id simply passes null
	 * through.
	 */
	private TestCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ProgressBar) bindings[30]
			, (android.widget.LinearLayout) bindings[37]
			, (android.widget.TextView) bindings[38]
			, (androidx.constraintlayout.widget.Guideline) bindings[11]
			, (android.widget.ImageView) bindings[45]
			, (android.widget.ImageView) bindings[43]
			, (android.widget.LinearLayout) bindings[21]
			, (android.view.View) bindings[31]
			, (androidx.constraintlayout.widget.Guideline) bindings[12]
			, (android.widget.TextView) bindings[15]
			, (android.widget.TextView) bindings[23]
			, (android.widget.TextView) bindings[16]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
			, (android.view.View) bindings[40]
			, (android.widget.LinearLayout) bindings[35]
			, (android.widget.TextView) bindings[36]
			, (android.widget.TextView) bindings[42]
			, (android.widget.TextView) bindings[17]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
			, (android.view.View) bindings[4]
			, (android.widget.TextView) bindings[26]
			, (android.view.View) bindings[5]
			, (android.widget.ImageView) bindings[25]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (android.widget.ImageView) bindings[48]
			, (android.widget.TextView) bindings[47]
			, (android.widget.ImageView) bindings[32]
			, (android.view.View) bindings[3]
			, (androidx.constraintlayout.widget.Guideline) bindings[9]
			, (com.google.android.material.button.MaterialButton) bindings[29]
			, (android.widget.LinearLayout) bindings[33]
			, (android.widget.TextView) bindings[34]
			, (android.widget.TextView) bindings[41]
			, (android.widget.ImageView) bindings[14]
			, (android.widget.ImageView) bindings[22]
			, (android.widget.TextView) bindings[8]
			, (android.widget.LinearLayout) bindings[7]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
			, (android.widget.TextView) bindings[24]
			, (android.widget.TextView) bindings[28]
			, (android.widget.TextView) bindings[27]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.TextView) bindings[44]
			, (android.widget.TextView) bindings[46]
			, (androidx.constraintlayout.widget.Guideline) bindings[10]
			, (android.widget.TextView) bindings[20]
			, (android.widget.ImageView) bindings[19]
			);


		// The root slot must be present, because setTag is called on it immediately.
		this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
		this.rootCardView.setTag(null);
		// These two are the tag-found layouts from slots 2 and 1; their tags are cleared just as
		// the root's is, and setRootTag then stores this binding on root.
		this.scholarshipTagLayout.setTag(null);
		this.cardContentLayout.setTag(null);
		setRootTag(root);
		// Raises the flag to 0x1 and requests a rebind, so hasPendingBindings is true right after
		// construction.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	/**
	 * Reads the flag under the same monitor that invalidateAll and executeBindings use to write
	 * it.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}


	/**
	 * No view is updated here because the card has no bound expressions; resetting the flag is the
	 * only effect.
	 */
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The card declares no variables, so any variableId returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // nothing is reported as changed.
        return false;
    }
}
