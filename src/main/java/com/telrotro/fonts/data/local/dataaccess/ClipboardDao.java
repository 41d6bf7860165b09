/*
 * Declares Room access to the clip_board table: list entries with the highest id first, insert
 * with replacement, delete and update by entity, look one entry up by content, and prune duplicate
 * contents.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telrotro.fonts.data.model.Clipboard;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface ClipboardDao {

    @Query("SELECT * FROM clip_board ORDER BY id DESC")
    List<Clipboard> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertClipboard(Clipboard clipboard);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAllClipboards(ArrayList<Clipboard> clipboards);

    @Delete
    void deleteClipboard(Clipboard clipboard);

    @Update
    void updateClipboard(Clipboard clipboard);

    /**
     * For each content value this keeps one row, a pinned one before an unpinned one and then the
     * lowest id, and deletes the rest. For example, ids 3 (unpinned), 5 and 7 (both pinned) all
     * holding "hi" leave only 5.
     */
    @Query(" " +
            " DELETE FROM clip_board\n" +
            "  WHERE id NOT IN (\n" +
            "      SELECT id FROM (\n" +
            "          SELECT id\n" +
            "          FROM clip_board c1\n" +
            "          WHERE c1.id = (\n" +
            "              SELECT c2.id\n" +
            "              FROM clip_board c2\n" +
            "              WHERE c2.content = c1.content\n" +
            "              ORDER BY c2.pin DESC, c2.id ASC\n" +
            "              LIMIT 1\n" +
            "          )\n" +
            "      )\n" +
            "  )\n")
    void deleteDuplicates();

    @Query("SELECT * FROM clip_board WHERE content = :content LIMIT 1")
    Clipboard findByContent(String content);
}
