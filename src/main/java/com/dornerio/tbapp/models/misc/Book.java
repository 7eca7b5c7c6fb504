/*
 * Book record with an ISBN, a title and linked exam products, each pairing a pid with a courseId.
 */
package com.dornerio.tbapp.models.misc;

public class Book {

    public String _id;
    public String isbn;
    public String title;
    public ExamProducts[] examProducts;

    public class ExamProducts {
        public String pid;
        public String courseId;
    }

}
