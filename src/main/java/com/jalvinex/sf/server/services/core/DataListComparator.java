package com.jalvinex.sf.server.services.core;

import java.util.Comparator;

/**
 * Compares the rows of a DataList by one column.
 */
@SuppressWarnings("rawtypes")
public interface DataListComparator extends Comparator {

    /**
     * Associates the comparator with the list about to be sorted.
     */
    void initialize(DataList dataList);

    /**
     * @return the name of the column compared
     */
    String getColumnName();
}
