/*
 * Turns a group's class status into one-shot events: broadcasting posts block or unblock depending
 * on isLive, and finished sets the report event.
 */
package app.chats

import com.dornerio.tbapp.models.ixbeVex.firebase.GroupInfo
import app.core.Callback
import app.ui3.Event

public class GroupInfoCallback internal constructor(private val viewModel: ChatsViewModel) : Callback<GroupInfo> {
    override fun onSuccess(data: GroupInfo) {
        if(data.classStatus == "broadcasting"){
            if (data.isLive == false){
                viewModel.getBlockStatusLiveData().postValue(Event(true))
            }else{
                viewModel.getUnblockStatusLiveData().postValue(Event(true))
            }
        }else if(data.classStatus == "finished"){
            viewModel.getReportStatusLiveData().value = Event(true)
        }
    }
}
