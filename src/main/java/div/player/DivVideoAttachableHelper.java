/*
 * Static video helpers for muting, scaling and attaching or detaching a player; the bodies are
 * empty, so the DivVideoAttachable is never changed.
 */
package div.player;

import com.yandex.div.core.player.DivPlayer;
import com.yandex.div.core.player.DivVideoAttachable;
import com.yandex.div2.DivVideoScale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DivVideoAttachableHelper {

    public static void setVideoMuted(DivVideoAttachable divVideoAttachable, boolean muted) {
    }

    public static void setScale(DivVideoAttachable divVideoAttachable, @NotNull DivVideoScale scale) {
    }

    @Nullable
    public static DivPlayer getPlayer(DivVideoAttachable divVideoAttachable) {
        // Always null, even right after attachPlayer, because attaching stores nothing; callers
        // must handle the null.
        return null;
    }

    public static void attachPlayer(DivVideoAttachable divVideoAttachable, @NotNull DivPlayer divPlayer) {
    }

    public static void detachPlayer(DivVideoAttachable divVideoAttachable) {
    }
}
