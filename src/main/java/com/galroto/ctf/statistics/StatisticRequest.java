package com.galroto.ctf.statistics;

import com.galroto.ctf.statistics.util.StatisticsDateUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * This class represents an action to be performed with a statistic entry.
 * This is used for aggregate-based statistics storage.
 * This is Base class for the Statistics requests. This class provides incrementing or decrementing the values;
 *
 */
public abstract class StatisticRequest implements Serializable {
	/**
	 * These are the codes for mAction. setAction accepts any int, so a value outside 1 to 3 is not
	 * rejected here.
	 */
	public static final int ACTION_INCREMENT = 1;
	public static final int ACTION_DECREMENT = 2;
	public static final int ACTION_CHECK_ROW = 3;

	private static final long serialVersionUID = -4496678588445420750L;

    private String mType;
	
    private String mProperty;
    
	private int mAction;

		// date associated with the statistic, floored by StatisticsDateUtil
		private Date mStatDate;
		
		private String mContext;
		
	private int mCount;
	
	/**
	 * 
	 * @param context Context for Statistics
	 * @param type type of statistic to be incremented
	 * @param property group of statistic entries to be incremented (generally this is a domain type)
	 * @param action increment, decrement or check row
     * @param statDate aggregated upto this date
	 */
	protected StatisticRequest(String context, Date statDate, String type, String property, int action) {
		// The count defaults to 1, so one request means one increment or decrement.
		setContext(context);
		setType(type);
		setProperty(property);
		setAction(action);
		setStatDate(statDate);
		setCount(1);
	}
	
	/**
	 * The count is stored as given. Zero or negative values are not checked.
	 */
	protected StatisticRequest(String context, Date statDate, String type, String property, int action, int count) {
		setContext(context);
		setType(type);
		setProperty(property);
		setAction(action);
		setStatDate(statDate);
		setCount(count);
	}

	public String getProperty() {
		return mProperty;
	}
	
	public void setProperty(String property) {
		mProperty = property;
	}
	
	public int getAction() {
		return mAction;
	}
	
	public void setAction(int action) {
		mAction = action;
	}

	public String getType() {
		return mType;
	}
	
	public void setType(String type) {
		mType = type;
	}

	public Date getStatDate() {
		return mStatDate;
	}
	
	public void setStatDate(Date statDate) {
		// getStatDate returns this floored value, not the Date passed in, so two requests with
		// different times can carry the same date.
		mStatDate = StatisticsDateUtil.getFloorOfDate(statDate);
	}

	public void setContext(String context) {
		mContext = context;
	}
	
	public String getContext() {
		return mContext;
	}

	public int getCount() {
		return mCount;
	}

	public void setCount(int count) {
		mCount = count;
	}
	
}
