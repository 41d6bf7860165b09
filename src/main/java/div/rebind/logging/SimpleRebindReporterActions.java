/*
 * Static start, end, success and error reporting for a simple rebind reporter, all with empty
 * bodies.
 */
package div.rebind.logging;

import com.yandex.div.core.view2.logging.bind.SimpleRebindReporter;

import org.jetbrains.annotations.NotNull;

public final class SimpleRebindReporterActions {

    public static void reportStart(SimpleRebindReporter simpleRebindReporter) {
    }

    public static void reportEnd(SimpleRebindReporter simpleRebindReporter) {
    }

    public static void reportSuccess(SimpleRebindReporter simpleRebindReporter) {
    }

    /**
     * The exception is neither logged nor rethrown; it is dropped here.
     */
    public static void reportError(SimpleRebindReporter simpleRebindReporter, @NotNull Exception exception) {
    }
}
