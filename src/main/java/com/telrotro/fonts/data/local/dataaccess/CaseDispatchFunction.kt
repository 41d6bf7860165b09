/*
 * Implements a one-argument function whose behavior is fixed by caseIndex at construction; each
 * invoke call branches on that index and shares no other state. Case 0 reads the whole
 * theme_key_board table from an SQLite connection into ThumbKeyboard objects, cases 15 and 16 look
 * up a KSerializer for a KClass, and the rest cast, test or forward their argument. Most cases
 * cast p1 to the type they expect, so a mismatched argument fails with ClassCastException.
 */
package com.telrotro.fonts.data.local.dataaccess

import androidx.datastore.core.CorruptionException
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.telrotro.fonts.data.model.ThumbKeyboard
import com.telrotro.fonts.ui.main.theme.ThemeViewModel
import com.google.firebase.sessions.FirebaseSessionsComponent
import com.belmevan.custombottomnavigation.Model
import com.belmevan.custombottomnavigation.SSCustomBottomNavigation
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.JsonParsers
import kotlin.collections.ArraysKt
import kotlin.collections.EmptyList
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializersCacheKt
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.PlatformKt
import kotlinx.serialization.internal.SerializerCache

// Several small function bodies sharing one class; caseIndex selects which one runs.
class CaseDispatchFunction(val caseIndex: Int) : Function1<Any?, Any?> {

  /**
   * Ignores the serializer argument and fixes caseIndex at 14, so invoke always takes the
   * builder-assignment branch.
   */
  constructor(serializer: ContextualSerializer<*>) : this(14)

