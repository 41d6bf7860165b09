/*
 * Pairs a language code with a display name, both strings taken by the one constructor and
 * replaceable through setters; nothing here checks the code's format.
 */
package com.telrotro.fonts.common.models;

public class LanguageTranslate {
    private String codeLanguage;
    private String nameLanguage;

    public LanguageTranslate(String codeLanguage, String nameLanguage) {
        this.codeLanguage = codeLanguage;
        this.nameLanguage = nameLanguage;
    }

    public String getCodeLanguage() {
        return codeLanguage;
    }

    public String getNameLanguage() {
        return nameLanguage;
    }

    public void setCodeLanguage(String codeLanguage) {
        this.codeLanguage = codeLanguage;
    }

    public void setNameLanguage(String nameLanguage) {
        this.nameLanguage = nameLanguage;
    }
}
