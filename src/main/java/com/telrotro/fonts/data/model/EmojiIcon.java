/*
 * Emoji entry stored both in the Room table emoji_icon and as a Realm object, and passed between
 * Android components as a Parcelable. It carries content, a title, a favourite value, a type code
 * and a favourite count. writeToParcel and the Parcel constructor must list the same fields in the
 * same order, and CREATOR connects the two. The id is not part of the parcel, so a parcelled copy
 * comes back with id 0.
 */
package com.telrotro.fonts.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@Entity(tableName = "emoji_icon")
public class EmojiIcon extends RealmObject implements Parcelable {
    /**
     * These strings match the class and Java field names; count_favorite is itself the field name,
     * underscore included.
     */
    public static String EMOJI_ICON_CLASS = "EmojiIcon";
    public static String EMOJI_ICON_ID = "id";
    public static String EMOJI_ICON_TITLE = "title";
    public static String EMOJI_ICON_CONTENT = "content";
    public static String EMOJI_ICON_FAVORITE = "favorite";
    public static String EMOJI_ICON_TYPE = "type";
    public static String EMOJI_ICON_COUNT_FAVORITE = "count_favorite";

    /**
     * Values held in favorite: 0 means not a favourite, 1 means a favourite.
     */
    public static int NOT_FAVORITE = 0;
    public static int IS_FAVORITE = 1;

    /**
     * Values held in type, from 0 to 2.
     */
    public static int EMOJI_TYPE_TRENDING = 0;
    public static int EMOJI_TYPE_TOP = 1;
    public static int EMOJI_TYPE_NEW = 2;

    /**
     * Serves as both the Realm key and the Room key; Room autoGenerate replaces an id of 0 with a
     * new key on insert.
     */
    @PrimaryKey
    @androidx.room.PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "content")
    private String content;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "favorite")
    private int favorite;

    @ColumnInfo(name = "type")
    private int type;

    @ColumnInfo(name = "count_favorite")
    private int count_favorite;

    public EmojiIcon() {
    }

    public String getContent() {
        return content;
    }

    public int getCount_favorite() {
        return count_favorite;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount_favorite(int count_favorite) {
        this.count_favorite = count_favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes content, title, favorite, type, then count_favorite; the Parcel constructor reads
     * them back in this exact order, and changing one side without the other shifts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(content);
        parcel.writeString(title);
        parcel.writeInt(favorite);
        parcel.writeInt(type);
        parcel.writeInt(count_favorite);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances from a Parcel and to allocate
     * arrays of them.
     */
    public static final Creator<EmojiIcon> CREATOR = new Creator<EmojiIcon>() {
        @Override
        public EmojiIcon createFromParcel(Parcel parcel) {
            return new EmojiIcon(parcel);
        }

        @Override
        public EmojiIcon[] newArray(int i) {
            return new EmojiIcon[i];
        }
    };

    /**
     * Sets only the id; content and title stay null and the int fields stay 0.
     */
    @Ignore
    public EmojiIcon(int id) {
        this.id = id;
    }

    /**
     * Reads the five fields in writeToParcel's order; id is left at 0.
     */
    public EmojiIcon(Parcel parcel) {
        this.content = parcel.readString();
        this.title = parcel.readString();
        this.favorite = parcel.readInt();
        this.type = parcel.readInt();
        this.count_favorite = parcel.readInt();
    }

}
