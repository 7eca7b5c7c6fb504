/*
 * Sortable entry for one test in a release plan, with a name and an availability window; it keeps
 * a Context only to load localized strings for the window dates.
 */
package com.dornerio.tbapp.models.release_plan;

import android.content.Context;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.resource_module.R;

import java.util.Date;

public class CategorizedTest implements Comparable<CategorizedTest>{
	public String name;
	public Date availTill;
	public Date availFrom;
	private Context context;

	public CategorizedTest(Context context, String name, Date availTill, Date availFrom) {
		this.name = name;
		this.availTill = availTill;
		this.availFrom = availFrom;
		this.context = context;
	}


	public String getAvailFrom() {
		// Fills the {date} placeholder of the localized string with availFrom in the MMM dd, yyyy
		// pattern; getAvailTill does the same for availTill.
		return context.getString(R.string.avail_from).replace("{date}", AppUtils.formatWithPattern(availFrom, ("MMM dd, yyyy")));
	}
	public String getAvailTill() {
		return context.getString(R.string.avail_till).replace("{date}", AppUtils.formatWithPattern(availTill, ("MMM dd, yyyy")));
	}


	public String getName() {
		return name;
	}

	public boolean isAvailable() {
		Date now = new Date();
		// Strict comparison: a test whose availFrom equals the current millisecond is not yet
		// available.
		return availFrom.getTime() < now.getTime();
	}


	@Override
	public int compareTo(CategorizedTest categorizedTest){
		// Sorts by availFrom first and breaks ties by name; a null availFrom or name throws
		// NullPointerException.
		if(availFrom.equals(categorizedTest.availFrom))
			return this.name.compareTo(categorizedTest.name);
		else
			return this.availFrom.compareTo(categorizedTest.availFrom);
	}

}
