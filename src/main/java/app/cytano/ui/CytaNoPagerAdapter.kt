/*
 * Builds one CytaNoQuestionFragment for each of pageCount pager pages. Each page gets a
 * CytaNoQuestionBundle made from its position and the solution flag, plus the entity name, the
 * entity id, the total question count and a running counter.
 */
package app.cytano.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.questions.CytaNoQuestionBundle
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.questions.CytaNoQuestionFragment
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle

class CytaNoPagerAdapter(
    fragmentManager: FragmentManager,
    private val pageCount: Int,
    private val showSolutions: Boolean,
    val entityName: String,
    val entityId: String,
    private val newBundle: CytaNoNewBundle?,
    private var currentQuestionCount: Int,
    private var questionCount: Int

) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount(): Int = pageCount
    override fun getItem(position: Int): Fragment {
        // When newBundle is null, parentType and category are both null.
        val bundle = CytaNoQuestionBundle(
            position,
            showSolutions,
            parentType = newBundle?.parentType,
            category = newBundle?.category
        )
        // The counter is passed and then incremented, so its value follows the order of getItem
        // calls, not the position. For example, starting at 3, getItem(5) then getItem(2) pass 3
        // and 4.
        return CytaNoQuestionFragment.newInstance(
            bundle,
            entityName,
            entityId,
            questionCount,
            currentQuestionCount++
        )
    }
}
