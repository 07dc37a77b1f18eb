package com.ixrelin.lxgjsj.bean;

/**
 * The app's own list of cities (res/raw/city.xml), read by CityXmlHandler.
 */
public class City {

    /** A city's code (dmz) and name (dmsm). */
    public static class CityBean {
        /**
         * Unlike the server beans, this one has setters so it can be filled while the XML is read.
         */
        private String dmz;
        private String dmsm;

        public String getDmz() {
            return dmz;
        }

        public void setDmz(String dmz) {
            this.dmz = dmz;
        }

        public String getDmsm() {
            return dmsm;
        }

        public void setDmsm(String dmsm) {
            this.dmsm = dmsm;
        }
    }
}
