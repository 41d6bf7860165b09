/*
 * Writes the session's log session id into the format as the "log-session-id" string, unless the
 * id equals the value from w.a().
 */
package yads;

import android.media.metrics.LogSessionId;

import androidx.annotation.DoNotInline;

public abstract class SessionLogHelper {

    @DoNotInline
    public static void setSessionId(MetricsBuilder settings, SessionContext context) {
        SessionInfo sessionInfo = context.sessionInfo;
        LogSessionId logSessionId = sessionInfo.logSessionId;
        // When the id matches that value, the key is left unset.
        if (!logSessionId.equals(androidx.media3.exoplayer.w.a())) {
            settings.format.setString("log-session-id", logSessionId.getStringId());
        }
    }
}
