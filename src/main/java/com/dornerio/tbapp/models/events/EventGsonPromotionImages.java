/*
 * Models a promotions payload whose nested Promotions object lists images per medium and can pick
 * out the web ones.
 */
package com.dornerio.tbapp.models.events;

import java.util.ArrayList;

public class EventGsonPromotionImages {
    public boolean success;
    public String message;
    public DataHolder data;

    public class DataHolder{
        public Promotions promotions;

        public class Promotions{

            public String courseId;
            public String _id;
            public String type;
            public PromotionImage promotion[];

            /**
             * Walks the promotion array in order and keeps the imgURL of each entry whose medium
             * is exactly "web"; with no match the returned list is empty.
             */
            public ArrayList<String> getPromotionImages(){
                ArrayList<String> promotionImages = new ArrayList<>();
                for(int i = 0;i<promotion.length;i++){
                    if(promotion[i].medium.equals("web")){
                        promotionImages.add(promotion[i].imgURL);
                    }
                }
                return promotionImages;
            }

        }

        public class PromotionImage{
            public String imgURL;
            public String medium;
        }
    }

}
