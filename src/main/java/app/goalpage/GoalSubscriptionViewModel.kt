package app.goalpage

import androidx.lifecycle.MutableLiveData
import app.ui3.Event2
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription
import com.dornerio.tbapp.network.RequestResult

class GoalSubscriptionViewModel {
    object SubscriptionTitleMapper : Function1<GoalSubscription, CharSequence> {
        override fun invoke(prod: GoalSubscription): CharSequence {
            return prod.title
        }
    }

    object SubscriptionIdMapper : Function1<GoalSubscription, CharSequence> {
        override fun invoke(it: GoalSubscription): CharSequence {
            return it.id
        }
    }

    /**
     * compareValues puts a null cost before any non-null cost, and equal costs give 0, so a stable
     * sort keeps their input order.
     */
    class CostComparator<T> : Comparator<GoalSubscription> {
        override fun compare(a: GoalSubscription, b: GoalSubscription): Int {
            return compareValues(a.cost, b.cost)
        }
    }

    class SubscriptionCostComparator<T> : Comparator<GoalSubscription> {
        override fun compare(a: GoalSubscription, b: GoalSubscription): Int {
            return compareValues(a.cost, b.cost)
        }
    }

    open class ScreenEvent

    /**
     * Starts at false rather than null, so observers read a defined value before anything is
     * posted.
     */
    object BooleanLiveDataFactory : Function0<MutableLiveData<Boolean>> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData<Boolean>(false)
        }
    }

    /**
     * Created without an initial value, so value stays null until the first event is set.
     */
    object ResultLiveDataFactory : Function0<MutableLiveData<Event2<ScreenEvent>>> {
        override fun invoke(): MutableLiveData<Event2<ScreenEvent>> {
            return MutableLiveData()
        }
    }

    object RequestResultLiveDataFactory : Function0<MutableLiveData<RequestResult<Any>>> {
        override fun invoke(): MutableLiveData<RequestResult<Any>> {
            return MutableLiveData()
        }
    }
}
