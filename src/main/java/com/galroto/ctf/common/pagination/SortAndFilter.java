package com.galroto.ctf.common.pagination;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.filter.Filter;
import com.galroto.ctf.common.filter.FilterCombiner;
import com.galroto.ctf.common.filter.FilterOperator;
import com.galroto.ctf.common.filter.SortCriteria;

import java.io.Serializable;
import java.util.List;

/**
 * A query over domain objects, built up call by call: each call returns a new query and leaves this
 * one as it was. Iterating it loads the matching objects batch by batch.
 *
 * @param <F> the fields of the domain objects
 * @param <T> the domain objects
 */
public interface SortAndFilter<F extends Field, T> extends Serializable, Iterable<T> {

    /**
     * @return a query that also sorts by this field
     */
    SortAndFilter<F, T> sort(F field, boolean ascending);

    /**
     * @return a query that also keeps the objects whose field compares to the value as the operator says
     */
    SortAndFilter<F, T> filter(F field, FilterOperator filterOperator, Object value);

    /**
     * @return a query that also holds this filter, joined to the others by the combiner
     */
    SortAndFilter<F, T> filter(F field, FilterOperator filterOperator, Object value, FilterCombiner filterCombiner);

    /**
     * @return a query that also holds this filter with its child filters
     */
    SortAndFilter<F, T> filter(F field, FilterOperator filterOperator, Object value, FilterCombiner filterCombiner,
            List<Filter<F>> children);

    /**
     * @return a query that skips this many objects first
     */
    SortAndFilter<F, T> skip(int numberElementsToSkip);

    /**
     * @return a query that gives at most this many objects (0: no limit)
     */
    SortAndFilter<F, T> limit(int limit);

    /**
     * @return the sort criteria, in order
     */
    List<SortCriteria<F>> getSortCriteriaList();

    /**
     * @return the filters
     */
    List<Filter<F>> getFilters();

    /**
     * @return the number of objects that the filters keep
     */
    int count();

    /**
     * @return the number of objects skipped
     */
    int getOffset();

    /**
     * @return the most objects given (0: no limit)
     */
    int getLimit();
}
