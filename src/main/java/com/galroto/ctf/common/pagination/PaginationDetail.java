package com.galroto.ctf.common.pagination;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.filter.Filter;
import com.galroto.ctf.common.filter.SortCriteria;

import java.io.Serializable;
import java.util.List;

/**
 * What a loader is asked for: filters, sort criteria, offset and limit, and the batch to load now.
 *
 * @param <F> the fields of the domain objects
 * @param <T> the domain objects
 */
public interface PaginationDetail<F extends Field, T> extends Serializable {

    /**
     * @return the filters, which the caller may add to
     */
    List<Filter<F>> getFilters();

    /**
     * @return the sort criteria in order, which the caller may add to
     */
    List<SortCriteria<F>> getSortCriteriaList();

    /**
     * @return the number of objects to skip
     */
    int getOffset();

    /**
     * @param offset the number of objects to skip
     */
    void setOffset(int offset);

    /**
     * @return the most objects to give; 0 means no limit
     */
    int getLimit();

    /**
     * @param limit the most objects to give; 0 means no limit
     */
    void setLimit(int limit);

    /**
     * Moves to the next batch: the first call names the first batch, which starts at the offset,
     * each later call the batch after it.
     */
    void nextPage();

    /**
     * @return the position, among all the objects that the filters keep, of the first object of the batch
     */
    int getBatchOffset();

    /**
     * @return the most objects the batch holds
     */
    int getBatchSize();
}
