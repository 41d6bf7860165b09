/*
 * Unpacks a WorkGenerationalId into workSpecId and generation for SystemIdInfoDao calls;
 * getSystemIdInfo and deleteSystemIdInfo just forward to find and remove.
 */
package androidx.work.impl.model

fun findSystemIdInfo(dao: SystemIdInfoDao, id: WorkGenerationalId): SystemIdInfo? = dao.getSystemIdInfo(id.workSpecId, id.generation)

fun removeSystemIdInfo(dao: SystemIdInfoDao, id: WorkGenerationalId) {
    dao.removeSystemIdInfo(id.workSpecId, id.generation)
}

fun getSystemIdInfo(dao: SystemIdInfoDao, id: WorkGenerationalId): SystemIdInfo? = findSystemIdInfo(dao, id)

fun deleteSystemIdInfo(dao: SystemIdInfoDao, id: WorkGenerationalId) {
    removeSystemIdInfo(dao, id)
}
