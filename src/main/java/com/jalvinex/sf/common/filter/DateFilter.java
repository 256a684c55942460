package com.jalvinex.sf.common.filter;

import java.util.Date;

/**
 * This class provides a generic mechanism for filtering by Date.  It could be
 * used for filtering by "created on", "last modified on", and other similar fields.
 *
 */
public class DateFilter implements Filter {
    private static final long serialVersionUID = 5803365108531345893L;

    /**
     * >= lowBound AND <= highBound
     */
    public static final int BETWEEN = 201;

    /**
     * >= datetime
     */
    public static final int AFTER = 202;

    /**
     * <= datetime
     */
    public static final int BEFORE = 203;

    /**
     * >= date 00:00:00 AND <= date 23:59:59
     * Practically, date can be used as the identifier for this logic
     */
    public static final int ON = 204;

    /**
     * Which bound is filled depends on the method. BETWEEN sets both bounds, AFTER and ON set only
     * the lower bound, and BEFORE sets only the upper bound. The unused bound stays null.
     */
    private DateFilterable mTarget;
    private Date mUpperBound;
    private Date mLowerBound;
    private int mMethod;

    /**
     * The constructor is private, so every instance comes from a factory, which fixes the method
     * code and which bound slot is used. Bounds are stored as given, with no null check and no
     * check that the lower bound precedes the upper bound.
     */
    private DateFilter(DateFilterable target, int method, Date lowerBound, Date upperBound) {
        mTarget = target;
        mMethod = method;
        mLowerBound = lowerBound;
        mUpperBound = upperBound;
    }

    /**
     * Creates a new between filter. Returns only those rows with dates
     * that are between the lower bound and upper bound, inclusive.
     *
     * @param target     the field to be filtered on
     * @param lowerBound the lower bound
     * @param upperBound the upper bound
     * @return the fiter that was created
     */
    public static DateFilter newBetweenFilter(DateFilterable target, Date lowerBound, Date upperBound) {
        return new DateFilter(target, BETWEEN, lowerBound, upperBound);
    }

    /**
     * Creates a new after filter. Returns only those rows with dates
     * that are after the value passed in.
     *
     * @param target     the field to be filtered on
     * @param lowerBound the lowerBound
     * @return the fiter that was created
     */
    public static DateFilter newAfterFilter(DateFilterable target, Date lowerBound) {
        return new DateFilter(target, AFTER, lowerBound, null);
    }

    /**
     * Creates a new before filter filter. Returns only those rows with dates
     * that are less or equal than the value passed in.
     *
     * @param target     the field to be filtered on
     * @param upperBound the upperBound
     * @return the fiter that was created
     */
    public static DateFilter newBeforeFilter(DateFilterable target, Date upperBound) {
        return new DateFilter(target, BEFORE, null, upperBound);
    }

    /**
     * Creates a new on filter. Returns only those rows with dates
     * that fall on the value passed in.
     *
     * @param target the field to be filtered on
     * @param match  the value to be matched
     * @return the fiter that was created
     */
    public static DateFilter newOnFilter(DateFilterable target, Date match) {
        // The single date of an ON filter is kept in the lower bound slot, so readers must take it
        // from getLowerBound.
        return new DateFilter(target, ON, match, null);
    }

    public DateFilterable getTarget() {
        return mTarget;
    }

    public int getMethod() {
        return mMethod;
    }

    public Date getLowerBound() {
        return mLowerBound;
    }


    public Date getUpperBound() {
        return mUpperBound;
    }

    /**
     * Two filters are equal when method, target and both bounds match, with null matching null.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateFilter)) {
            return false;
        }

        final DateFilter dateFilter = (DateFilter) o;

        if (mMethod != dateFilter.mMethod) {
            return false;
        }
        if (mLowerBound != null
                ? !mLowerBound.equals(dateFilter.mLowerBound)
                : dateFilter.mLowerBound != null) {
            return false;
        }
        if (mTarget != null ? !mTarget.equals(dateFilter.mTarget) : dateFilter.mTarget != null) {
            return false;
        }
        if (mUpperBound != null
                ? !mUpperBound.equals(dateFilter.mUpperBound)
                : dateFilter.mUpperBound != null) {
            return false;
        }

        return true;
    }

    /**
     * This mixes the same four fields that equals compares, so equal filters always hash alike.
     */
    public int hashCode() {
        int result;
        result = (mTarget != null ? mTarget.hashCode() : 0);
        result = 29 * result + (mUpperBound != null ? mUpperBound.hashCode() : 0);
        result = 29 * result + (mLowerBound != null ? mLowerBound.hashCode() : 0);
        result = 29 * result + mMethod;
        return result;
    }
}
