/*
 * Static helper that returns a Hashable's own hash() value unchanged.
 */
package div.data;

import com.yandex.div.data.Hashable;

public final class HashableHelper {

    public static int getHash(Hashable hashable) {
        return hashable.hash();
    }
}
