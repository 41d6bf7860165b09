/*
 * Looks up a template by id through the given provider and returns it. If the provider has none,
 * it throws a ParsingException built from the JSON object and the id.
 */
package div.template;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.json.ParsingException;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.json.templates.TemplateProvider;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class TemplateResolver {

    @NotNull
    public static EntityTemplate resolveTemplate(TemplateProvider templateProvider, @NotNull String templateId, @NotNull JSONObject jSONObject) throws ParsingException {
        EntityTemplate entityTemplate = templateProvider.get(templateId);
        if (entityTemplate != null) {
            return entityTemplate;
        } else {
            // A null lookup means the id is unknown, and the exception carries the JSON object for
            // context.
            throw ParsingExceptionKt.templateNotFound(jSONObject, templateId);
        }
    }
}
