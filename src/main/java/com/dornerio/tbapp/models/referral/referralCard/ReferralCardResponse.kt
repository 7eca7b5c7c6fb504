/*
 * Holds the JSON response for a referral card, which Gson fills by reflection. A top-level
 * envelope carries a success flag, a message and a server time string, plus a Data wrapper that
 * holds a single Card. The Card in turn nests a ReferralInfo and a ShareInfo. Every field is a
 * nullable var, so any key missing from the JSON stays null, and callers must null-check each
 * level on the way down.
 */
package com.dornerio.tbapp.models.referral.referralCard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferralCardResponse(
    @SerializedName("curTime")
    var curTime: String?,
    @SerializedName("data")
    var `data`: Data?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("success")
    var success: Boolean?
) {
    @Keep
    data class Data(
        @SerializedName("card")
        var card: Card?
    ) {
        /**
         * The JSON key "_id" maps to id, and discountPercent arrives as a String rather than a
         * number.
         */
        @Keep
        data class Card(
            @SerializedName("description")
            var description: String?,
            @SerializedName("_id")
            var id: String?,
            @SerializedName("isHidden")
            var isHidden: Boolean?,
            @SerializedName("pageType")
            var pageType: String?,
            @SerializedName("referralInfo")
            var referralInfo: ReferralInfo?,
            @SerializedName("heading")
            var heading: String?
            ,
            @SerializedName("descriptionThread")
            var descriptionThread: List<String>?
            ,
            @SerializedName("discountPercent")
            var discountPercent: String?
            ,
            @SerializedName("subTitle")
            var subTitle: String?
            ,
            @SerializedName("shareInfo")
            var shareInfo: ShareInfo?
            ,
            @SerializedName("title")
            var title: String?
            ,
            @SerializedName("type")
            var type: String?

        )
        {
            /**
             * description and tnc are lists of strings, so each entry can be shown separately.
             */
            @Keep
            data class ReferralInfo(
                @SerializedName("description")
                var description: List<String>?,
                @SerializedName("title")
                var title: String?,
                @SerializedName("tnc")
                var tnc: List<String>?,
                @SerializedName("postPurchase")
                var postPurchase: String?
            )


            /**
             * Both the image and the text are plain strings taken straight from the JSON.
             */
            @Keep
            data class ShareInfo(
                @SerializedName("image")
                var image: String?,
                @SerializedName("text")
                var text: String?
            )

        }
    }
}
