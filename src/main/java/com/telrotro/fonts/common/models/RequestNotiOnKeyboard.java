/*
 * Gson request body carrying one int, written under the JSON key id_noti, with a getter and setter
 * for that value.
 */
package com.telrotro.fonts.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestNotiOnKeyboard {
    @SerializedName("id_noti")
    @Expose
    private int id_noti;

    public RequestNotiOnKeyboard(int id_noti) {
        this.id_noti = id_noti;
    }

    public int getId_noti() {
        return id_noti;
    }

    public void setId_noti(int id_noti) {
        this.id_noti = id_noti;
    }
}
