/*
 * Holds the newest version the server offers: a status, a description, a numeric version, a name
 * and the APK's URL.
 */
package com.ixrelin.lxgjsj.bean;

/**
 * The newest app version the server offers, with the address of its APK.
 */
public class UpdateApp {

    private int result;
    private String description;
    /**
     * An int, so versions compare numerically; for example, 12 is greater than 9.
     */
    private int version;
    private String name;
    private String url;

    /**
     * result has a getter only; the other fields can also be set.
     */
    public int getResult() {
        return result;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