  /**
   * Branches that produce no value, namely 14 and the fallback, end at the final return Unit; the
   * others return or throw inside their case.
   */
  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      // Maps every row of theme_key_board to a ThumbKeyboard; an empty table yields an empty list.
      0 -> {
        val connection = p1 as SQLiteConnection
        val _sql: String = "SELECT * FROM theme_key_board"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
          // Column positions are resolved once before stepping, and a missing column throws before
          // any row is read.
          val _columnIndexOfId: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfImage: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image")
          val _columnIndexOfName: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfIsLive: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live")
          val _columnIndexOfIsNew: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_new")
          val _columnIndexOfDown: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "down")
          val _columnIndexOfFileName: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name")
          val _columnIndexOfIsPremium: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_premium")
          val _columnIndexOfFilterCategories: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filter_categories")
          val _columnIndexOfIsBest: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_best")
          val _columnIndexOfUrlOnline: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url_online")
          val _columnIndexOfPathDownload: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path_download")
          val _columnIndexOfIsDownloaded: Int =
              SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_downloaded")
          val _result: MutableList<ThumbKeyboard> = mutableListOf()
          while (_stmt.step()) {
            val _item: ThumbKeyboard
            _item = ThumbKeyboard()
            // id is read as a 64-bit value and narrowed with toInt.
            _item.id = _stmt.getLong(_columnIndexOfId).toInt()
            // SQL NULL text columns become Kotlin null rather than empty strings.
            _item.image = if (_stmt.isNull(_columnIndexOfImage)) null else
                _stmt.getText(_columnIndexOfImage)
            _item.name = if (_stmt.isNull(_columnIndexOfName)) null else
                _stmt.getText(_columnIndexOfName)
            _item.isLive = if (_stmt.isNull(_columnIndexOfIsLive)) null else
                _stmt.getText(_columnIndexOfIsLive)
            _item.isNew = if (_stmt.isNull(_columnIndexOfIsNew)) null else
                _stmt.getText(_columnIndexOfIsNew)
            _item.down = if (_stmt.isNull(_columnIndexOfDown)) null else
                _stmt.getText(_columnIndexOfDown)
            _item.fileName = if (_stmt.isNull(_columnIndexOfFileName)) null else
                _stmt.getText(_columnIndexOfFileName)
            _item.isPremium = if (_stmt.isNull(_columnIndexOfIsPremium)) null else
                _stmt.getText(_columnIndexOfIsPremium)
            _item.filterCategories = if (_stmt.isNull(_columnIndexOfFilterCategories)) null else
                _stmt.getText(_columnIndexOfFilterCategories)
            _item.isBest = if (_stmt.isNull(_columnIndexOfIsBest)) null else
                _stmt.getText(_columnIndexOfIsBest)
            _item.urlOnline = if (_stmt.isNull(_columnIndexOfUrlOnline)) null else
                _stmt.getText(_columnIndexOfUrlOnline)
            _item.pathDownload = if (_stmt.isNull(_columnIndexOfPathDownload)) null else
                _stmt.getText(_columnIndexOfPathDownload)
            // is_downloaded is stored as an integer: 0 gives false, and any other value, such as
            // 1, gives true.
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
            _item.isDownloaded = _tmp != 0
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally releases the statement even when a column lookup or read throws.
          _stmt.close()
        }
      }
      1 -> {
        return ThemeViewModel.ignoreResult(p1 as Boolean)
      }
      2 -> {
        return FirebaseSessionsComponent.MainModule.c(p1 as CorruptionException)
      }
      3 -> {
        // Cases 3 to 5 are identical: they check that the argument is a Model, read
        // SSCustomBottomNavigation.J and return Unit.
        p1 as Model
        SSCustomBottomNavigation.J
        return Unit
      }
      4 -> {
        p1 as Model
        SSCustomBottomNavigation.J
        return Unit
      }
      5 -> {
        p1 as Model
        SSCustomBottomNavigation.J
        return Unit
      }
      6 -> {
        return JsonParser.a(p1)
      }
      7 -> {
        return JsonParsers.b(p1)
      }
      8 -> {
        // Casts to Sequence and hands back its iterator without advancing it.
        p1 as Sequence<*>
        return p1.iterator()
      }
      9 -> {
        // Identity: returns the argument unchanged, including null.
        return p1
      }
      10 -> {
        // Returns true only for a null argument.
        return p1 == null
      }
      11 -> {
        // Always ends in a NullPointerException.
        ArraysKt.i(null, p1)
        throw NullPointerException()
      }
      12 -> {
        // The hard cast rejects non-elements with ClassCastException, while the safe cast returns
        // null for elements that are not a CoroutineDispatcher.
        p1 as CoroutineContext.Element
        return p1 as? CoroutineDispatcher
      }
      13 -> {
        p1 as CoroutineContext.Element
        // Same pattern, narrowed to ExecutorCoroutineDispatcher, so an element that is not one
        // yields null.
        return p1 as? ExecutorCoroutineDispatcher
      }
      14 -> {
        p1 as ClassSerialDescriptorBuilder
        // Mutates the builder in place; the branch has no value and falls through to return Unit.
        p1.b_3 = EmptyList.b_3
      }
      15 -> {
        p1 as KClass<*>
        val cache: SerializerCache<out Any> = SerializersCacheKt.a
        // Tries SerializersKt.d first; only when it yields null and PlatformKt.c accepts the class
        // is a PolymorphicSerializer built, otherwise the result is null.
        val result: KSerializer<out Any>? = SerializersKt.d(p1)
        val serializer = if (result != null) result else
            (if (PlatformKt.c(p1))
            PolymorphicSerializer(p1) else null)
        return serializer
      }
      16 -> {
        p1 as KClass<*>
        val cache: SerializerCache<out Any> = SerializersCacheKt.a
        var result: KSerializer<out Any>? = SerializersKt.d(p1)
        result = if (result != null) result else
            (if (PlatformKt.c(p1))
            PolymorphicSerializer(p1) else null)
        // Same lookup as case 15, then a found serializer is passed through
        // BuiltinSerializersKt.d; a null lookup stays null.
        return if (result != null)
            BuiltinSerializersKt.d(result) else null
      }
      else -> {
        // Any caseIndex outside 0 to 16 only casts the argument, so a non-builder throws and a
        // builder gets Unit.
        p1 as ClassSerialDescriptorBuilder
      }
    }
    return Unit
  }
}
