/*
 * Release-plan category holding its tests and sorting ascending by order; no constructor is
 * declared, so its public fields are set directly.
 */
package com.dornerio.tbapp.models.release_plan;

import java.util.ArrayList;

public class Category implements Comparable<Category>{
	public String name;
	public ArrayList<CategorizedTest> categorizedTests;
	public int order;

	@Override
	public int compareTo(Category p) {
		if (this.order < p.order) {
			return -1;
		}
		else if (this.order > p.order) {
			return 1;
		}
		else {
			return 0;
		}
	}
}
