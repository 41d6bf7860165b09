/*
 * Upgrades an on-device Realm schema one version at a time, from version 0 up through the step
 * that starts at 7. Each block checks the current value of oldVersion, applies its schema changes,
 * then increments oldVersion so the next block also runs. A database at any older version
 * therefore passes through every later step in order; for example a version-4 file gets the steps
 * for 4, 5, 6 and 7. Some steps also transform existing ItemFont objects to fill in a newly added
 * field.
 */
package com.telrotro.fonts.data.local.db;

import com.telrotro.fonts.data.model.Clipboard;
import com.telrotro.fonts.data.model.EmojiIcon;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.data.model.MyTheme;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class MyMigration implements RealmMigration {
  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    Timber.d("oldVersion: " + oldVersion);
    // The dynamic schema works on class and field names given as strings, so these names must
    // match the model classes exactly.
    RealmSchema schema = realm.getSchema();
    if (oldVersion == 0) {
        // Version 0 to 1: adds two new classes and a required premium flag on ItemFont.
        schema.create("DecorativeText")
                .addField("character", String.class)
                .addField("isPremium", boolean.class);
        schema.create("Emoji")
                .addField("title", String.class)
                .addField("character", String.class);


        // ItemFont must already exist at this version, because the result of schema.get is used
        // without a null check.
        schema.get("ItemFont")
                .addField("isPremium", Boolean.class, FieldAttribute.REQUIRED)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(@NotNull DynamicRealmObject obj) {
                        // The list is rebuilt on every call to apply; it holds the textFont values
                        // that receive isPremium true.
                        List<String> paidFonts = new ArrayList<>();
                        paidFonts.add("Font stinky");
                        paidFonts.add("Font stop");
                        paidFonts.add("Font upside down");
                        paidFonts.add("Font gothic bold");
                        paidFonts.add("Font sans bold italic");
                        paidFonts.add("Font script bold");
                        paidFonts.add("Font serif italic");
                        paidFonts.add("Font ray");
                        paidFonts.add("Font manga");
                        paidFonts.add("Font sky line");
                        paidFonts.add("Font squares filled");
                        paidFonts.add("Font tiny");
                        // Repeated entries such as this one don't change the outcome, because the
                        // list is only used with contains.
                        paidFonts.add("Font upside down");
                        paidFonts.add("Font nigmatic");
                        paidFonts.add("Font mythology");
                        paidFonts.add("Font rails");
                        paidFonts.add("Font wide space");
                        paidFonts.add("Font rsumnez");
                        paidFonts.add("Font bralmy");
                        paidFonts.add("Font moder nophics");
                        paidFonts.add("Font goldy");
                        paidFonts.add("Font soulurge");

                        paidFonts.add("Font ruff road");
                        paidFonts.add("Font demons");
                        paidFonts.add("Font pop star");
                        paidFonts.add("Font seashore");
                        paidFonts.add("Font pony tail");
                        paidFonts.add("Font wheel");
                        paidFonts.add("Font upderline");
                        paidFonts.add("Font upperline");
                        paidFonts.add("Font greek cloudy");
                        paidFonts.add("Font greek maniac");
                        paidFonts.add("Font epicurious");
                        paidFonts.add("Font greek fantasy");
                        paidFonts.add("Font avenger");
                        paidFonts.add("Font wichology");
                        paidFonts.add("Font upside");
                        paidFonts.add("Font black chode");
                        paidFonts.add("Font way cool");
                        paidFonts.add("Font sa muenz");
                        paidFonts.add("Font pee wee");
                        paidFonts.add("Font im ninja");
                        paidFonts.add("Font sword liner");
                        paidFonts.add("Font this hula");
                        paidFonts.add("Font giorgio logy");
                        paidFonts.add("Font kung fu");
                        paidFonts.add("Font romtnum");
                        paidFonts.add("Font double line");
                        paidFonts.add("Font mogli");
                        paidFonts.add("Font tiny caps");
                        paidFonts.add("Font nmod edit pu");
                        paidFonts.add("Font samba ways");
                        paidFonts.add("Font highlight me");
                        paidFonts.add("Font bridge");
                        paidFonts.add("Font frozen");
                        paidFonts.add("Font pershian");
                        paidFonts.add("Font empire agc");
                        paidFonts.add("Font pershian");
                        paidFonts.add("Font empire agc");
                        paidFonts.add("Font type writer");
                        paidFonts.add("Font fracture");
                        paidFonts.add("Font runes");
                        paidFonts.add("Font stroked");
                        paidFonts.add("Font boxify");



                        // Matching is exact and case-sensitive on textFont; any other value,
                        // including null, sets isPremium false.
                        if (paidFonts.contains(obj.getString("textFont"))) {
                            obj.setBoolean("isPremium", true);
                        } else {
                            obj.setBoolean("isPremium", false);
                        }
                    }
                });


        // Advancing to 1 lets the following blocks continue the chain in the same call.
        oldVersion++;
    }

    // Version 1 to 2 changes nothing in the schema and only advances the version.
    if (oldVersion == 1) {
            oldVersion++;
        }

        if (oldVersion == 2) {
            // Version 2 to 3: adds a required isAdd flag and sets it to false on every existing
            // ItemFont.
            schema.get("ItemFont")
                    .addField("isAdd", Boolean.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(@NotNull DynamicRealmObject temp) {
                            temp.setBoolean("isAdd", false);
                        }
                    });
            oldVersion++;
        }
        if (oldVersion == 3) {
            // Version 3 to 4: adds ThumbKeyboard keyed by an int id, with most flags stored as
            // strings and only isDownloaded as a boolean.
            schema.create("ThumbKeyboard")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("image", String.class)
                    .addField("name", String.class)
                    .addField("isLive", String.class)
                    .addField("isNew", String.class)
                    .addField("down", String.class)
                    .addField("fileName", String.class)
                    .addField("isPremium", String.class)
                    .addField("filterCategories", String.class)
                    .addField("isBest", String.class)
                    .addField("urlOnline", String.class)
                    .addField("pathDownload", String.class)
                    .addField("isDownloaded", boolean.class);

            schema.get("ItemFont")
                    .addField("dateModify", long.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(@NotNull DynamicRealmObject temp) {
                            // Each existing font gets the clock time at the moment it is migrated,
                            // in milliseconds since the epoch, not any earlier edit time.
                            temp.setLong("dateModify", System.currentTimeMillis());
                        }
                    });

            oldVersion++;
        }
        if (oldVersion == 4) {
            // Version 4 to 5: adds the ImageEdit class, with its class and field names taken from
            // constants on the model.
            schema.create(ImageEdit.IMAGE_EDIT_CLASS)
                    .addField(ImageEdit.IMAGE_EDIT_ID, int.class, FieldAttribute.PRIMARY_KEY)
                    .addField(ImageEdit.IMAGE_EDIT_LINK, String.class)
                    .addField(ImageEdit.IMAGE_EDIT_IS_SAVED, boolean.class);

            oldVersion++;
        }
        if (oldVersion == 5) {
            // Version 5 to 6: Background is keyed by its download path, so two backgrounds cannot
            // share one path.
            schema.create("Background")
                    .addField("pathDownloaded", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("pathOnline", String.class)
                    .addField("fileName", String.class)
                    .addField("isDownloaded", boolean.class)
                    .addField("isInAssets", boolean.class)
                    .addField("linkThumb", String.class);

            // The theme class stores the blur percent as an int and the sound volume as a float.
            schema.create(MyTheme.CLASS)
                    .addField(MyTheme.ID, int.class, FieldAttribute.PRIMARY_KEY)
                    .addField(MyTheme.NAME, String.class)
                    .addField(MyTheme.LINK_THUMB, String.class)
                    .addField(MyTheme.BACKGROUND, String.class)
                    .addField(MyTheme.PERCENT_BLUR, int.class)
                    .addField(MyTheme.BUTTON, String.class)
                    .addField(MyTheme.COLOR_TEXT_START, String.class)
                    .addField(MyTheme.COLOR_TEXT_END, String.class)
                    .addField(MyTheme.EFFECT, String.class)
                    .addField(MyTheme.SOUND, String.class)
                    .addField(MyTheme.VOLUME_SOUND, float.class);

            oldVersion++;
        }
        if (oldVersion == 6) {
            // Version 6 to 7: adds emoji icons and clipboard entries, both keyed by an int id.
            schema.create(EmojiIcon.EMOJI_ICON_CLASS)
                    .addField(EmojiIcon.EMOJI_ICON_ID, int.class, FieldAttribute.PRIMARY_KEY)
                    .addField(EmojiIcon.EMOJI_ICON_CONTENT, String.class)
                    .addField(EmojiIcon.EMOJI_ICON_TITLE, String.class)
                    .addField(EmojiIcon.EMOJI_ICON_FAVORITE, int.class)
                    .addField(EmojiIcon.EMOJI_ICON_TYPE, int.class)
                    .addField(EmojiIcon.EMOJI_ICON_COUNT_FAVORITE, int.class);


            schema.create(Clipboard.CLASS)
                    .addField(Clipboard.ID, int.class, FieldAttribute.PRIMARY_KEY)
                    .addField(Clipboard.CONTENT, String.class)
                    .addField(Clipboard.PIN, boolean.class);


            RealmObjectSchema bg = schema.get("Background");
            // schema.get returns null when the class is absent, so the field is added only if
            // Background exists.
            if (bg != null) {
                bg.addField("isImageFromDevice", Boolean.class, FieldAttribute.REQUIRED);
            }

            oldVersion++;
        }
        if (oldVersion == 7) {
            // Version 7 to 8 adds isPopular with an empty apply, so existing fonts keep the
            // field's default value; oldVersion is not incremented after this last step.
            schema.get("ItemFont")
                    .addField("isPopular", boolean.class, FieldAttribute.REQUIRED)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(@NotNull DynamicRealmObject temp) {
                        }
                    });

        }
    }
}
