/*
 * Holds a status code and a list of banner items. Each item wraps one advert with its image path
 * and title.
 */
package com.ixrelin.lxgjsj.bean;

import java.util.List;

/**
 * The home banners: each item holds an advert with its image path and title.
 */
public class RollImg {

    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Can be null if the item carries no advert, so check it before reading img or name.
         */
        private AdvertBean advert;

        public AdvertBean getAdvert() {
            return advert;
        }

        public static class AdvertBean {
            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }
    }
}
