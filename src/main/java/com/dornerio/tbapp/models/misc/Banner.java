/*
 * Banner data: a title text with its related course ids.
 */
package com.dornerio.tbapp.models.misc;

public class Banner {


    public BannerTitle title;
    public class BannerTitle {
        public String text;
        public String[] courseIds;
    }

}
