/*
 * Static player controls for mute, play, pause, release, seeking and observer registration; every
 * body is empty, so none of these calls reach the DivPlayer or register the observer.
 */
package div.player;

import com.yandex.div.core.player.DivPlayer;

import org.jetbrains.annotations.NotNull;

public final class DivPlayerActions {

    public static void setMuted(DivPlayer divPlayer, boolean muted) {
    }

    public static void play(DivPlayer divPlayer) {
    }

    public static void pause(DivPlayer divPlayer) {
    }

    public static void release(DivPlayer divPlayer) {
    }

    public static void seekTo(DivPlayer divPlayer, long position) {
    }

    public static void addObserver(DivPlayer divPlayer, @NotNull DivPlayer.Observer observer) {
    }
}
