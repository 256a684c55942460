package com.galroto.ctf.common.pagination;

import com.galroto.ctf.common.field.Field;

/**
 * Loads domain objects batch by batch; implemented by the caller that owns the data.
 *
 * @param <T> the domain objects
 */
public interface PaginatedDomainDataLoader<T> {

    /**
     * @param paginationDetail the filters to apply
     * @return the number of objects that the filters keep
     */
    int count(PaginationDetail<Field, T> paginationDetail);

    /**
     * @param paginationDetail the filters, sort criteria and the batch to load
     * @return the objects of the batch that the detail names, filtered and sorted as it says
     */
    Iterable<T> loadNextBatch(PaginationDetail<Field, T> paginationDetail);
}
