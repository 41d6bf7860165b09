/*
 * Supplies a player preloader that ignores the given factory and always returns the library's
 * DivPlayerPreloader.STUB constant.
 */
package div.player;

import com.yandex.div.core.player.DivPlayerFactory;
import com.yandex.div.core.player.DivPlayerPreloader;

import org.jetbrains.annotations.NotNull;

public final class DivPlayerPreloaderProvider {

    @NotNull
    public static DivPlayerPreloader createPreloader(DivPlayerFactory divPlayerFactory) {
        return DivPlayerPreloader.STUB;
    }
}
