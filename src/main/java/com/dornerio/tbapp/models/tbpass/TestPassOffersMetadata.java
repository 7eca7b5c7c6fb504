/*
 * Mutable description of one pass offer: availability, icon, name, description, end time,
 * claimed-text display, offer type, prize and rules. Instances start from field defaults through
 * the empty constructor and setters, or copy another instance through the copy constructor. The
 * static newInstance instead delegates to the ValneTroOffersMetadata copy constructor.
 */
package com.dornerio.tbapp.models.tbpass;

import com.dornerio.tbapp.models.course.ValneTroOffersMetadata;
import com.dornerio.tbapp.models.passes.models.PrizeImageApp;

import java.util.ArrayList;
import java.util.Date;

public class TestPassOffersMetadata {

	boolean isOfferAvailable;
	String offerIcon;
	String offerName;
	/**
	 * offerDescription, offerType and prizeName default to empty strings while offerIcon,
	 * offerName, claimedText, offerEndTime and prizeIcon default to null, so only the former can
	 * be read without a null check.
	 */
	String offerDescription = "";
	Date offerEndTime;
	String claimedText;
	boolean shouldShowClaimedText = false;
	/**
	 * Public, non-final instance fields naming the three offerType values; compare the result of
	 * getOfferType against them.
	 */
	public String OFFER_TYPE_LIGHTNINGDEAL = "LightningDeal" ,
				  OFFER_TYPE_NORMALDEAL = "NormalDeal",
				  OFFER_TYPE_LUCKYDEAL = "LuckyDeal";
	String offerType = "";
	PrizeImageApp prizeIcon;
	String prizeName = "";
	ArrayList<String> rules = new ArrayList<>();

	public TestPassOffersMetadata() {
	}

	/**
	 * Builds a ValneTroOffersMetadata, not a TestPassOffersMetadata; it needs no instance.
	 */
	public static ValneTroOffersMetadata newInstance(ValneTroOffersMetadata meta ){
		return new ValneTroOffersMetadata(meta);
	}

	public String getClaimedText() {
		return claimedText;
	}

	public String getOfferDescription() {
		return offerDescription;
	}

	public Date getOfferEndTime() {
		return offerEndTime;
	}

	public String getOfferIcon() {
		return offerIcon;
	}

	public String getOfferName() {
		return offerName;
	}

	public String getOfferType() {
		return offerType;
	}

	public PrizeImageApp getPrizeIcon() {
		return prizeIcon;
	}

	public String getPrizeName() {
		return prizeName;
	}

	/**
	 * Returns the held list itself, so adding to it changes this object.
	 */
	public ArrayList<String> getRules() {
		return rules;
	}

	public boolean isOfferAvailable() {
		return isOfferAvailable;
	}

	public boolean isShouldShowClaimedText() {
		return shouldShowClaimedText;
	}

	public void setClaimedText(String claimedText) {
		this.claimedText = claimedText;
	}

	public void setOfferAvailable(boolean offerAvailable) {
		isOfferAvailable = offerAvailable;
	}

	public void setOfferDescription(String offerDescription) {
		this.offerDescription = offerDescription;
	}

	public void setOfferEndTime(Date offerEndTime) {
		this.offerEndTime = offerEndTime;
	}

	public void setOfferIcon(String offerIcon) {
		this.offerIcon = offerIcon;
	}

	public void setOfferName(String offerName) {
		this.offerName = offerName;
	}

	public void setOfferType(String offerType) {
		this.offerType = offerType;
	}

	public void setPrizeIcon(PrizeImageApp prizeIcon) {
		this.prizeIcon = prizeIcon;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public void setRules(ArrayList<String> rules) {
		this.rules = rules;
	}

	public void setShouldShowClaimedText(boolean shouldShowClaimedText) {
		this.shouldShowClaimedText = shouldShowClaimedText;
	}

	/**
	 * A null argument leaves every field at its initializer default; otherwise the copy is
	 * shallow, so the offerEndTime Date and the prizeIcon object stay shared with the source and
	 * mutating either through one instance shows in the other.
	 */
	public TestPassOffersMetadata(TestPassOffersMetadata testPassOffersMetadata) {
		if (testPassOffersMetadata != null) {
			this.isOfferAvailable = testPassOffersMetadata.isOfferAvailable;
			this.offerIcon = testPassOffersMetadata.offerIcon;
			this.offerName = testPassOffersMetadata.offerName;
			this.offerDescription = testPassOffersMetadata.offerDescription;
			this.offerEndTime = testPassOffersMetadata.offerEndTime;
			this.claimedText = testPassOffersMetadata.claimedText;
			this.shouldShowClaimedText = testPassOffersMetadata.shouldShowClaimedText;
			// prizeIcon, prizeName and rules are copied too; rules goes into a new list.
			this.prizeIcon = testPassOffersMetadata.prizeIcon;
			this.prizeName = testPassOffersMetadata.prizeName;
			// A null source list stays null here rather than taking the empty-list default.
			this.rules = testPassOffersMetadata.rules != null ? new ArrayList<>(testPassOffersMetadata.rules) : null;
			this.offerType = testPassOffersMetadata.offerType;
		}
	}
}
