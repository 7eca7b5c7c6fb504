/*
 * Builds the fixed ordered list of onboarding screens: one highlight item, three standard items
 * and a closing enroll item, each pairing a drawable with a title and a heading string resource.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.OnBoarding.OnBoarding
import com.dornerio.tbapp.models.testbookSelect.OnBoarding.OnBoardingEnrollView
import com.dornerio.tbapp.models.testbookSelect.OnBoarding.OnBoardingHighLight
import com.dornerio.tbapp.resource_module.R

class OnBoardingProvider {
     fun getOnBoardingItems(): MutableList<Any> {
         // Typed as Any because the list mixes three unrelated item classes, so consumers must
         // check each element's type.
         val list:MutableList<Any> = mutableListOf()
        list.add(OnBoardingHighLight(R.drawable.ic_s_logo,R.string.testbook_select,R.string.testbook_select_heading))
        list.add(OnBoarding(R.drawable.interactive,R.string.interactive_class,R.string.interactive_class_heading))
        list.add(OnBoarding(R.drawable.group_2,R.string.learning,R.string.learning_heading))
        list.add(OnBoarding(R.drawable.group_8,R.string.your_doubts,R.string.your_doubts_heading))
        // Added last so the enroll view ends the sequence.
        list.add(OnBoardingEnrollView(R.drawable.ic_onboarding_6,R.string.dream_come_true,R.string.dream_come_true_heading))
        return list
    }
}
