/*
 * Checks SortAndFilterImpl against an in-memory loader over the numbers 0 to 119 that records the
 * offset and size of every batch request. The tests pin down how iteration pages through the
 * loader: default batches of 50, a configurable size, skip and limit shaping the requests, and an
 * empty batch ending the walk. They also check that a loader failure propagates, that filter,
 * sort, skip and limit return new queries and leave the receiver unchanged, and which arguments
 * are refused. The loader itself applies whatever filters and sort criteria the query passes in
 * its PaginationDetail.
 */
package com.galroto.ctf.common.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.pagination.PaginatedDomainDataLoader;
import com.galroto.ctf.common.pagination.PaginationDetail;
import com.galroto.ctf.common.pagination.SortAndFilter;
import com.jalvinex.sf.common.configuration.ConfigurationTestSupport;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.Test;

public class SortAndFilterImplTest {

    /** A caller's field of the numbers 0 to 119. */
    enum NumberField implements Field {
        VALUE, LAST_DIGIT;

        int of(int number) {
            // LAST_DIGIT of 115 is 5, while VALUE is the number itself.
            return this == VALUE ? number : number % 10;
        }
    }

    /** The caller's loader: filters, sorts and cuts the numbers 0 to 119 as the detail says. */
    static class NumberLoader implements PaginatedDomainDataLoader<Integer> {
        /**
         * Every request is recorded so the tests can assert the exact batching pattern.
         */
        final List<Integer> mBatchOffsets = new ArrayList<Integer>();
        final List<Integer> mBatchSizes = new ArrayList<Integer>();

        private Stream<Integer> select(PaginationDetail<Field, Integer> detail) {
            Stream<Integer> numbers = IntStream.range(0, 120).boxed();
            // Each filter narrows the stream further, so this loader treats all filters as ANDed
            // whatever combiner they carry; any operator other than GREATER_EQUAL counts as
            // equality.
            for (Filter<Field> filter : detail.getFilters()) {
                NumberField field = (NumberField) filter.getField();
                int value = (Integer) filter.getValue();
                numbers = numbers.filter(n -> filter.getFilterOperator() == FilterOperator.GREATER_EQUAL
                        ? field.of(n) >= value : field.of(n) == value);
            }
            // Starts from a comparator that ranks everything equal, so with no criteria the stable
            // sort keeps 0 to 119 in order, and each criterion breaks ties left by the earlier
            // ones.
            Comparator<Integer> order = (a, b) -> 0;
            for (SortCriteria<Field> criteria : detail.getSortCriteriaList()) {
                NumberField field = (NumberField) criteria.getField();
                Comparator<Integer> next = Comparator.comparingInt(field::of);
                order = order.thenComparing(criteria.isAscending() ? next : next.reversed());
            }
            return numbers.sorted(order);
        }

        public int count(PaginationDetail<Field, Integer> detail) {
            return (int) select(detail).count();
        }

        public Iterable<Integer> loadNextBatch(PaginationDetail<Field, Integer> detail) {
            mBatchOffsets.add(detail.getBatchOffset());
            mBatchSizes.add(detail.getBatchSize());
            // Pages over the same selection count uses, so offsets past the matches give an empty
            // list.
            return select(detail).skip(detail.getBatchOffset()).limit(detail.getBatchSize()).collect(Collectors.toList());
        }
    }

    /**
     * Each call runs a fresh iteration, which lets a test iterate one query twice and see the
     * loads repeat.
     */
    private static List<Integer> all(Iterable<Integer> query) {
        List<Integer> numbers = new ArrayList<Integer>();
        query.forEach(numbers::add);
        return numbers;
    }

    @Test
    public void iteratingLoadsBatchAfterBatch() {
        NumberLoader loader = new NumberLoader();
        List<Integer> numbers = all(new SortAndFilterImpl<NumberField, Integer>(loader));
        assertEquals(IntStream.range(0, 120).boxed().collect(Collectors.toList()), numbers);
        // Default batches of 50: the batches at 0 and 50 are full and the one at 100 is short with
        // 20. Only the empty batch at 150 ends the walk.
        assertEquals(List.of(0, 50, 100, 150), loader.mBatchOffsets);
    }

    @Test
    public void skipAndLimitCutTheBatches() {
        NumberLoader loader = new NumberLoader();
        SortAndFilter<Field, Integer> query = new SortAndFilterImpl<NumberField, Integer>(loader).skip(10).limit(60);
        List<Integer> numbers = IntStream.range(10, 70).boxed().collect(Collectors.toList());
        assertEquals(numbers, all(query));
        // Skip 10 starts at offset 10 and the first batch gives 50, leaving 10 under the limit at
        // offset 60. Once the limit is reached, no further request follows.
        assertEquals(List.of(10, 60), loader.mBatchOffsets);
        assertEquals(numbers, all(query));
        // A second iteration repeats the same two loads; nothing is cached between iterations.
        assertEquals(List.of(10, 60, 10, 60), loader.mBatchOffsets);
        assertEquals(10, query.getOffset());
        assertEquals(60, query.getLimit());
    }

