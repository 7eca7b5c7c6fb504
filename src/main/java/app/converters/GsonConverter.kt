/*
 * Converts the app's model objects and lists to JSON strings and back using the shared Gson
 * instance from GsonHolder. For generic lists it passes a TypeToken subclass, so Gson knows the
 * element type. The view-item pair works in two steps: one type is chosen for writing, and the
 * "type" field of the parsed JSON picks the class when reading. Each toJson/fromJson pair is meant
 * to be used together, so a string is read back with the matching method.
 */
package app.converters

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.dornerio.tbapp.models.dnd.DoubtChapterItem
import com.dornerio.tbapp.models.misc.VideoProgress
import com.dornerio.tbapp.models.selvoLia.ClassProgressModuleList
import com.dornerio.tbapp.models.selvoLia.LastActivity
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.selvoLia.download.VideoLicenseResponse
import com.dornerio.tbapp.models.stateHandling.course.response.LiveQuestionInfo
import json.GsonHolder

class GsonConverter {

    /**
     * Each subclass fixes a concrete generic type at compile time, and its type value is handed to
     * Gson instead of a Class.
     */
    class VideoLessonItemTypeToken : TypeToken<VideoLessonItemViewType>()
    class DoubtClassItemTypeToken : TypeToken<DoubtClassItemViewType>()
    class LiveClassItemTypeToken : TypeToken<LiveClassItemViewType>()

    /**
     * Serializes a dashboard view item using the declared type of its class, so Gson writes that
     * class's fields.
     */
    fun toJsonViewItem(any: Any): String {
        /**
         * Video lesson is the default, so an object that is neither a doubt class nor a live class
         * item is serialized as VideoLessonItemViewType.
         */
        var token = VideoLessonItemTypeToken().type
        if (any is DoubtClassItemViewType) {
            token = DoubtClassItemTypeToken().type
        } else if (any is LiveClassItemViewType) {
            token = LiveClassItemTypeToken().type
        }
        return GsonHolder.getInstance().toJson(any, token)
    }

    /**
     * Reads the JSON twice: first as an untyped map to find the item kind, then again as the
     * chosen concrete class.
     */
    fun fromJsonViewItem(string: String): Any {
        var token = object : TypeToken<Any?>() {}.type
        // Parsed as Any, a JSON object comes back from Gson as a LinkedTreeMap; a top-level array
        // or primitive fails this cast with ClassCastException.
        val jsonElement = GsonHolder.getInstance().fromJson<Any>(string, token) as LinkedTreeMap<*, *>
        val type = jsonElement["type"]
        // For example, {"type":"Live Class",...} selects LiveClassItemViewType; any other or
        // missing "type" leaves the Any token, and a LinkedTreeMap is returned.
        if (type == "Doubt Class") {
            token = DoubtClassTypeToken().type
        } else if (type == "Live Class") {
            token = LiveClassTypeToken().type
        } else if (type == "Video") {
            token = VideoLessonTypeToken().type
        }
        return GsonHolder.getInstance().fromJson(string, token)
    }

    class DoubtClassTypeToken : TypeToken<DoubtClassItemViewType>() {}
    class LiveClassTypeToken : TypeToken<LiveClassItemViewType>() {}
    class VideoLessonTypeToken : TypeToken<VideoLessonItemViewType>() {}


    fun toJsonClassProgressModules(classProgressModuleList: ArrayList<ClassProgressModuleList>): String {
        return GsonHolder.getInstance().toJson(classProgressModuleList)
    }

    /**
     * Gson builds an ArrayList when asked for a List type, which lets the fromJson methods below
     * return it as ArrayList.
     */
    class ClassProgressModuleListTypeToken : TypeToken<List<ClassProgressModuleList>>() {}

    fun fromJsonClassProgressModules(string: String): ArrayList<ClassProgressModuleList> {
        val token = ClassProgressModuleListTypeToken().type
        return GsonHolder.getInstance().fromJson(string, token)
    }


    fun toJsonDoubtChapters(doubtChapterList: ArrayList<DoubtChapterItem>): String {
        return GsonHolder.getInstance().toJson(doubtChapterList)
    }

    class DoubtChapterListTypeToken : TypeToken<List<DoubtChapterItem>>() {}

    fun fromJsonDoubtChapters(string: String): ArrayList<DoubtChapterItem> {
        val token = DoubtChapterListTypeToken().type
        return GsonHolder.getInstance().fromJson(string, token)
    }


    fun toJsonLastActivity(lastActivity: LastActivity): String {
        return GsonHolder.getInstance().toJson(lastActivity)
    }

    fun fromJsonLastActivity(string: String): LastActivity {
        return GsonHolder.getInstance().fromJson(string, LastActivity::class.java)
    }

    /**
     * A null response is written as the string "null".
     */
    fun toJsonVideoLicense(response: VideoLicenseResponse?): String {
        return GsonHolder.getInstance().toJson(response)
    }


    /**
     * Returns null when the string is the JSON literal null.
     */
    fun fromJsonVideoLicense(string: String): VideoLicenseResponse? {
        return GsonHolder.getInstance().fromJson(string, VideoLicenseResponse::class.java)
    }

    class ArrayListStringTypeToken : TypeToken<ArrayList<String>>() {}

    fun toJsonStringList(listOfString: ArrayList<String>): String {
        return GsonHolder.getInstance().toJson(listOfString)
    }

    fun fromJsonStringList(string: String): ArrayList<String> {
        val token = ArrayListStringTypeToken().type
        return GsonHolder.getInstance().fromJson(string, token)
    }

    class LiveQuestionListTypeToken : TypeToken<List<LiveQuestionInfo>>() {}

    fun toJsonLiveQuestions(liveQuestionInfoList: List<LiveQuestionInfo>): String {
        return GsonHolder.getInstance().toJson(liveQuestionInfoList)
    }

    /**
     * Returns whatever list Gson builds for the List token, using the LiveQuestionListTypeToken
     * element type.
     */
    fun fromJsonLiveQuestions(string: String): List<LiveQuestionInfo> {
        val token = LiveQuestionListTypeToken().type
        return GsonHolder.getInstance().fromJson(string, token)
    }

    class VideoProgressListTypeToken : TypeToken<List<VideoProgress>>() {}

    fun toJsonVideoProgressList(videoProgressList: ArrayList<VideoProgress>): String {
        return GsonHolder.getInstance().toJson(videoProgressList)
    }

    fun fromJsonVideoProgressList(string: String): ArrayList<VideoProgress> {
        val token = VideoProgressListTypeToken().type
        return GsonHolder.getInstance().fromJson(string, token)
    }
}
