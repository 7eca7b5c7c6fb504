/*
 * Mutable holder for one pass offer's display fields, filled through setters or copied from
 * another instance. The copy constructor carries over every field except the prize icon, prize
 * name and rule list. Fields are package-private, so classes in this package can read and write
 * them directly as well as through the accessors.
 */
package com.dornerio.tbapp.models.course;

import com.dornerio.tbapp.models.passes.models.PrizeImageApp;

import java.util.ArrayList;
import java.util.Date;

/**
 * Display state for a pass offer shown beside a course; defaults keep description, type and prize
 * name non-null. numUsed and remaining are the deal's counts as text.
 */
public class ValneTroOffersMetadata {

	/**
	 * Defaults to false. The accessor pair for this field is isOfferAvailable and
	 * setOfferAvailable.
	 */
	boolean isOfferAvailable;
	String offerIcon;
	String offerName;
	String offerDescription = "";
	/**
	 * Null until it is set, because there is no default end time.
	 */
	Date offerEndTime;
	String claimedText;
	boolean shouldShowClaimedText = false;
	/**
	 * Instance fields, not constants; compare offerType against these strings, e.g.
	 * "LightningDeal".
	 */
	public String OFFER_TYPE_LIGHTNINGDEAL = "LightningDeal" ,
				  OFFER_TYPE_NORMALDEAL = "NormalDeal",
				  OFFER_TYPE_LUCKYDEAL = "LuckyDeal";
	/**
	 * Defaults to "", so comparing it with OFFER_TYPE_LIGHTNINGDEAL or the other two type strings
	 * gives false until a type is set.
	 */
	String offerType = "";
	PrizeImageApp prizeIcon;
	String prizeName = "";
	/**
	 * Starts empty, but setRules may replace it with null.
	 */
	ArrayList<String> rules = new ArrayList<>();
	String numUsed = "";
	String remaining = "";

	/**
	 * Keeps every field initialiser, so offerDescription, offerType, prizeName, numUsed and
	 * remaining start as "".
	 */
	public ValneTroOffersMetadata() {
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
	 * Returns the stored list itself, so edits made through it change this instance.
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

	public String getNumUsed() {
		return numUsed;
	}

	public void setNumUsed(String numUsed) {
		this.numUsed = numUsed;
	}

	public String getRemaining() {
		return remaining;
	}

	public void setRemaining(String remaining) {
		this.remaining = remaining;
	}

	public void setShouldShowClaimedText(boolean shouldShowClaimedText) {
		this.shouldShowClaimedText = shouldShowClaimedText;
	}

	/**
	 * Copy constructor: a null source leaves every default unchanged.
	 */
	public ValneTroOffersMetadata(ValneTroOffersMetadata source) {
		if (source != null) {
			this.isOfferAvailable = source.isOfferAvailable;
			this.offerIcon = source.offerIcon;
			this.offerName = source.offerName;
			this.offerDescription = source.offerDescription;
			// The Date is shared, not cloned. Mutating it through one instance changes the other's
			// end time.
			this.offerEndTime = source.offerEndTime;
			this.claimedText = source.claimedText;
			this.shouldShowClaimedText = source.shouldShowClaimedText;
			// prizeIcon, prizeName and rules are not copied, so the copy keeps the defaults: null,
			// "" and an empty list.
			this.offerType = source.offerType;
			// A null numUsed or remaining in the source is copied as null and replaces the ""
			// default.
			this.numUsed = source.numUsed;
			this.remaining = source.remaining;
		}
	}
}
