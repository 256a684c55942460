/*
 * Builds a query over a paged data source as a chain of immutable steps. Each sort, filter, skip
 * or limit call copies the filter and sort lists into a new instance, changes only that copy and
 * returns it, while every copy shares one loader. Iterating asks the loader for batches using a
 * private copy of the pagination detail, advancing it a page before each load and stopping at the
 * limit or at an empty batch. count hands this instance's own detail to the loader.
 */
package com.galroto.ctf.common.filter;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.pagination.PaginatedDomainDataLoader;
import com.galroto.ctf.common.pagination.PaginationDetail;
import com.galroto.ctf.common.pagination.SortAndFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class SortAndFilterImpl<F extends Field, T> implements SortAndFilter<Field, T>, Iterable<T>{

	private static final long serialVersionUID = 8239355192585503599L;
	/**
	 * Being transient, this loader is left out of serialization and is null in a deserialized
	 * copy, yet count and iteration both call it.
	 */
	private transient PaginatedDomainDataLoader<T> paginatedDomainDataLoader;
	/**
	 * Holds the filters, sort criteria, offset and limit. The builder methods only modify the
	 * lists of a fresh copy, never this one.
	 */
	private PaginationDetail<Field, T> paginationDetail;

	/**
	 * Creates an instance with empty pagination details.
	 * 
	 * @param paginatedDomainDataLoader
	 */
	public SortAndFilterImpl(PaginatedDomainDataLoader<T> paginatedDomainDataLoader) {
		this.paginatedDomainDataLoader = paginatedDomainDataLoader;
		paginationDetail = new PaginationDetailImpl<>();
	}

	/**
	 * Creates an instance with the given filters, sort criteria, offset and limit.
	 * 
	 * @param filters
	 * @param sortCriteriaList
	 * @param offset
	 * @param limit
	 * @param paginatedDomainDataLoader
	 */
	public SortAndFilterImpl(List<Filter<Field>> filters, List<SortCriteria<Field>> sortCriteriaList, int offset, int limit,
	        PaginatedDomainDataLoader<T> paginatedDomainDataLoader) {
		this.paginatedDomainDataLoader = paginatedDomainDataLoader;
		paginationDetail = new PaginationDetailImpl<>(filters, sortCriteriaList, offset, limit);
	}

	/**
	 * @see SortAndFilter#sort(Field, boolean)
	 */
	@Override
	public SortAndFilter<Field, T> sort(Field field, boolean ascending) {
		if (field == null) {
			throw new IllegalArgumentException("Field to sort should not be null");
		}

		// The copy keeps this query unchanged. The new criterion is appended after the existing
		// ones, so sort(a).sort(b) ends with the list [a, b].
		SortAndFilterImpl<F, T> sortAndFilter = cloneSortCriteriaAndFilters();
		sortAndFilter.getSortCriteriaList().add(new SortCriteriaImpl(field, ascending));
		return sortAndFilter;
	}

	/**
	 * @see SortAndFilter#filter(Field, FilterOperator, Object)
	 */
	@Override
	public SortAndFilter<Field, T> filter(Field field, FilterOperator fo, Object value) {
		if (field == null) {
			throw new IllegalArgumentException("Field to filter should not be null");
		}
		if (value == null) {
			throw new IllegalArgumentException("Value to match for field in a filter should not be null");
		}
		// Filters build up in call order on the copy's list. The operator fo is not checked for
		// null.
		SortAndFilterImpl<F, T> sortAndFilter = cloneSortCriteriaAndFilters();
		sortAndFilter.getFilters().add(new FilterImpl(field, fo, value));
		return sortAndFilter;
	}

	@Override
	public SortAndFilter<Field, T> filter(Field field, FilterOperator fo, Object value, FilterCombiner fc) {
		if (field == null) {
			throw new IllegalArgumentException("Field to filter should not be null");
		}
		if (value == null) {
			throw new IllegalArgumentException("Value to match for field in a filter should not be null");
		}
		// Same as the three-argument form, except that the new filter also carries the combiner
		// fc.
		SortAndFilterImpl<F, T> sortAndFilter = cloneSortCriteriaAndFilters();
		sortAndFilter.getFilters().add(new FilterImpl(field, fo, value, fc));
		return sortAndFilter;
	}

	@Override
	public SortAndFilter<Field, T> filter(Field field, FilterOperator fo, Object value, FilterCombiner fc, List<Filter<Field>> children) {
		if (field == null) {
			throw new IllegalArgumentException("Field to filter should not be null");
		}
		if (value == null) {
			throw new IllegalArgumentException("Value to match for field in a filter should not be null");
		}
		// The children list goes to FilterImpl as given; it is not copied here.
		SortAndFilterImpl<F, T> sortAndFilter = cloneSortCriteriaAndFilters();
		sortAndFilter.getFilters().add(new FilterImpl(field, fo, value, fc, children));
		return sortAndFilter;
	}

	/**
	 * @see SortAndFilter#skip(int)
	 */
	@Override
	public SortAndFilter<Field, T> skip(int numberElementsToSkip) {
		SortAndFilterImpl<F, T> sortAndFilter = null;
		// Zero is accepted; only a negative count throws.
		if (numberElementsToSkip < 0) {
			throw new IllegalArgumentException("Number of elements to skip should be positive");
		} else {
			sortAndFilter = cloneSortCriteriaAndFilters();
			// The offset is replaced, not added to: skip(5).skip(3) ends with offset 3.
			sortAndFilter.paginationDetail.setOffset(numberElementsToSkip);
		}
		return sortAndFilter;
	}

	@Override
	public SortAndFilter<Field, T> limit(int limit) {
		SortAndFilterImpl<F, T> sortAndFilter = null;
		// A negative limit is ignored and this same instance comes back rather than a copy, so
		// limit(-1) keeps the current limit.
		if (limit < 0) {
			return this;
		} else {
			sortAndFilter = cloneSortCriteriaAndFilters();
			sortAndFilter.paginationDetail.setLimit(limit);
		}
		return sortAndFilter;
	}

	/**
	 * Makes a sibling query with new filter and sort lists, the same offset and limit, and the
	 * same loader object.
	 */
	private SortAndFilterImpl<F, T> cloneSortCriteriaAndFilters() {
		return new SortAndFilterImpl<>(getClonedFilters(), getClonedSortCriteria(), getOffset(), getLimit(),
		        paginatedDomainDataLoader);
	}

	@Override
	public List<SortCriteria<Field>> getSortCriteriaList() {
		// This returns the live list, so a caller who changes it changes this query directly.
		return paginationDetail.getSortCriteriaList();
	}

	@Override
	public List<Filter<Field>> getFilters() {
		return paginationDetail.getFilters();
	}

	/*
	 * To ensure that modification in origin object's sort criteria are not reflected
	 */
	private List<SortCriteria<Field>> getClonedSortCriteria() {
		// Only the field and the ascending flag of each entry carry over into the new
		// SortCriteriaImpl.
		List<SortCriteria<Field>> sortCriteriaClonedList = new ArrayList<SortCriteria<Field>>();
		for (SortCriteria<Field> sortCriteria : paginationDetail.getSortCriteriaList()) {
			sortCriteriaClonedList.add(new SortCriteriaImpl(sortCriteria.getField(), sortCriteria.isAscending()));
		}
		return sortCriteriaClonedList;
	}

	/*
	 * To ensure that modification in origin object's filters are not reflected
	 */
	private List<Filter<Field>> getClonedFilters() {
		List<Filter<Field>> filtersClone = new ArrayList<Filter<Field>>();
		for (Filter<Field> filter : paginationDetail.getFilters()) {
			// The value and the children list go to FilterImpl as they are, so nested filters are
			// not rebuilt by this loop.
			filtersClone.add(new FilterImpl(filter.getField(), filter.getFilterOperator(), filter.getValue(), filter.getFilterCombiner(), filter
			        .getChildren()));
		}
		return filtersClone;
	}

	@Override
	public Iterator<T> iterator() {
		// Each call starts a new iterator and loads the first batch straight away. The iterator pages
		// through its own copy of the detail, so this query keeps its offset.
		return new SortAndFilterIterator(paginatedDomainDataLoader, cloneSortCriteriaAndFilters().paginationDetail);
	}

	@Override
	public int count() {
		// Uses this instance's detail directly rather than a copy; whether offset and limit affect
		// the count depends on the loader.
		return paginatedDomainDataLoader.count(paginationDetail);
	}

	@Override
	public int getOffset() {
		return paginationDetail.getOffset();
	}

	@Override
	public int getLimit() {
		return paginationDetail.getLimit();
	}

	/**
	 * Iterator to iterate over each element contained.
	 */
	private class SortAndFilterIterator implements Iterator<T> {

		/**
		 * A copy owned by this iterator, advanced by nextPage before every load.
		 */
		PaginationDetail<Field, T> paginationDetail;
		private Iterator<T> currentIterator;
		private PaginatedDomainDataLoader<T> domainDataLoader;
		/**
		 * Counts the elements returned across all batches and is compared with the limit to stop
		 * early.
		 */
		int cursor = 0;

		public SortAndFilterIterator(PaginatedDomainDataLoader<T> paginatedDomainDataLoader, PaginationDetail paginationDetail) {
			this.paginationDetail = paginationDetail;
			this.domainDataLoader = paginatedDomainDataLoader;
			// Loading here lets hasNext answer correctly from the start; an empty first batch
			// leaves currentIterator null.
			loadNextBatch();
		}
		
		@Override
		public T next() {

			// A null iterator means the end, whether the limit was reached, a batch was empty or a
			// load failed.
			if (currentIterator == null) {
				throw new NoSuchElementException();
			}
			T result = currentIterator.next();
			cursor++;
			// Stops at the limit even if the batch holds more: with limit 3 and batches of 10,
			// three elements come back. With limit 0 the cursor, at least 1 here, never matches,
			// so no cap applies.
			if (cursor == paginationDetail.getLimit()) {
				currentIterator = null;
			} else if (currentIterator.hasNext() == false) {
				// The next page is fetched as soon as this batch runs out, so hasNext can answer
				// from currentIterator alone.
				loadNextBatch();
			}
			return result;
		}

		@Override
		public boolean hasNext() {
			return currentIterator == null ? false : true;
		}

		/**
		 * Gets the next batch of elements.
		 */
		private void loadNextBatch() {
			try {
				// The page is advanced before every load, the first one included; how the offset
				// moves is up to PaginationDetail.
				paginationDetail.nextPage();
				Iterable<T> iterable = domainDataLoader.loadNextBatch(paginationDetail);
				currentIterator = iterable.iterator();
				// An empty batch ends iteration, and no later page is tried.
				if (!currentIterator.hasNext()) {
					currentIterator = null;
				}
			} catch (Exception e) {
				// Marking the iterator done before rethrowing makes hasNext return false after a
				// failed load instead of reusing the old batch.
				currentIterator = null;
				throw e;
			}
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException("Not allowed to remove from iterator");
		}
	}
}
