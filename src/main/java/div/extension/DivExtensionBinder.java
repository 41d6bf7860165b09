/*
 * Static entry points for binding and unbinding a div extension on a view; both bodies are empty,
 * so the handler, view and div passed in are left untouched.
 */
package div.extension;

import android.view.View;

import com.yandex.div.core.extension.DivExtensionHandler;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.DivBase;

import org.jetbrains.annotations.NotNull;

public final class DivExtensionBinder {

    public static void bindExtension(DivExtensionHandler handler, @NotNull Div2View divView, @NotNull ExpressionResolver resolver, @NotNull View view, @NotNull DivBase div) {

    }

    public static void unbindExtension(DivExtensionHandler handler, @NotNull DivBase div, @NotNull ExpressionResolver resolver) {
    }
}
