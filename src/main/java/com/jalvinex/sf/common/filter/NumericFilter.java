package com.jalvinex.sf.common.filter;

import java.util.Arrays;

/**
 * This class provides a generic mechanism for filtering by Double,
 * Integer, or other numeric type. It could be used for filtering by priority,
 * actual hours, estimated hours, percent complete, and other similar fields.
 *
 */
public class NumericFilter implements Filter {
    private static final long serialVersionUID = 7910272588321083207L;

    /**
     * = match
     */
    public static final int EQUAL = 101;

    /**
     * != match
     */
    public static final int NOT_EQUAL = 102;

    /**
     * <= match
     */
    public static final int LESS_EQUAL = 103;

    /**
     * >= match
     */
    public static final int GREATER_EQUAL = 104;

    /**
     * < match
     */
    public static final int LESS = 105;

    /**
     * > match
     */
    public static final int GREATER = 106;

    /**
     * >= low AND <= high
     */
    public static final int BETWEEN = 107;

    /**
     * Matches aginst a series of values.
     */
    public static final int IN = 108;

    /**
     * Which fields are set depends on the method. BETWEEN sets both bounds, GREATER and
     * GREATER_EQUAL set the lower bound, and LESS and LESS_EQUAL set the upper bound. EQUAL and
     * NOT_EQUAL keep their value in the lower bound, and IN uses only mInArray.
     */
    private int mMethod;
    private NumericFilterable mTarget;
    private Number mUpperBound;
    private Number mLowerBound;
    private Number[] mInArray;

    /**
     * The constructor is private, so the factories decide the method and which bound slot is used.
     * Values are stored as given, with no null check and no check that the lower bound is below
     * the upper bound.
     */
    private NumericFilter(NumericFilterable target, int method, Number lowerBound,
                          Number upperBound) {
        mTarget = target;
        mMethod = method;
        mUpperBound = upperBound;
        mLowerBound = lowerBound;
    }

    /**
     * Private constructor that is used to method IN.
     */
    private NumericFilter(NumericFilterable target, Number[] inArray) {
        mTarget = target;
        mMethod = IN;
        mInArray = inArray;
    }

    public NumericFilterable getTarget() {
        return mTarget;
    }

    public Number getLowerBound() {
        return mLowerBound;
    }


    public Number getUpperBound() {
        return mUpperBound;
    }


    public int getMethod() {
        return mMethod;
    }

    /**
     * Returns an array of search tems or null. This field is used in conjuction
     * with method IN.
     */
    public Number[] getInArray() {
        return mInArray;
    }

    /**
     * Creates a new between filter. Returns only those rows with priorities
     * that are between the lower bound and upper bound, inclusive.
     *
     * @param target     the field to be filtered on
     * @param lowerBound the lower bound
     * @param upperBound the upper bound
     * @return the filter that was created
     */
    public static NumericFilter newBetweenFilter(NumericFilterable target, Number lowerBound,
                                                 Number upperBound) {
        return new NumericFilter(target, BETWEEN, lowerBound, upperBound);
    }

    /**
     * Creates a new greater than filter. Returns only those rows with priorities
     * that are greater than the value passed in.
     *
     * @param target     the field to be filtered on
     * @param lowerBound the lower bound to filter on
     * @return the filter that was created
     */
    public static NumericFilter newGreaterFilter(NumericFilterable target, Number lowerBound) {
        return new NumericFilter(target, GREATER, lowerBound, null);
    }

    /**
     * Creates a new greater than equal filter. Returns only those rows with priorities
     * that are greater or equal to the value passed in.
     *
     * @param target     the field to be filtered on
     * @param lowerBound the value to filter on
     * @return the filter that was created
     */
    public static NumericFilter newGreaterEqualFilter(NumericFilterable target, Number lowerBound) {
        return new NumericFilter(target, GREATER_EQUAL, lowerBound, null);
    }

    /**
     * Creates a new less than filter. Returns only those rows with priorities
     * that are less than the value passed in.
     *
     * @param target     the field to be filtered on
     * @param upperBound the value to fiter on
     * @return the filter that was created
     */
    public static NumericFilter newLessFilter(NumericFilterable target, Number upperBound) {
        return new NumericFilter(target, LESS, null, upperBound);
    }

    /**
     * Creates a new less than equal filter. Returns only those rows with priorities
     * that are less or equal to the value passed in.
     *
     * @param target     the field to be filtered on
     * @param upperBound the upper bound to filter on
     * @return the filter that was created
     */
    public static NumericFilter newLessEqualFilter(NumericFilterable target, Number upperBound) {
        return new NumericFilter(target, LESS_EQUAL, null, upperBound);
    }

    /**
     * Creates a new equal filter. Returns only those rows with priorities that
     * are equal to the value passed in.
     *
     * @param target the field to be filtered on
     * @param number the value to filter on
     * @return the filter that was created
     */
    public static NumericFilter newEqualFilter(NumericFilterable target, Number number) {
        // The value to match goes in the lower bound slot, the same as for NOT_EQUAL.
        return new NumericFilter(target, EQUAL, number, null);
    }

    /**
     * Creates a new not equal filter. Returns only those rows with priorities that
     * are not equal to the value passed in.
     *
     * @param target the field to be filtered on
     * @param number the value to filter on
     * @return the filter that was created
     */
    public static NumericFilter newNotEqualFilter(NumericFilterable target, Number number) {
        return new NumericFilter(target, NOT_EQUAL, number, null);
    }

    /**
     * Creates a new in filter. Returns only those rows where the column data
     * matches one of the elements in the data array passed in.
     *
     * @param target      the field to be filtered on
     * @param numberArray the list of data to match against
     * @return the filter that was created
     */
    public static NumericFilter newInFilter(NumericFilterable target, Number[] numberArray) {
        // A null or empty array is accepted and stored as is.
        return new NumericFilter(target, numberArray);
    }

    /**
     * Returns true if the specified object is equal to this filter. This implementation first
     * check the type, then checks the mMethod, the lower bound, the target, the upper bound and the
     * values of an IN filter. Two fields that are null are considered equal.
     *
     * @param o object to be tested for equality
     * @return true if the object is equal to this filter.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NumericFilter)) {
            return false;
        }
        final NumericFilter that = (NumericFilter) o;

        // Bounds are compared with Number.equals, so the concrete type matters. Integer 5 is not
        // equal to Long 5 or Double 5.0, even though the values match.
        if (mMethod != that.mMethod) {
            return false;
        }
        if (mLowerBound != null
            ? !mLowerBound.equals(that.mLowerBound)
            : that.mLowerBound != null) {
            return false;
        }
        if (mTarget != null ? !mTarget.equals(that.mTarget) : that.mTarget != null) {
            return false;
        }
        if (mUpperBound != null
            ? !mUpperBound.equals(that.mUpperBound)
            : that.mUpperBound != null) {
            return false;
        }
        if (!Arrays.equals(mInArray, that.mInArray)) {
            return false;
        }

        return true;
    }

    /**
     * This combines the method, target and both bounds, so filters equal on those fields always
     * hash alike. For example, with method EQUAL and every field null, the result is 101 * 29 * 29
     * * 29 = 2463289.
     */
    public int hashCode() {
        int result;
        result = mMethod;
        result = 29 * result + (mTarget != null ? mTarget.hashCode() : 0);
        result = 29 * result + (mUpperBound != null ? mUpperBound.hashCode() : 0);
        result = 29 * result + (mLowerBound != null ? mLowerBound.hashCode() : 0);
        return result;
    }
}
