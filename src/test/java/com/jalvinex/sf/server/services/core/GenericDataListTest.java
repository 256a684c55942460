/*
 * Tests GenericDataList storage, sorting with DataListSorter and ColumnComparator, and the window
 * iterator. setUp fills a four-row list with id, title, repositoryPath and status columns;
 * sortedIds sorts that list in place by one column and returns the ids in their new order. Because
 * the sort changes mList, later calls in a test start from the order the earlier sort left. The
 * tests cover each column's ordering, booleans, a sorter after Java serialization, tie-breaking
 * and cursor moves over part of the list.
 */
package com.jalvinex.sf.server.services.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalvinex.sf.common.listing.DataListSortOrder;
import com.jalvinex.sf.server.types.GuidKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

public class GenericDataListTest {

    private GenericDataList mList;

    @Before
    public void setUp() {
        mList = new GenericDataList();
        mList.setColumnNames(new String[] { "id", "title", "repositoryPath", "status" });
        // Rows are added in id order 3, 1, 2, 4; row 2 has a null title and the titles mix upper
        // and lower case.
        mList.addRow(new Object[] { 3, "banana", "z/apple", status(ProjectStatus.INACTIVE) });
        mList.addRow(new Object[] { 1, "Cherry", "a/cherry", status(ProjectStatus.ACTIVE) });
        mList.addRow(new Object[] { 2, null, "m/banana", status(ProjectStatus.ARCHIVED) });
        mList.addRow(new Object[] { 4, "apple", "b/date", status(ProjectStatus.ACTIVE) });
    }

    private static ProjectStatus status(String value) {
        // convertFromString returns a general type, so the result is cast back to ProjectStatus.
        return (ProjectStatus) new ProjectStatus().convertFromString(value);
    }

    private List<?> sortedIds(String column, DataListSortOrder order) {
        DataListSorter sorter = new DataListSorter();
        sorter.addComparator(new ColumnComparator(column, order, Locale.ENGLISH));
        sorter.sort(mList);
        return mList.getColumnList("id");
    }

    @Test
    public void rowsAreAddedAndReadByColumn() {
        assertEquals(4, mList.getRowCount());
        assertEquals(2, mList.getColumnIndex("repositoryPath"));
        assertEquals(Arrays.asList("banana", "Cherry", null, "apple"), mList.getColumnList("title"));
        assertTrue(mList.isColumnAvailable("status"));
        assertFalse(mList.isColumnAvailable("size"));
        try {
            mList.getColumnIndex("size");
            fail();
        }
        catch (InvalidColumnNameException expected) {
        }
    }

    @Test
    public void sortingFollowsEachColumnsRule() {
        // Title ascending gives 2, 4, 3, 1: the null title first, then apple, banana and Cherry
        // ignoring case; descending reverses this, with null last.
        assertEquals(Arrays.asList(2, 4, 3, 1), sortedIds("title", DataListSortOrder.ASCENDING));
        assertEquals(Arrays.asList(1, 3, 4, 2), sortedIds("title", DataListSortOrder.DESCENDING));
        assertEquals(Arrays.asList(1, 2, 3, 4), sortedIds("id", DataListSortOrder.ASCENDING));
        // The paths sort by their last segment: z/apple, m/banana, a/cherry, b/date give 3, 2, 1,
        // 4.
        assertEquals(Arrays.asList(3, 2, 1, 4), sortedIds("repositoryPath", DataListSortOrder.ASCENDING));
        // ACTIVE rows (4 and 1) come first, then ARCHIVED 2 and INACTIVE 3; in both directions the
        // ACTIVE tie keeps apple (4) before Cherry (1).
        assertEquals(Arrays.asList(4, 1, 2, 3), sortedIds("status", DataListSortOrder.ASCENDING));
        assertEquals(Arrays.asList(3, 2, 4, 1), sortedIds("status", DataListSortOrder.DESCENDING));
    }

    @Test
    public void trueSortsFirstWhenAscending() {
        GenericDataList list = new GenericDataList();
        list.setColumnNames(new String[] { "id", "done" });
        list.addRow(new Object[] { 1, false });
        list.addRow(new Object[] { 2, true });
        list.addRow(new Object[] { 3, false });
        DataListSorter sorter = new DataListSorter();
        sorter.addComparator(new ColumnComparator("done", true));
        sorter.sort(list);
        // The single true row, id 2, comes first, and the two false rows keep id order 1, 3.
        assertEquals(Arrays.asList(2, 1, 3), list.getColumnList("id"));
    }

    @Test
    public void aSorterSortsTextAfterSerialization() throws Exception {
        DataListSorter sorter = new DataListSorter();
        sorter.addComparator(new ColumnComparator("title", DataListSortOrder.ASCENDING, Locale.ENGLISH));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The sorter is written and read back before use, so its comparator and locale must
            // survive serialization and give the same order as an unserialized title sort.
            out.writeObject(sorter);
        }
        ((DataListSorter) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject()).sort(mList);
        assertEquals(Arrays.asList(2, 4, 3, 1), mList.getColumnList("id"));
    }

    @Test
    public void titleThenIdBreakTies() {
        // The new row 0 equals row 4 on both status and title, so only the id can decide, and 0
        // comes first.
        mList.addRow(new Object[] { 0, "apple", "c/x", status(ProjectStatus.ACTIVE) });
        DataListSorter sorter = new DataListSorter();
        sorter.addComparator(new ColumnComparator("status", true));
        sorter.sort(mList);
        assertEquals(Arrays.asList(0, 4, 1, 2, 3), mList.getColumnList("id"));
    }

    @Test
    public void theIteratorWalksItsWindow() {
        ((GenericDataRow) mList.get(1)).set(2, new GuidKey("guid"));
        // A fifth row stores other types under the same names, so id, title, repositoryPath and
        // status are then read as long, double, boolean and Date.
        mList.addRow(new Object[] { 5L, 2.5, Boolean.TRUE, new Date(0) });
        // The window covers list rows 1 to 4, so a first next() lands on id 1 and absolute(3) on
        // the fifth row.
        DataListIteratorImpl iterator = new DataListIteratorImpl(mList, 1, 4);
        assertTrue(iterator.isBeforeFirst());
        assertTrue(iterator.next());
        assertTrue(iterator.isFirst());
        assertEquals(1, iterator.getInt("id"));
        assertEquals("Cherry", iterator.getString(1));
        assertEquals(new GuidKey("guid"), iterator.getKey("repositoryPath"));
        // previous() from the window's first row is expected to return false.
        assertFalse(iterator.previous());
        assertTrue(iterator.absolute(3));
        assertTrue(iterator.isLast());
        assertEquals(5L, iterator.getLong("id"));
        assertEquals(2.5, iterator.getDouble("title"), 0);
        assertTrue(iterator.getBoolean(2));
        assertEquals(new Date(0), iterator.getDate("status"));
        assertFalse(iterator.next());
        assertFalse(iterator.absolute(4));
        // After the failed next() and absolute(4), previous() is expected to land on id 4, one row
        // before the last.
        assertTrue(iterator.previous());
        assertEquals(4, iterator.getInt(0));
        iterator.afterLast();
        assertTrue(iterator.isAfterLast());
        iterator.beforeFirst();
        assertTrue(iterator.isBeforeFirst());
        try {
            iterator.getString("size");
            fail();
        }
        catch (InvalidColumnNameException expected) {
        }
    }
}
