package app.threads

import java.util.concurrent.ThreadFactory

import okhttp3.internal.Util

/**
 * Creates threads with a fixed name and daemon flag; [kind] 0 builds the thread here,
 * any other kind delegates to the shadowed OkHttp utilities.
 */
public class NamedThreadFactory : ThreadFactory {
    @JvmField
    val kind: Int
    @JvmField
    val name: String
    @JvmField
    val daemon: Boolean

    public constructor(kind: Int, name: String, daemon: Boolean) {
        this.kind = kind
        this.name = name
        this.daemon = daemon
    }

    /**
     * Kind 0 builds a plain thread named [name]. Every other kind hands name, daemon flag and
     * runnable to the shadowed Util unchanged.
     */
    override fun newThread(runnable: Runnable?): Thread = when (this.kind) {
        0 -> {
            // Read only for its side effect of loading Util.
            Util.a
            val thread = Thread(runnable, this.name)
            // Must be set before the thread starts. The caller gets it unstarted, so this never
            // throws here.
            thread.isDaemon = this.daemon
            thread
        }
        else -> com.applovin.shadow.okhttp3.internal.Util.b(this.name, this.daemon, runnable)
    }
}
