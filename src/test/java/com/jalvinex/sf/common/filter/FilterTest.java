/*
 * Checks the filter model used to build queries: date and numeric filters made by factory methods,
 * AND and OR combiners that take filters one at a time, and the RBAC settings a combiner carries.
 * The combiners refuse nulls, empty combiners and duplicates. They also require every search
 * filter inside them, including those in nested combiners, to agree on one primary-key alias and
 * one object type. A local enum supplies fields of every filterable kind.
 */
package com.jalvinex.sf.common.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ctf.base.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectPath;

import java.util.Date;

import org.junit.Test;

public class FilterTest {

    /** A caller's field. */
    enum Field implements DateFilterable, NumericFilterable, SearchFilterable {
        PRIORITY, CREATED, TITLE, FOLDER_PATH, PROJECT_PATH;

        /**
         * Field names are the lowercase constant names, so FOLDER_PATH gives "folder_path", which
         * the RBAC getters later read back.
         */
        public String getFieldName() {
            return name().toLowerCase();
        }
    }

    private static final ObjectType ARTIFACT = new ObjectType("artifact");

    /**
     * Every search filter here uses TITLE. Alias and object type may each be null, and a null one
     * fits alongside any set value.
     */
    private static SearchFilter search(String text, String alias, ObjectType type) {
        return new SearchFilter(Field.TITLE, text, alias, type);
    }

    @Test
    public void factoriesSetTheMethodAndBounds() {
        Date low = new Date(1000);
        Date high = new Date(2000);
        DateFilter between = DateFilter.newBetweenFilter(Field.CREATED, low, high);
        assertEquals(DateFilter.BETWEEN, between.getMethod());
        assertSame(low, between.getLowerBound());
        assertSame(high, between.getUpperBound());
        // A before filter keeps only an upper bound, and an on filter stores its date in the lower
        // bound.
        assertNull(DateFilter.newBeforeFilter(Field.CREATED, high).getLowerBound());
        assertEquals(low, DateFilter.newOnFilter(Field.CREATED, low).getLowerBound());
        // Date filters compare by value, so a different Date object for the same instant is equal.
        // The method is part of equality, so after and on filters on the same date differ.
        assertEquals(DateFilter.newAfterFilter(Field.CREATED, low), DateFilter.newAfterFilter(Field.CREATED, new Date(1000)));
        assertEquals(between.hashCode(), DateFilter.newBetweenFilter(Field.CREATED, low, high).hashCode());
        assertNotEquals(DateFilter.newAfterFilter(Field.CREATED, low), DateFilter.newOnFilter(Field.CREATED, low));

        assertEquals(NumericFilter.LESS, NumericFilter.newLessFilter(Field.PRIORITY, 3).getMethod());
        // Single-value numeric filters put the value in the bound their method reads: the upper
        // bound for less-equal and the lower bound for not-equal.
        assertEquals(3, NumericFilter.newLessEqualFilter(Field.PRIORITY, 3).getUpperBound());
        assertEquals(3, NumericFilter.newNotEqualFilter(Field.PRIORITY, 3).getLowerBound());
        assertEquals(NumericFilter.newEqualFilter(Field.PRIORITY, 3), NumericFilter.newEqualFilter(Field.PRIORITY, 3));
        assertEquals(NumericFilter.newEqualFilter(Field.PRIORITY, 3).hashCode(), NumericFilter.newEqualFilter(Field.PRIORITY, 3).hashCode());
        // Bounds compare with equals, so Integer 3 and Long 3 differ.
        assertNotEquals(NumericFilter.newEqualFilter(Field.PRIORITY, 3), NumericFilter.newEqualFilter(Field.PRIORITY, 3L));
        assertNotEquals(NumericFilter.newGreaterFilter(Field.PRIORITY, 3), NumericFilter.newGreaterEqualFilter(Field.PRIORITY, 3));
        Number[] in = { 1, 2 };
        // The in array is kept, not copied, yet equality compares its contents.
        assertSame(in, NumericFilter.newInFilter(Field.PRIORITY, in).getInArray());
        assertEquals(NumericFilter.newInFilter(Field.PRIORITY, in), NumericFilter.newInFilter(Field.PRIORITY, new Number[] { 1, 2 }));
        assertNotEquals(NumericFilter.newInFilter(Field.PRIORITY, in), NumericFilter.newInFilter(Field.PRIORITY, new Number[] { 3 }));
        assertEquals(NumericFilter.BETWEEN, NumericFilter.newBetweenFilter(Field.PRIORITY, 1, 2).getMethod());
    }

