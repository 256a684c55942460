package com.galroto.ctf.common.report;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serializable, so mData must hold serializable content when the grid is serialized.
 */
public class GridConfig implements Serializable
{
    /**
	 * SerialVersionUID of this class
	 */
	private static final long serialVersionUID = -795904616340872203L;

	private String mTitle;

    private String mExportId;

    /**
     * List of column headers (in sequence) for the data (see below).
     */
    private List<String> mColumnHeaderKeys = new ArrayList<String>();
    /**
     * List of strings that will be used as the visual label/header of the
     * above headers.
     */
    private List<String> mColumnHeaderLabels = new ArrayList<String>();

    /**
     * The data that conforms to the column headers.
     */
    private Object mData;
    
    /**
     * A store of sub-columns. Key is the parent column, and value will be a set of subcolumns
     */
    private Map<String, Set<String>> mSubColumns = new HashMap<String, Set<String>>();

    /**
     * Message or hint to display on the grid
     */
    private String mGridMessage;

    /**
     * Summary statistics for the grid
     */
    private String mSummaryStatistics;
    
    
	/**
	 * @return the title
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		mTitle = title;
	}

	/**
	 * @return the exportId
	 */
	public String getExportId() {
		return mExportId;
	}

	/**
	 * @param exportId the exportId to set
	 */
	public void setExportId(String exportId) {
		mExportId = exportId;
	}

	/**
	 * The key is reused as its own label, so both lists grow together.
	 */
	public GridConfig addColumnHeader(String columnHeader) {
		mColumnHeaderKeys.add(columnHeader);
		mColumnHeaderLabels.add(columnHeader);
		return this;
	}

	public GridConfig addColumnHeader(String columnHdrKey, String columnHdrLabel) {
		mColumnHeaderKeys.add(columnHdrKey);
		mColumnHeaderLabels.add(columnHdrLabel);
		return this;
	}

	/**
	 * @return the columnHeaders
	 */
	public List<String> getColumnHeaderKeys() {
		// Returns the live list, so changes made by the caller alter this config.
		return mColumnHeaderKeys;
	}

	/**
	 * @param columnHdrKeys
	 *            the columnHeaders to set
	 */
	public void setColumnHeaderKeys(List<String> columnHdrKeys) {
		// Replaces keys only. The caller must keep the label list the same length and in the same
		// order.
		mColumnHeaderKeys = columnHdrKeys;
	}

	/**
	 * @return the columnHdrLabels
	 */
	public List<String> getColumnHeaderLabels() {
		return mColumnHeaderLabels;
	}

	/**
	 * @param columnHeaderLabels
	 *            the columnHdrLabels to set
	 */
	public void setColumnHeaderLabels(List<String> columnHeaderLabels) {
		mColumnHeaderLabels = columnHeaderLabels;
	}

    /**
     * @return the data
     */
    public Object getData() {
        return mData;
    }

    /**
     * @param data the data to set
     */
    public void setDataAsList(List<Object> data) {
        this.mData = data;
    }
    
    /**
	 * @return the gridMessage
	 */
	public String getGridMessage() {
		return mGridMessage;
	}

	/**
	 * @param gridMessage the gridMessage to set
	 */
	public void setGridMessage(String gridMessage) {
		mGridMessage = gridMessage;
	}

	/**
	 * @param summaryStatistics the summaryStatistics to set
	 */
	public void setSummaryStatistics(String summaryStatistics) {
		mSummaryStatistics = summaryStatistics;
	}

	/**
	 * @return the summaryStatistics
	 */
	public String getSummaryStatistics() {
		return mSummaryStatistics;
	}

	/**
	 * @return the mSubColumns
	 */
	public Map<String, Set<String>> getSubColumns() {
		// Returns the live map, so callers can change the sub-columns directly.
		return mSubColumns;
	}

	public void addSubColumns(String parent, Set<String> subcolumns) {
		// A second call for the same parent replaces its set rather than merging. The HashMap
		// keeps no parent order.
		mSubColumns.put(parent, subcolumns);
		
	}
}
