/*
 * A SAX handler that builds a list of city entries from string elements. Each element's name
 * attribute is passed to setDmz and its text is passed to setDmsm. The list is created when the
 * document starts, so getCities returns null until parsing has begun.
 */
package com.ixrelin.lxgjsj.activity;

import android.text.TextUtils;

import com.ixrelin.lxgjsj.bean.City.CityBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class CityXmlHandler extends DefaultHandler {
    private CityBean currentCity;
    private String currentTag = null;
    private List<CityBean> cities = null;

    public List<CityBean> getCities() {
        return this.cities;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (!TextUtils.isEmpty(this.currentTag)) {
            String value = new String(ch, start, length);
            if (this.currentCity != null) {
                // the parser may hand one name over in several pieces
                this.currentCity.setDmsm(this.currentCity.getDmsm() == null ? value
                        : this.currentCity.getDmsm() + value);
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // Matching uses localName, which SAX parsers fill in only when they are namespace-aware.
        // For example, <string name="110000">x</string> yields one CityBean with dmz "110000" and
        // dmsm "x".
        if (localName.equals("string")) {
            this.cities.add(this.currentCity);
            this.currentCity = null;
        }
        // Clearing the tag here means text that follows any nested element's end is not appended.
        this.currentTag = null;
    }

    @Override
    public void startDocument() {
        this.cities = new ArrayList<>();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (localName.equals("string")) {
            this.currentCity = new CityBean();
            this.currentCity.setDmz(attributes.getValue("name"));
        }
        this.currentTag = localName;
    }
}