    @Test
    public void combinersRefuseNothingEmptinessAndRepeats() {
        FilterCombiner and = new AndFilterCombiner();
        // add returns false and changes nothing for null, for an empty combiner, and for a filter
        // equal to one already present.
        assertFalse(and.add(null));
        assertFalse(and.add(new OrFilterCombiner()));
        assertTrue(and.add(NumericFilter.newEqualFilter(Field.PRIORITY, 1)));
        assertFalse(and.add(NumericFilter.newEqualFilter(Field.PRIORITY, 1)));
        assertTrue(and.add(search("bug", "a", null)));
        // The first non-null alias becomes the combiner's alias, and the first non-null object
        // type becomes its type in the same way. Later filters with null for either still fit.
        assertEquals("a", and.getPkAlias());
        assertTrue(and.add(search("fix", null, ARTIFACT)));
        assertEquals(ARTIFACT, and.getObjectType());
        assertEquals(3, and.size());
        // remove finds filters by equality, so a newly built equal filter removes the stored one.
        // A second removal returns false.
        assertTrue(and.remove(search("bug", "a", null)));
        assertFalse(and.remove(search("bug", "a", null)));
        assertEquals(2, and.size());
    }

    @Test
    public void anotherAliasOrObjectTypeIsRefused() {
        // Once alias "a" and the artifact type are set, a different alias or type is refused with
        // SfSystemException, even inside a nested OR combiner. Refusals leave the size at one. A
        // nested combiner whose filters agree or leave both values null is accepted.
        FilterCombiner and = new AndFilterCombiner(new Filter[] { search("bug", "a", ARTIFACT) });
        for (Filter other : new Filter[] { search("x", "b", null), search("x", null, new ObjectType("document")),
                new OrFilterCombiner(new Filter[] { search("x", "b", null) }),
                new OrFilterCombiner(new Filter[] { search("x", null, new ObjectType("document")) }) }) {
            try {
                and.add(other);
                fail(other.toString());
            }
            catch (SfSystemException expected) {
            }
        }
        assertEquals(1, and.size());
        assertTrue(and.add(new OrFilterCombiner(new Filter[] { search("x", "a", ARTIFACT), search("y", null, null) })));
    }

    @Test
    public void combinersAreEqualByFiltersAndType() {
        Filter[] filters = { NumericFilter.newEqualFilter(Field.PRIORITY, 1), NumericFilter.newEqualFilter(Field.PRIORITY, 1),
                null, search("bug", null, null) };
        // The constructor applies the same rules as add, so the four entries reduce to two: the
        // repeat and the null are dropped.
        FilterCombiner and = new AndFilterCombiner(filters);
        assertEquals(2, and.size());
        assertEquals(FilterCombiner.AND, and.getCombinerType());
        // Combiners holding the same filters are equal only if their types also match, so AND and
        // OR over one array differ.
        assertEquals(and, new AndFilterCombiner(filters));
        assertEquals(and.hashCode(), new AndFilterCombiner(filters).hashCode());
        assertNotEquals(and, new OrFilterCombiner(filters));
        assertEquals(FilterCombiner.OR, new OrFilterCombiner(filters).getCombinerType());
    }

    @Test
    public void eachRbacFormGivesWhatItsGettersRead() {
        Operation view = new Operation(ARTIFACT, "tracker", "view", "View artifacts");
        FolderPath folder = new FolderPath("proj/tracker/bugs");
        ProjectPath project = folder.getProjectPath();
        FilterCombiner combiner = new AndFilterCombiner();
        // A new combiner carries no RBAC settings.
        assertFalse(combiner.hasRBACParameters());

        // After the folder form, the project paths hold only the given project, and the field
        // names come from the two fields. The false and true flags read back as not root and as a
        // folder hierarchy type.
        combiner.setRBACParameters(folder, project, view, Field.FOLDER_PATH, Field.PROJECT_PATH, false, true);
        assertEquals(folder, combiner.getFolderPath());
        assertArrayEquals(new ProjectPath[] { new ProjectPath("proj") }, combiner.getProjectPaths());
        assertSame(view, combiner.getOperation());
        assertEquals("folder_path", combiner.getFolderFieldForRBAC());
        assertEquals("project_path", combiner.getProjectFieldForRBAC());
        assertFalse(combiner.getIsRootFolder());
        assertTrue(combiner.isHierarchyTypeFolder());
        assertTrue(combiner.isRbacAppliedInSearch());

        ProjectPath[] projects = { project, new ProjectPath("other") };
        // The project-array form has no folder, so the folder path and folder field read null, and
        // it keeps the array it was given. Here the root-folder getter reads true.
        combiner.setRBACParameters(projects, view, null, Field.PROJECT_PATH, false);
        assertNull(combiner.getFolderPath());
        assertNull(combiner.getFolderFieldForRBAC());
        assertTrue(combiner.getIsRootFolder());
        assertSame(projects, combiner.getProjectPaths());

        // The one-argument form marks RBAC as not applied in search and clears the operation and
        // the root flag. setOperation can then set the operation again.
        combiner.setRBACParameters(projects);
        assertFalse(combiner.isRbacAppliedInSearch());
        assertNull(combiner.getOperation());
        assertFalse(combiner.getIsRootFolder());
        combiner.setOperation(view);
        assertSame(view, combiner.getOperation());
    }
}
