/*
 * Gson model of one offer as sent by the server. It holds the product id, name and type, the offer
 * type and stage, start and end time strings, the creator and updaters, and nested objects for
 * each deal kind (normal, lightning, lucky) plus best-offer and combo images. It has no logic of
 * its own, and every member is a plain accessor. A nested object whose key is absent stays null,
 * so code reading getNormalDeal(), getLightningDeal() or the images must null-check first.
 * Active-time checks live on the deal objects' isOfferActive, not here.
 */
package com.dornerio.tbapp.models.passes;

import com.dornerio.tbapp.models.passes.models.LuckyDeal;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offers {

    @SerializedName("bestOfferImage")
    @Expose
    private BestOfferImage bestOfferImage;
    /**
     * Category declares no fields, so this only shows whether a category object arrived (non-null)
     * and carries none of its contents.
     */
    @SerializedName("category")
    @Expose
    private Category category;
    /**
     * Primitive boolean, so a missing isBestOffer key reads as false.
     */
    @SerializedName("isBestOffer")
    @Expose
    private boolean isBestOffer;
    @SerializedName("createdBy")
    @Expose
    private CreatedBy  createdBy;
    @SerializedName("luckyDeal")
    @Expose
    private LuckyDeal  luckyDeal;
    @SerializedName("comboImage")
    @Expose
    private ComboImage  comboImage;
    /**
     * The server's "_id" key maps to the Java field id, read and written through getId() and
     * setId().
     */
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * lightningDeal and normalDeal each carry their own start and end times and their own
     * isOfferActive, separate from offerStartTime and offerEndTime below.
     */
    @SerializedName("lightningDeal")
    @Expose
    private LightningDeal lightningDeal;
    @SerializedName("normalDeal")
    @Expose
    private NormalDeal normalDeal;
    /**
     * Raw strings that this class never parses, so turning them into dates is left to the code
     * that reads them.
     */
    @SerializedName("offerEndTime")
    @Expose
    private String offerEndTime;
    @SerializedName("offerStartTime")
    @Expose
    private String offerStartTime;
    @SerializedName("offerType")
    @Expose
    private String offerType;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("stage")
    @Expose
    private String stage;
    /**
     * Explicitly null, so when no JSON array arrives this stays null rather than empty.
     */
    @SerializedName("updatedBy")
    @Expose
    private List<UpdatedBy> updatedBy = null;

    public BestOfferImage getBestOfferImage() {
        return bestOfferImage;
    }

    public void setBestOfferImage(BestOfferImage bestOfferImage) {
        this.bestOfferImage = bestOfferImage;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * The getter keeps the field's is-prefix, which gives the doubled name isIsBestOffer.
     */
    public boolean isIsBestOffer() {
        return isBestOffer;
    }

    public void setIsBestOffer(boolean isBestOffer) {
        this.isBestOffer = isBestOffer;
    }

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(CreatedBy createdBy) {
        this.createdBy = createdBy;
    }

    public LuckyDeal getLuckyDeal() {
        return luckyDeal;
    }

    public void setLuckyDeal(LuckyDeal luckyDeal) {
        this.luckyDeal = luckyDeal;
    }

    public ComboImage getComboImage() {
        return comboImage;
    }

    public void setComboImage(ComboImage comboImage) {
        this.comboImage = comboImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LightningDeal getLightningDeal() {
        return lightningDeal;
    }

    public void setLightningDeal(LightningDeal lightningDeal) {
        this.lightningDeal = lightningDeal;
    }

    public NormalDeal getNormalDeal() {
        return normalDeal;
    }

    public void setNormalDeal(NormalDeal normalDeal) {
        this.normalDeal = normalDeal;
    }

    public String getOfferEndTime() {
        return offerEndTime;
    }

    public void setOfferEndTime(String offerEndTime) {
        this.offerEndTime = offerEndTime;
    }

    public String getOfferStartTime() {
        return offerStartTime;
    }

    public void setOfferStartTime(String offerStartTime) {
        this.offerStartTime = offerStartTime;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * Returns the stored list itself, so changes made through it change this offer.
     */
    public List<UpdatedBy> getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(List<UpdatedBy> updatedBy) {
        this.updatedBy = updatedBy;
    }

}
