/*
 * Release-plan exam grouping Category objects, with a test count cached at construction and
 * sorting by order.
 */
package com.dornerio.tbapp.models.release_plan;

import java.util.ArrayList;

public class CourseExam implements Comparable<CourseExam>{

	public String name;
	public String id;
	public int order;
	public ArrayList<Category> categories;
	public int totalTests;

	public CourseExam(String name, String id, int order, ArrayList<Category> categories) {
		this.name = name;
		this.id = id;
		this.order = order;
		this.categories = categories;
		this.totalTests = 0;
		// totalTests is summed once here, e.g. categories of 3 and 5 tests give 8; later changes
		// to the lists do not update it, and a null categories list or categorizedTests list
		// throws NullPointerException.
		for (Category category : categories) {
			this.totalTests += category.categorizedTests.size();
		}
	}

	public ArrayList<Category> getCategories() {
		return categories;
	}

	public String getName() {
		return name;
	}

	public int getTotalTests() {
		return totalTests;
	}

	/**
	 * Orders exams by ascending order value; exams with equal order compare as equal.
	 */
	@Override
	public int compareTo(CourseExam p) {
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
