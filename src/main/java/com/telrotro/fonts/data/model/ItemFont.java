/*
 * Font entry keyed in Room by its text_font string and in Realm by an int id. It holds demo text,
 * a category filter, a favourite value, premium, add and popular flags, a modify time and a reward
 * unlock time. isLocked combines the add flag with isPremiumPhase19, which lets a reward unlock
 * still in the future override the premium flag and otherwise returns App.c().i. The preview
 * fields live only in memory, and clone copies every field, these included, into a new instance.
 */
package com.telrotro.fonts.data.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.telrotro.fonts.App;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

import timber.log.Timber;

@Entity(tableName = "item_font")
public class ItemFont extends RealmObject implements Serializable {
    /**
     * These are the Java field names favorite and dateModify, not the Room column names; for the
     * date, the column is date_modify.
     */
    public static final String FAVORITE = "favorite";
    public static final String DATE_MODIFY = "dateModify";

    /**
     * Room's key is this non-null string, which defaults to empty, so Room rows are unique by font
     * text; the int id below is ignored by Room and serves only as the Realm key.
     */
    @NonNull
    @androidx.room.PrimaryKey
    @ColumnInfo(name = "text_font")
    private String textFont = "";

    @Ignore
    @PrimaryKey
    private int id;

    /**
     * Defaults to 1 in every new instance.
     */
    @ColumnInfo(name = "favorite")
    private int favorite = 1;

    @ColumnInfo(name = "text_demo")
    private String textDemo = "";

    @ColumnInfo(name = "filter_categories")
    private String filterCategories = "";

    @ColumnInfo(name = "is_premium")
    private boolean isPremium;

    @ColumnInfo(name = "is_add")
    private boolean isAdd;

    @ColumnInfo(name = "is_popular")
    private boolean isPopular;

    /**
     * Epoch milliseconds, set to the time the object is built; loading a stored Room row replaces
     * it with the saved value.
     */
    @ColumnInfo(name = "date_modify")
    private long dateModify = System.currentTimeMillis();


    /**
     * Epoch milliseconds until which a reward unlock lasts; 0 is always in the past, so it means
     * not unlocked.
     */
    @ColumnInfo(name = "unlockUntil")
    private long unlockUntil = 0;

    /**
     * Ignored only by Room, so Realm still stores it; it defaults to a bundled asset image.
     */
    @Ignore
    private String imgBackground = "file:///android_asset/background/1.webp";

    /**
     * Ignored by both Room and Realm, so these previews exist only in memory.
     */
    @Ignore
    @io.realm.annotations.Ignore
    private String titlePreview = "";

    @Ignore
    @io.realm.annotations.Ignore
    private String demoPreview = "";

    public ItemFont() {
    }

    public long getDateModify() { return dateModify; }

    public String getDemoPreview() { return demoPreview; }

    public int getFavorite() { return favorite; }

    public String getFilterCategories() { return filterCategories; }

    public int getId() { return id; }

    /**
     * Returns an empty string rather than null when imgBackground has been set to null.
     */
    public String getImgBackground() { return imgBackground == null ? "" : imgBackground; }

    public String getTextDemo() { return textDemo; }

    public String getTextFont() { return textFont; }

    public String getTitlePreview() { return titlePreview; }

    public long getUnlockUntil() { return unlockUntil; }

    public boolean isAdd() { return isAdd; }

    /**
     * True when isAdd is set or isPremiumPhase19 returns true.
     */
    public boolean isLocked(Context context) { return isAdd() || isPremiumPhase19(); }

    public boolean isPopular() { return isPopular; }

    public boolean isPremium() { return isPremium; }

    /**
     * Non-premium fonts give false. A premium font with unlockUntil equal to now plus 60000 gives
     * false through the reward branch; with unlockUntil 0, the result is App.c().i. Each branch
     * logs its path through Timber at error level.
     */
    public boolean isPremiumPhase19() {
        if (isPremium()) {
            if (isUnlockedByReward()) {
                Timber.e("NVQ isPremiumPhase19+++++++++++1");
                return false;
            }
            Timber.e("NVQ isPremiumPhase19+++++++++++2");
            return App.c().i;
        }
        Timber.e("NVQ isPremiumPhase19+++++++++++3");
        return false;
    }

    /**
     * The comparison is strictly greater, so an unlockUntil equal to the current time already
     * counts as expired.
     */
    public boolean isUnlockedByReward() { return unlockUntil > System.currentTimeMillis(); }

    public void setAdd(boolean add) { isAdd = add; }

    public void setDateModify(long dateModify) { this.dateModify = dateModify; }

    public void setDemoPreview(String demoPreview) { this.demoPreview = demoPreview; }

    public void setFavorite(int favorite) { this.favorite = favorite; }

    public void setFilterCategories(String filterCategories) { this.filterCategories = filterCategories; }

    public void setId(int id) { this.id = id; }

    public void setImgBackground(String imgBackground) { this.imgBackground = imgBackground; }

    public void setPopular(boolean popular) { isPopular = popular; }

    public void setPremium(boolean premium) { isPremium = premium; }

    public void setTextDemo(String textDemo) { this.textDemo = textDemo; }

    public void setTextFont(String textFont) { this.textFont = textFont; }

    public void setTitlePreview(String titlePreview) { this.titlePreview = titlePreview; }

    public void setUnlockUntil(long unlockUntil) { this.unlockUntil = unlockUntil; }

    /**
     * Builds a new instance field by field instead of calling super.clone, so no Cloneable check
     * or CloneNotSupportedException is involved; the strings are shared references, since strings
     * are immutable.
     */
    @NonNull
    @Override
    public ItemFont clone() {
        ItemFont item = new ItemFont();
        item.id = id;
        item.textFont = textFont;
        item.favorite = favorite;
        item.textDemo = textDemo;
        item.filterCategories = filterCategories;
        item.isPremium = isPremium;
        item.isAdd = isAdd;
        item.isPopular = isPopular;
        item.dateModify = dateModify;
        item.unlockUntil = unlockUntil;
        item.imgBackground = imgBackground;
        item.titlePreview = titlePreview;
        item.demoPreview = demoPreview;
        return item;
    }

    /**
     * Fields not passed keep their declared defaults: favorite 1, dateModify the build time,
     * unlockUntil 0, and the premium, add and popular flags false.
     */
    @Ignore
    public ItemFont(@NonNull String textFont, String textDemo, String filterCategories) {
        this.textFont = textFont;
        this.textDemo = textDemo;
        this.filterCategories = filterCategories;
    }

    @Ignore
    public ItemFont(@NonNull String textFont, String textDemo, String filterCategories, boolean isPremium) {
        this.textFont = textFont;
        this.textDemo = textDemo;
        this.filterCategories = filterCategories;
        this.isPremium = isPremium;
    }

    @Ignore
    public ItemFont(@NonNull String textFont, String textDemo, String filterCategories, boolean isPremium, boolean isAdd) {
        this.textFont = textFont;
        this.textDemo = textDemo;
        this.filterCategories = filterCategories;
        this.isPremium = isPremium;
        this.isAdd = isAdd;
    }

    /**
     * Sets all three flags; the other fields keep their defaults, as in the shorter constructors.
     */
    @Ignore
    public ItemFont(@NonNull String textFont, String textDemo, String filterCategories, boolean isPremium, boolean isAdd, boolean isPopular) {
        this.textFont = textFont;
        this.textDemo = textDemo;
        this.filterCategories = filterCategories;
        this.isPremium = isPremium;
        this.isAdd = isAdd;
        this.isPopular = isPopular;
    }


}
