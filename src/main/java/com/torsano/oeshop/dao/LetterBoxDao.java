/*
 * Loads every stored letter box, either as the entities greenDAO returns or as a list of their
 * deepClone results; saving replaces the whole table.
 */
package com.torsano.oeshop.dao;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.LetterBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的信报箱。clone 为 true 时返回副本, 修改副本不影响会话缓存中的实体
 */
public class LetterBoxDao {

    private final com.torsano.greendao.LetterBoxDao dao;

    public LetterBoxDao(DaoSession session) {
        this.dao = session.getLetterBoxDao();
    }

    public List<LetterBox> queryLetterBoxes(boolean clone) {
        List<LetterBox> boxes = dao.loadAll();
        if (!clone) {
            return boxes;
        }
        // The copy list is sized to the loaded list and keeps its order.
        List<LetterBox> copies = new ArrayList<>(boxes.size());
        for (LetterBox box : boxes) {
            copies.add(box.deepClone());
        }
        return copies;
    }

    public List<LetterBox> getLetterBoxes(boolean clone) {
        return queryLetterBoxes(clone);
    }

    /**
     * 用新列表替换全部信报箱, null 时清空
     */
    public void saveLetterBoxes(List<LetterBox> boxes) {
        // Deleting first means that boxes missing from the new list are not kept.
        dao.deleteAll();
        if (boxes != null) {
            dao.insertInTx(boxes);
        }
    }
}
