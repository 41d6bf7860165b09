/*
 * Static reporting hooks for a complex rebind: unsupported element, start, end, success, cancel
 * and failure. Every body is empty, so none of these events reach the reporter.
 */
package div.rebind.reuse;

import com.yandex.div.core.view2.reuse.ComplexRebindReporter;
import com.yandex.div.core.view2.reuse.RebindTask;

import org.jetbrains.annotations.NotNull;

public final class ComplexRebindReporterActions {

    /**
     * An UnsupportedElementException passed here is neither logged nor rethrown.
     */
    public static void reportUnsupportedElement(ComplexRebindReporter complexRebindReporter, @NotNull RebindTask.UnsupportedElementException e) {
    }

    public static void reportStart(ComplexRebindReporter complexRebindReporter) {
    }

    public static void reportEnd(ComplexRebindReporter complexRebindReporter) {
    }

    public static void reportSuccess(ComplexRebindReporter complexRebindReporter) {
    }

    public static void reportCancel(ComplexRebindReporter complexRebindReporter) {
    }

    public static void reportFailure(ComplexRebindReporter complexRebindReporter) {
    }
}
