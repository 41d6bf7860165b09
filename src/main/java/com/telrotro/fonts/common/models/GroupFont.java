/*
 * Sorts ItemFont entries into ten named category lists, from popular through other. The
 * no-argument constructor starts every list empty, while the ten-argument constructor stores
 * whatever lists it is given, in parameter order, without copying them. Getters hand back the
 * stored lists themselves, so a caller that adds to one changes this object. isEmpty reports true
 * only when all ten lists have no items.
 */
package com.telrotro.fonts.common.models;

import com.telrotro.fonts.data.model.ItemFont;

import java.util.ArrayList;

public class GroupFont {
    private ArrayList<ItemFont> listPopular;

    private ArrayList<ItemFont> listSansSerif;

    private ArrayList<ItemFont> listSerif;

    private ArrayList<ItemFont> listDisplay;

    private ArrayList<ItemFont> listHandWritten;

    private ArrayList<ItemFont> listScript;

    private ArrayList<ItemFont> listTiktok;

    private ArrayList<ItemFont> listInstagram;
    private ArrayList<ItemFont> listMixtureFonts;
    private ArrayList<ItemFont> listOther;



    /**
     * Creates ten separate empty lists, so isEmpty is true at once and no getter returns null
     * unless a setter later stores null.
     */
    public GroupFont(){
        listPopular = new ArrayList<>();

        listSansSerif = new ArrayList<>();

        listSerif = new ArrayList<>();

        listDisplay = new ArrayList<>();

        listHandWritten = new ArrayList<>();

        listScript = new ArrayList<>();

        listTiktok = new ArrayList<>();

        listInstagram = new ArrayList<>();

        listMixtureFonts = new ArrayList<>();

        listOther = new ArrayList<>();

    }

    /**
     * Parameter order matches the field order; swapping two arguments compiles, since all share
     * one type, but files fonts under the wrong category. A null argument makes isEmpty throw
     * NullPointerException.
     */
    public GroupFont(ArrayList<ItemFont> listPopular, ArrayList<ItemFont> listSansSerif, ArrayList<ItemFont> listSerif, ArrayList<ItemFont> listDisplay, ArrayList<ItemFont> listHandWritten, ArrayList<ItemFont> listScript, ArrayList<ItemFont> listTiktok, ArrayList<ItemFont> listInstagram, ArrayList<ItemFont> listMixtureFonts, ArrayList<ItemFont> listOther) {
        this.listPopular = listPopular;
        this.listSansSerif = listSansSerif;
        this.listSerif = listSerif;
        this.listDisplay = listDisplay;
        this.listHandWritten = listHandWritten;
        this.listScript = listScript;
        this.listTiktok = listTiktok;
        this.listInstagram = listInstagram;
        this.listMixtureFonts = listMixtureFonts;
        this.listOther = listOther;
    }

    public ArrayList<ItemFont> getListDisplay() {
        return listDisplay;
    }

    public ArrayList<ItemFont> getListHandWritten() {
        return listHandWritten;
    }

    public ArrayList<ItemFont> getListInstagram() {
        return listInstagram;
    }

    public ArrayList<ItemFont> getListMixtureFonts() {
        return listMixtureFonts;
    }

    public ArrayList<ItemFont> getListOther() {
        return listOther;
    }

    public ArrayList<ItemFont> getListPopular() {
        return listPopular;
    }

    public ArrayList<ItemFont> getListSansSerif() {
        return listSansSerif;
    }

    public ArrayList<ItemFont> getListScript() {
        return listScript;
    }

    public ArrayList<ItemFont> getListSerif() {
        return listSerif;
    }

    public ArrayList<ItemFont> getListTiktok() {
        return listTiktok;
    }

    /**
     * Checks the lists in field order and stops at the first non-empty one. For example, with nine
     * empty lists and one font in listOther, the first nine checks pass and the last returns
     * false. Every list must be non-null.
     */
    public boolean isEmpty()
    {
        return listPopular.isEmpty() && listSansSerif.isEmpty() && listSerif.isEmpty() && listDisplay.isEmpty() && listHandWritten.isEmpty() && listScript.isEmpty() && listTiktok.isEmpty() && listInstagram.isEmpty() && listMixtureFonts.isEmpty() && listOther.isEmpty();
    }
    /**
     * Each setter replaces the list reference rather than copying items, so later changes to the
     * passed list show through this object.
     */
    public void setListDisplay(ArrayList<ItemFont> listDisplay) {
        this.listDisplay = listDisplay;
    }

    public void setListHandWritten(ArrayList<ItemFont> listHandWritten) {
        this.listHandWritten = listHandWritten;
    }

    public void setListInstagram(ArrayList<ItemFont> listInstagram) {
        this.listInstagram = listInstagram;
    }

    public void setListMixtureFonts(ArrayList<ItemFont> listMixtureFonts) {
        this.listMixtureFonts = listMixtureFonts;
    }

    public void setListOther(ArrayList<ItemFont> listOther) {
        this.listOther = listOther;
    }

    public void setListPopular(ArrayList<ItemFont> listPopular) {
        this.listPopular = listPopular;
    }

    public void setListSansSerif(ArrayList<ItemFont> listSansSerif) {
        this.listSansSerif = listSansSerif;
    }

    public void setListScript(ArrayList<ItemFont> listScript) {
        this.listScript = listScript;
    }

    public void setListSerif(ArrayList<ItemFont> listSerif) {
        this.listSerif = listSerif;
    }

    public void setListTiktok(ArrayList<ItemFont> listTiktok) {
        this.listTiktok = listTiktok;
    }
}