    @Test
    public void aLimitPastTheMatchesAsksForNoNegativeBatch() {
        NumberLoader loader = new NumberLoader();
        SortAndFilter<Field, Integer> query = new SortAndFilterImpl<NumberField, Integer>(loader)
                .filter(NumberField.VALUE, FilterOperator.GREATER_EQUAL, 61).limit(60);
        assertEquals(IntStream.range(61, 120).boxed().collect(Collectors.toList()), all(query));
        // 59 numbers match. The requests ask for 50, then the 10 left under the limit; that batch
        // comes back short with 9. A last request of size 0 follows, not a negative one.
        assertEquals(List.of(50, 10, 0), loader.mBatchSizes);
    }

    @Test
    public void theBatchSizeSettingSetsTheBatches() throws Exception {
        // Batch size 40 gives offsets 0, 40, 80 and then an empty batch at 120.
        ConfigurationTestSupport.setOptions("ctf.pagination.batchSize", "40");
        try {
            NumberLoader loader = new NumberLoader();
            assertEquals(120, all(new SortAndFilterImpl<NumberField, Integer>(loader)).size());
            assertEquals(List.of(0, 40, 80, 120), loader.mBatchOffsets);
        }
        finally {
            // Restored in finally so the other tests keep the default size even when an assertion
            // fails.
            ConfigurationTestSupport.restore();
        }
    }

    @Test
    public void aFailedLoadIsNotTakenForTheEnd() {
        NumberLoader failing = new NumberLoader() {
            public Iterable<Integer> loadNextBatch(PaginationDetail<Field, Integer> detail) {
                if (detail.getBatchOffset() > 0) {
                    // Only the second batch fails, so iteration must pass the exception on rather
                    // than treat the failure as the end of the data.
                    throw new IllegalStateException("database down");
                }
                return super.loadNextBatch(detail);
            }
        };
        try {
            all(new SortAndFilterImpl<NumberField, Integer>(failing));
            fail();
        }
        catch (IllegalStateException expected) {
        }
    }

    @Test
    public void eachCallGivesANewQuery() {
        SortAndFilterImpl<NumberField, Integer> base = new SortAndFilterImpl<NumberField, Integer>(new NumberLoader());
        SortAndFilter<Field, Integer> query = base.filter(NumberField.VALUE, FilterOperator.GREATER_EQUAL, 100)
                .filter(NumberField.LAST_DIGIT, FilterOperator.EQUAL, 5, FilterCombiner.AND)
                .sort(NumberField.VALUE, false);
        // Numbers of 100 or more ending in 5 are 105 and 115, listed descending.
        assertEquals(List.of(115, 105), all(query));
        assertEquals(2, query.count());
        // The base query still counts all 120, showing the filters went only to the new query.
        assertEquals(120, base.count());
        assertTrue(base.getFilters().isEmpty() && base.getSortCriteriaList().isEmpty());
        // The first listed filter, added without a combiner, is expected to report AND.
        assertEquals(FilterCombiner.AND, query.getFilters().get(0).getFilterCombiner());

        SortAndFilter<Field, Integer> tens = base.filter(NumberField.LAST_DIGIT, FilterOperator.EQUAL, 0, FilterCombiner.OR,
                new ArrayList<Filter<Field>>()).sort(NumberField.VALUE, false).limit(3);
        assertEquals(List.of(110, 100, 90), all(tens));
        // A limit of 0 on the base means no limit was set there; limit(3) went only to tens.
        assertEquals(0, base.getLimit());
        SortAndFilter<Field, Integer> skipped = tens.skip(2);
        assertEquals(2, skipped.getOffset());
        assertEquals(0, tens.getOffset());
        // skip(2) keeps the limit of 3 from tens, so the list of tens descending yields 90, 80,
        // 70.
        assertEquals(List.of(90, 80, 70), all(skipped));
    }

    @Test
    public void badArgumentsAreRefusedAndANegativeLimitIgnored() {
        SortAndFilterImpl<NumberField, Integer> base = new SortAndFilterImpl<NumberField, Integer>(new NumberLoader());
        // A negative limit is ignored: the same instance comes back, with no new query and no
        // exception.
        assertSame(base, base.limit(-1));
        for (Runnable call : List.<Runnable>of(() -> base.sort(null, true), () -> base.skip(-1),
                () -> base.filter(null, FilterOperator.EQUAL, 1), () -> base.filter(NumberField.VALUE, FilterOperator.EQUAL, null),
                () -> base.filter(NumberField.VALUE, FilterOperator.EQUAL, null, FilterCombiner.OR),
                () -> base.filter(null, FilterOperator.EQUAL, 1, FilterCombiner.OR, null))) {
            // fail() throws AssertionError, which the catch below does not take, so a call that
            // throws nothing makes the test fail.
            try {
                call.run();
                fail();
            }
            catch (IllegalArgumentException expected) {
            }
        }
    }
}
