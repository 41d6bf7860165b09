/*
 * Inserts one WorkTag per tag for the given work spec; an empty set inserts nothing, and
 * insertWorkTags simply forwards.
 */
package androidx.work.impl.model

fun insertTags(dao: WorkTagDao, workSpecId: String, tags: Set<String>) {
    for (tag in tags) {
        dao.insert(WorkTag(tag, workSpecId))
    }
}

fun insertWorkTags(dao: WorkTagDao, workSpecId: String, tags: Set<String>) {
    insertTags(dao, workSpecId, tags)
}
