/*
 * Static start, end and success reporting for a force-rebind reporter; each method has an empty
 * body and reports nothing.
 */
package div.rebind.logging;

import com.yandex.div.core.view2.logging.bind.ForceRebindReporter;

public final class ForceRebindReporterActions {

    public static void reportStart(ForceRebindReporter forceRebindReporter) {
    }

    public static void reportEnd(ForceRebindReporter forceRebindReporter) {
    }

    public static void reportSuccess(ForceRebindReporter forceRebindReporter) {
    }
}
