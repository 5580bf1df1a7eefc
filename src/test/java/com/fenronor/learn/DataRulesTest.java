/*
 * Checks the DAO queries directly against the seeded database, with no screen involved: which rows
 * count as collected, where previous and next stop, how a dynasty label matches, and which text
 * fields a search looks into.
 */
package com.fenronor.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenronor.learn.dao.WenyanwenDao;
import com.fenronor.learn.model.WenyanwenEntity;

import org.junit.Test;

import java.util.List;

/**
 * The rules of the queries that the screens rest on.
 */
public class DataRulesTest extends AppTestBase {

    @Test
    public void onlyCollectedRowsAreListedAsTheCollection() {
        WenyanwenDao dao = db().wenyanwenEntityDao();
        // The collection starts empty, so any rows found later come only from the updates below.
        assertTrue(dao.getAll().isEmpty());
        dao.updateCollection(7, 1);
        dao.updateCollection(8, 1);
        // Setting id 8 back to 0 removes it, leaving only id 7 collected.
        dao.updateCollection(8, 0);
        List<WenyanwenEntity> collected = dao.getAll();
        assertEquals(1, collected.size());
        assertEquals(7, collected.get(0).getId());
        assertTrue(db().authorEntityDao().getAll().isEmpty());
    }

    @Test
    public void previousAndNextStopAtTheEnds() {
        WenyanwenDao dao = db().wenyanwenEntityDao();
        int first = dao.findByPosition(1).get(0).getId();
        // The last row is picked by indexing with queryAll's size, which needs findByPosition(100)
        // to return every row in the same order.
        int last = dao.findByPosition(100).get(dao.queryAll().size() - 1).getId();
        assertNull(dao.findLast(first));
        assertNull(dao.findNext(last));
        // Stepping from the first row to its next and back again must land on the first row.
        assertEquals(first, dao.findLast(dao.findNext(first).getId()).getId());
    }

    @Test
    public void aDynastyMatchesOnlyTheAuthorsOfThatDynasty() {
        // The key is passed with its brackets, while each matched row's dynasty field holds the
        // bare name.
        List<WenyanwenEntity> rows = db().wenyanwenEntityDao().queryByAuthor("〔魏晋〕");
        assertEquals(2, rows.size());
        for (WenyanwenEntity row : rows) {
            assertEquals("魏晋", row.getDynasty());
        }
    }

    @Test
    public void searchLooksInsideTheTextAndTheAuthorsBiography() {
        assertEquals(1, db().wenyanwenEntityDao().search("土地平旷").size());
        assertTrue(db().authorEntityDao().search("书法").size() >= 1);
        assertTrue(db().mingjuEntityDao().search("无此字句").isEmpty());
    }
}
