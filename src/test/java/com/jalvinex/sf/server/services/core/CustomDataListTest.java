/*
 * Tests a CustomDataList subclass whose rows are read by fixed column id while callers select
 * columns by name. ItemList maps the names id, name and size to ids 0 to 2, and each row is a
 * lambda that indexes the caller's array by id. The list keeps the selected names in the order
 * they were added, so a column position resolves to a name, then to an id, then to a value.
 */
package com.jalvinex.sf.server.services.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CustomDataListTest {

    /** A caller's list with three columns, id 0 to 2. */
    static class ItemList extends CustomDataList<CustomDataRow> {
        private static final long serialVersionUID = 1L;

        private static final List<String> COLUMNS = Arrays.asList("id", "name", "size");

        @Override
        protected String getColumnName(int columnId) {
            // An id outside 0 to 2 fails in List.get with IndexOutOfBoundsException.
            return COLUMNS.get(columnId);
        }

        @Override
        protected int getColumnId(String columnName) {
            int id = COLUMNS.indexOf(columnName);
            if (id < 0) {
                // Unknown names are refused here, which the test relies on when "color" is
                // reported unavailable.
                throw new InvalidColumnNameException(columnName);
            }
            return id;
        }

        @Override
        public DataRow addRow(Object[] columnData) {
            // The lambda keeps a reference to the caller's array, not a copy, so later writes to
            // that array show through the row.
            CustomDataRow byId = id -> columnData[id];
            add(byId);
            return byId;
        }

        @Override
        public Class<?> getRowClass() {
            return CustomDataRow.class;
        }
    }

    @Test
    public void columnsAreSelectedOnceAndReadById() {
        ItemList list = new ItemList();
        list.addRow(new Object[] { 1, "one", 10 });
        list.addRow(new Object[] { 2, "two", 20 });
        // Selection order fixes the positions: size is 0 and name is 1.
        list.addColumn("size");
        list.addColumn("name");
        try {
            // Selecting a column that is already selected is expected to fail.
            list.addColumn("size");
            fail();
        }
        catch (InvalidColumnNameException expected) {
        }
        // Unlike addColumn, this does nothing for a column that is already selected.
        list.addColumnIfNeeded("name");
        assertArrayEquals(new String[] { "size", "name" }, list.getColumnNames());
        assertEquals(2, list.getColumnCount());
        // Row 1, position 1: position 1 is "name", which has id 1, so the value is "two".
        assertEquals("two", list.getColumnData(1, 1));
        // Position 0 is "size", id 2, so the second row gives 20.
        assertEquals(20, list.getColumnData(list.get(1), 0));
        // Reading a whole column by name works for id even though it is not selected.
        assertEquals(Arrays.asList(1, 2), list.getColumnList("id"));
        // Only selected columns count as available: id is known but unselected, color is unknown.
        assertFalse(list.isColumnAvailable("id"));
        assertFalse(list.isColumnAvailable("color"));
        assertTrue(list.isColumnAvailable("name"));

        list.addColumnIfNeeded("id");
        // An added column goes to the end, so id takes position 2 after size and name.
        assertEquals(2, list.getColumnIndex("id"));
        list.setColumnNames(new String[] { "name" });
        assertArrayEquals(new String[] { "name" }, list.getColumnNames());
        try {
            // The selection now holds only name, so position 1 is out of range.
            list.getColumnData(0, 1);
            fail();
        }
        catch (InvalidColumnIndexException expected) {
        }
    }
}
