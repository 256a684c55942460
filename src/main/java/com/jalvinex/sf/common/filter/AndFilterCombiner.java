/*
 * An AND combiner: its only own behaviour is reporting AND as its type, while the array
 * constructor fills it through the inherited setWhereArray.
 */
package com.jalvinex.sf.common.filter;

/**
 * Combines its filters with AND.
 */
public class AndFilterCombiner extends FilterCombiner {

    private static final long serialVersionUID = 1L;

    /**
     * An empty combiner.
     */
    public AndFilterCombiner() {
    }

    /**
     * @param filterArray the filters to add, each as add would
     */
    public AndFilterCombiner(Filter[] filterArray) {
        setWhereArray(filterArray);
    }

    @Override
    public String getCombinerType() {
        return AND;
    }
}
