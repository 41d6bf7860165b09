/*
 * Saved image record holding a link and a saved flag, stored in the Room table image_edit and as a
 * Realm object, and parcelable so it can pass between components. Unlike EmojiIcon, it writes the
 * id into the parcel first, so a parcelled copy keeps its key.
 */
package com.telrotro.fonts.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@Entity(tableName = "image_edit")
public class ImageEdit extends RealmObject implements Parcelable {
    /**
     * These strings are the class and Java field names; IMAGE_EDIT_IS_SAVED is the field name
     * isSaved, while the Room column is is_saved.
     */
    public static String IMAGE_EDIT_CLASS = "ImageEdit";
    public static String IMAGE_EDIT_ID = "id";
    public static String IMAGE_EDIT_LINK = "link";
    public static String IMAGE_EDIT_IS_SAVED = "isSaved";

    /**
     * Carries both the Realm key and the Room key; Room generates a key on insert when id is 0.
     */
    @PrimaryKey
    @androidx.room.PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "link")
    private String link;

    @ColumnInfo(name = "is_saved")
    private boolean isSaved;

    public ImageEdit() {
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, link, then isSaved as the byte 1 or 0; the Parcel constructor must read them in
     * this same order.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(link);
        parcel.writeByte((byte) (this.isSaved ? 1 : 0));
    }

    /**
     * No id is given, so it stays 0 and Room assigns one on insert.
     */
    @Ignore
    public ImageEdit(String link, boolean isSaved) {
        this.link = link;
        this.isSaved = isSaved;
    }

    @Ignore
    public ImageEdit(int id, String link, boolean isSaved) {
        this.id = id;
        this.link = link;
        this.isSaved = isSaved;
    }

    /**
     * Reads in write order; any non-zero byte counts as saved.
     */
    @Ignore
    public ImageEdit(Parcel parcel) {
        this.id = parcel.readInt();
        this.link = parcel.readString();
        this.isSaved = parcel.readByte() != 0;
    }

    /**
     * Static factory that Parcelable needs to rebuild ImageEdit objects and arrays of them.
     */
    public static final Creator<ImageEdit> CREATOR = new Creator<ImageEdit>() {
        @Override
        public ImageEdit createFromParcel(Parcel parcel) {
            return new ImageEdit(parcel);
        }

        @Override
        public ImageEdit[] newArray(int i) {
            return new ImageEdit[i];
        }
    };
}
