/*
 * An OR combiner: its only own behaviour is reporting OR as its type, while the array constructor
 * fills it through the inherited setWhereArray.
 */
package com.jalvinex.sf.common.filter;

/**
 * Combines its filters with OR.
 */
public class OrFilterCombiner extends FilterCombiner {

    private static final long serialVersionUID = 1L;

    /**
     * An empty combiner.
     */
    public OrFilterCombiner() {
    }

    /**
     * @param filterArray the filters to add, each as add would
     */
    public OrFilterCombiner(Filter[] filterArray) {
        setWhereArray(filterArray);
    }

    @Override
    public String getCombinerType() {
        return OR;
    }
}
