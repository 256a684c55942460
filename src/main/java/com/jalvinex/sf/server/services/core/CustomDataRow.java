package com.jalvinex.sf.server.services.core;

/**
 * A row of a CustomDataList, whose values are found by column id.
 */
public interface CustomDataRow extends DataRow {

    /**
     * @param columnId the id of a column
     * @return the row's value in that column
     */
    Object getColumnDataById(int columnId);
}
