/*
 * Wraps a books and products response and derives exam lists from the books' exam products. All
 * three query methods read data.books directly, so data and its books array have to be non-null
 * before any of them is called. getExamIds collects course ids, while getExams maps each course id
 * to an exam name through CourseCatalog.ExamLookup.examNames and drops ids with a missing or empty
 * name.
 */
package com.dornerio.tbapp.models.events;

import app.exam.CourseCatalog;

import android.text.TextUtils;

import com.dornerio.tbapp.models.misc.Book;
import com.dornerio.tbapp.models.misc.ProductBundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class EventGetEcardDetails {
    public static final String TYPE_BOOKS = "books";
    public static final String TYPE_ECARDS = "ecards";
    public DataHolder data;
    public String message;
    public boolean success;

    public class DataHolder {
        public Book[] books;
        public ProductBundle[] products;
        public String type;
    }

    public EventGetEcardDetails(boolean success, String message, DataHolder data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public ArrayList<Book> getBooksListFromExam(String examId) {
        ArrayList<Book> bookList = new ArrayList<>();
        Book[] books = this.data.books;
        for (Book book : books) {
            Book.ExamProducts[] examProducts = book.examProducts;
            // Only the first exam product of each book is checked, and books with no products are
            // skipped; examId must be non-null once any book has products.
            if (examProducts.length > 0 && examId.equals(examProducts[0].courseId)) {
                bookList.add(book);
            }
        }
        return bookList;
    }

    public Set getExamIds() {
        HashSet examIds = new HashSet();
        Book[] books = this.data.books;
        for (Book book : books) {
            Book.ExamProducts[] examProductsList = book.examProducts;
            for (Book.ExamProducts examProducts : examProductsList) {
                examIds.add(examProducts.courseId);
            }
        }
        return examIds;
    }

    public ArrayList<String> getExams() {
        // A HashSet removes duplicate names, so two books for the same course yield one name, and
        // the returned list has no set order.
        Set examNames = new HashSet();
        Book[] books = this.data.books;
        for (Book book : books) {
            Book.ExamProducts[] examProductsList = book.examProducts;
            for (Book.ExamProducts examProducts : examProductsList) {
                String examName = CourseCatalog.ExamLookup.examNames.get(examProducts.courseId);
                if (!TextUtils.isEmpty(examName)) {
                    examNames.add(examName);
                }
            }
        }
        return new ArrayList<>(examNames);
    }
}
