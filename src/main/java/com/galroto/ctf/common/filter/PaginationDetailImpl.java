/*
 * Tracks which batch of a filtered, sorted result a loader should fetch next. Filters, sort
 * criteria, offset and limit are stored as given. nextPage moves the batch offset from -1 to the
 * offset and then forward by the batch size, and getBatchSize trims the last batch so that offset
 * plus limit is never passed. The batch size is read from SfConfiguration when each instance is
 * made, so a changed setting affects only instances made later.
 */
package com.galroto.ctf.common.filter;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.pagination.PaginationDetail;
import com.jalvinex.sf.common.configuration.SfConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Pagination detail whose batches hold the objects that the setting ctf.pagination.batchSize names
 * (DEFAULT_BATCH_SIZE when unset), the last one cut at the limit.
 *
 * @param <F> the fields of the domain objects
 * @param <T> the domain objects
 */
public class PaginationDetailImpl<F extends Field, T> implements PaginationDetail<F, T> {

    private static final long serialVersionUID = 1L;

    /** The setting that names the objects in a batch. */
    public static final String BATCH_SIZE_OPTION = "ctf.pagination.batchSize";

    /** Objects in a batch when ctf.pagination.batchSize is unset. */
    public static final int DEFAULT_BATCH_SIZE = 50;

    /** Objects in a batch, read from the setting when the detail is made. */
    private int mBatchSize = SfConfiguration.getConfiguration().getOptionInt(BATCH_SIZE_OPTION, DEFAULT_BATCH_SIZE);

    private List<Filter<F>> mFilters;

    private List<SortCriteria<F>> mSortCriteriaList;

    private int mOffset;

    private int mLimit;

    /** Start of the batch that nextPage named last; -1 before the first call. */
    private int mBatchOffset = -1;

    /**
     * No filters, no sort criteria, no offset and no limit.
     */
    public PaginationDetailImpl() {
        // Fresh mutable lists let callers add filters and sort criteria through the getters; limit
        // 0 means there is no limit.
        this(new ArrayList<Filter<F>>(), new ArrayList<SortCriteria<F>>(), 0, 0);
    }

    /**
     * @param filters the filters, kept as given
     * @param sortCriteriaList the sort criteria, kept as given
     * @param offset the number of objects to skip
     * @param limit the most objects to give; 0 means no limit
     */
    public PaginationDetailImpl(List<Filter<F>> filters, List<SortCriteria<F>> sortCriteriaList, int offset, int limit) {
        mFilters = filters;
        mSortCriteriaList = sortCriteriaList;
        mOffset = offset;
        mLimit = limit;
    }

    @Override
    public List<Filter<F>> getFilters() {
        return mFilters;
    }

    @Override
    public List<SortCriteria<F>> getSortCriteriaList() {
        return mSortCriteriaList;
    }

    @Override
    public int getOffset() {
        return mOffset;
    }

    @Override
    public void setOffset(int offset) {
        mOffset = offset;
    }

    @Override
    public int getLimit() {
        return mLimit;
    }

    @Override
    public void setLimit(int limit) {
        mLimit = limit;
    }

    @Override
    public void nextPage() {
        // The first call jumps to mOffset and each later call adds mBatchSize; with offset 10 and
        // batch size 50, the batch offsets are 10, 60, 110. Changing the offset after the first
        // call does not move later batches.
        mBatchOffset = mBatchOffset < 0 ? mOffset : mBatchOffset + mBatchSize;
    }

    @Override
    public int getBatchOffset() {
        return mBatchOffset;
    }

    @Override
    public int getBatchSize() {
        // With a limit, the size is what remains of offset plus limit past the batch start, capped
        // at mBatchSize and floored at 0. With offset 10, limit 120 and batch size 50, the batches
        // at 10, 60 and 110 get 50, 50 and 20, and one at 160 gets 0.
        return mLimit > 0 ? Math.max(0, Math.min(mBatchSize, mOffset + mLimit - mBatchOffset)) : mBatchSize;
    }
}
