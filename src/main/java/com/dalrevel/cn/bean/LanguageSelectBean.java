/*
 * Mutable pair of a language string and an integer languageType, read and written only through its
 * accessors with no checks; the fields default to null and 0.
 */
package com.dalrevel.cn.bean;

public class LanguageSelectBean {
    private String language;
    private int languageType;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getLanguageType() {
        return languageType;
    }

    public void setLanguageType(int languageType) {
        this.languageType = languageType;
    }
}
