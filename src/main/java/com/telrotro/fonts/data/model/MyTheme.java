/*
 * Customisable theme stored in the Room table my_theme and as a Realm object, holding a name, a
 * thumbnail, a background with a blur percent, a button value, two text colours, an effect, a
 * sound and a volume. Field initialisers make a complete default theme, so the no-argument
 * constructor yields a black background, no blur, effect and sound set to none, full volume and
 * the colours of Constant.defaultColorText. The eleven-argument constructor sets every field
 * directly, and setColorText updates both text colours in one call.
 */
package com.telrotro.fonts.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.telrotro.fonts.common.Constant;
import com.telrotro.fonts.common.models.ColorText;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@Entity(tableName = "my_theme")

public class MyTheme extends RealmObject {
    /**
     * These strings match the Java field names; for example, LINK_THUMB is linkThumb, while the
     * Room column is link_thumb.
     */
    public static String CLASS = "MyTheme";
    public static String ID = "id";
    public static String BACKGROUND = "background";
    public static String LINK_THUMB = "linkThumb";
    public static String NAME = "name";
    public static String BUTTON = "button";
    public static String COLOR_TEXT_START = "colorTextStart";
    public static String COLOR_TEXT_END = "colorTextEnd";
    public static String SOUND = "sound";
    public static String EFFECT = "effect";
    public static String VOLUME_SOUND = "volumeSound";
    public static String PERCENT_BLUR = "percentBlur";

    /**
     * Defaults to 0, which Room autoGenerate treats as unset on insert; the same field is the
     * Realm key.
     */
    @PrimaryKey
    @androidx.room.PrimaryKey(autoGenerate = true)
    private int id = 0;

    @ColumnInfo(name = "name")
    private String name = "";

    @ColumnInfo(name = "link_thumb")
    private String linkThumb = "";

    /**
     * The default background is a bundled asset image.
     */
    @ColumnInfo(name = "background")
    private String background =
            "file:///android_asset/customize/background/bgblack.jpg";

    @ColumnInfo(name = "percent_blur")
    private int percentBlur = 0;

    /**
     * Defaults to Constant.versionCode, read when each instance is built.
     */
    @ColumnInfo(name = "button")
    private String button = Constant.versionCode;

    /**
     * Both default colours are read from the same Constant.defaultColorText object, so start and
     * end form one pair.
     */
    @ColumnInfo(name = "color_text_start")
    private String colorTextStart = Constant.defaultColorText.getColorStart();

    @ColumnInfo(name = "color_text_end")
    private String colorTextEnd = Constant.defaultColorText.getColorEnd();

    @ColumnInfo(name = "effect")
    private String effect = "none";

    @ColumnInfo(name = "sound")
    private String sound = "none";

    /**
     * 1f is the default volume; the full constructor narrows a double into this float.
     */
    @ColumnInfo(name = "volume_sound")
    private float volumeSound = 1f;

    public MyTheme() {
    }

    /**
     * volumeSound arrives as a double and is cast to float; for example, 0.1 becomes the nearest
     * float, 0.1f, losing the extra double precision.
     */
    public MyTheme(int id, String name, String linkThumb, String background, int percentBlur, String button,
                   String colorTextStart, String colorTextEnd, String effect, String sound, double volumeSound) {
        this.id = id;
        this.name = name;
        this.linkThumb = linkThumb;
        this.background = background;
        this.percentBlur = percentBlur;
        this.button = button;
        this.colorTextStart = colorTextStart;
        this.colorTextEnd = colorTextEnd;
        this.effect = effect;
        this.sound = sound;
        this.volumeSound = (float) volumeSound;
    }

    public String getBackground() {
        return background;
    }

    public String getButton() {
        return button;
    }

    public String getColorTextEnd() {
        return colorTextEnd;
    }

    public String getColorTextStart() {
        return colorTextStart;
    }

    public String getEffect() {
        return effect;
    }

    public int getId() {
        return id;
    }

    public String getLinkThumb() {
        return linkThumb;
    }

    public String getName() {
        return name;
    }

    public int getPercentBlur() {
        return percentBlur;
    }

    public String getSound() {
        return sound;
    }

    public float getVolumeSound() {
        return volumeSound;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setButton(String button) {
        this.button = button;
    }

    /**
     * Copies start and end from colorText in one step; a null colorText throws
     * NullPointerException before either field changes.
     */
    public void setColorText(ColorText colorText) {
        colorTextStart = colorText.getColorStart();
        colorTextEnd = colorText.getColorEnd();
    }

    public void setColorTextEnd(String colorTextEnd) {
        this.colorTextEnd = colorTextEnd;
    }

    public void setColorTextStart(String colorTextStart) {
        this.colorTextStart = colorTextStart;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkThumb(String linkThumb) {
        this.linkThumb = linkThumb;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentBlur(int percentBlur) {
        this.percentBlur = percentBlur;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setVolumeSound(float volumeSound) {
        this.volumeSound = volumeSound;
    }

    /**
     * Lists all eleven fields in declaration order, with string values in single quotes.
     */
    @Override
    public String toString() {
        return "MyTheme{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", linkThumb='" + linkThumb + '\'' +
                ", background='" + background + '\'' +
                ", percentBlur=" + percentBlur +
                ", button='" + button + '\'' +
                ", colorTextStart='" + colorTextStart + '\'' +
                ", colorTextEnd='" + colorTextEnd + '\'' +
                ", effect='" + effect + '\'' +
                ", sound='" + sound + '\'' +
                ", volumeSound=" + volumeSound +
                '}';
    }
}
