/*
 * Holds one filter condition as given and has no setters. The shorter constructors chain to the
 * full one, defaulting the combiner to AND and the children to null. The children list is stored
 * as passed in, so later changes to that list show through getChildren.
 */
package com.galroto.ctf.common.filter;

import com.galroto.ctf.common.field.Field;

import java.util.List;

/**
 * A filter as its constructor is given it.
 *
 * @param <F> the fields of the domain objects
 */
public class FilterImpl<F extends Field> implements Filter<F> {

    private static final long serialVersionUID = 1L;

    private F mField;

    private FilterOperator mFilterOperator;

    private Object mValue;

    private FilterCombiner mFilterCombiner;

    /**
     * Null when the filter has no children, as the two shorter constructors leave it.
     */
    private List<Filter<F>> mChildren;

    /**
     * A filter joined to the others by AND.
     */
    public FilterImpl(F field, FilterOperator filterOperator, Object value) {
        // With no combiner given, a filter built this way is joined to the others by AND.
        this(field, filterOperator, value, FilterCombiner.AND);
    }

    /**
     * A filter with no children.
     */
    public FilterImpl(F field, FilterOperator filterOperator, Object value, FilterCombiner filterCombiner) {
        // Null, not an empty list, marks "no children", so code reading getChildren must check for
        // null.
        this(field, filterOperator, value, filterCombiner, null);
    }

    /**
     * A filter with child filters.
     */
    public FilterImpl(F field, FilterOperator filterOperator, Object value, FilterCombiner filterCombiner,
            List<Filter<F>> children) {
        mField = field;
        mFilterOperator = filterOperator;
        mValue = value;
        mFilterCombiner = filterCombiner;
        mChildren = children;
    }

    @Override
    public F getField() {
        return mField;
    }

    @Override
    public FilterOperator getFilterOperator() {
        return mFilterOperator;
    }

    @Override
    public Object getValue() {
        return mValue;
    }

    @Override
    public FilterCombiner getFilterCombiner() {
        return mFilterCombiner;
    }

    @Override
    public List<Filter<F>> getChildren() {
        return mChildren;
    }
}
