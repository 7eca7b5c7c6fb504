/*
 * Holds three image strings for an offer, each bound by Gson to the JSON key of the same name
 * through @SerializedName, with @Expose marking it for Gson when exposure filtering is on.
 */
package com.dornerio.tbapp.models.passes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BestOfferImage {

    /**
     * A key missing from the JSON leaves its field null.
     */
    @SerializedName("bannerApp")
    @Expose
    private String bannerApp;
    @SerializedName("bannerWeb")
    @Expose
    private String bannerWeb;
    @SerializedName("bgImage")
    @Expose
    private String bgImage;

    public String getBannerApp() {
        return bannerApp;
    }

    public void setBannerApp(String bannerApp) {
        this.bannerApp = bannerApp;
    }

    public String getBannerWeb() {
        return bannerWeb;
    }

    public void setBannerWeb(String bannerWeb) {
        this.bannerWeb = bannerWeb;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

}
