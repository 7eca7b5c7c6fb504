/*
 * Image data attached to a deal: web banner and background strings plus a nested PrizeImageApp
 * object, filled by Gson from a deal's imageInfo JSON.
 */
package com.dornerio.tbapp.models.passes;

import com.dornerio.tbapp.models.passes.models.PrizeImageApp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageInfo {

    @SerializedName("bannerWeb")
    @Expose
    private String bannerWeb;
    @SerializedName("bgImage")
    @Expose
    private String bgImage;
    /**
     * The Java name prizeImage differs from the JSON key prizeImageApp, so the field can be
     * renamed only if the annotation string is left as it is.
     */
    @SerializedName("prizeImageApp")
    @Expose
    private PrizeImageApp prizeImage;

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

    public PrizeImageApp getPrizeImage() {
        return prizeImage;
    }

    public void setPrizeImage(PrizeImageApp prizeImage) {
        this.prizeImage = prizeImage;
    }

}
