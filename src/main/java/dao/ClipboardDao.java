package dao;

import data.ClipboardItem;

import java.util.List;

/**
 * The clipboard history, newest first.
 */
public interface ClipboardDao {
    List<ClipboardItem> getAll();

    void insert(ClipboardItem item);

    void delete(ClipboardItem item);
}
