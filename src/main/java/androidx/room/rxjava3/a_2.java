/*
 * Bundles an integer selector, a target object and one argument into an RxJava Action, so that a
 * deferred call to one of eight static methods can be passed wherever an Action is expected. The
 * selector is fixed at construction and read in run(), which casts the target and argument to the
 * types its branch needs. Cases 0 and 1 pass a Room database and an observer to RxRoom helpers,
 * and the others call static repository methods with the repository and one value.
 */
package androidx.room.rxjava3;

import androidx.room.RoomDatabase;

import com.telrotro.fonts.data.model.EmojiIcon;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.data.repository.EmojiRepository;
import com.telrotro.fonts.data.repository.FontRepository;
import com.telrotro.fonts.data.repository.ImageRepository;
import com.telrotro.fonts.data.repository.LanguageRepository;
import com.telrotro.fonts.data.repository.ThemeRepository;

import io.reactivex.rxjava3.functions.Action;

import java.util.ArrayList;

public final class a_2 implements Action {
    public final Object d;
    public final int b;
    public final Object c;

    public a_2(int type, Object target, Object argument) {
        this.b = type;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void run() {
        // b selects the call; c is its target and d its argument.
        switch (this.b) {
            case 0:
                RxRoom.c((RoomDatabase) this.c, (RxRoom$createObservable$1$observer$1) this.d);
                return;
            case 1:
                RxRoom.e((RoomDatabase) this.c, (RxRoom$createFlowable$1$observer$1) this.d);
                return;
            case 2:
                EmojiRepository.runUpdateFavorite((EmojiRepository) this.c, (EmojiIcon) this.d);
                return;
            case 3:
                FontRepository.runUpdateItemFont((FontRepository) this.c, (ItemFont) this.d);
                return;
            case 4:
                ImageRepository.invokeSaveImageEditRealm((ImageRepository) this.c, (String) this.d);
                return;
            case 5:
                ImageRepository.invokeUpdateImageEditRoom((ImageRepository) this.c, (ImageEdit) this.d);
                return;
            case 6:
                LanguageRepository.runUpdateLanguageList((LanguageRepository) this.c, (ArrayList) this.d);
                return;
            // Any selector outside 0 to 6 reaches this branch. The constructor checks nothing, so
            // a target or argument of the wrong type shows up only at the cast as a
            // ClassCastException.
            default:
                ThemeRepository.addMyThemeToRoom2((ThemeRepository) this.c, (MyTheme) this.d);
                return;
        }
    }
}
