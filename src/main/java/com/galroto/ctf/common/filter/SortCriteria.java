package com.galroto.ctf.common.filter;

import com.galroto.ctf.common.field.Field;

import java.io.Serializable;

/**
 * Sorts by one field.
 *
 * @param <F> the fields of the domain objects
 */
public interface SortCriteria<F extends Field> extends Serializable {

    /**
     * @return the field sorted by
     */
    F getField();

    /**
     * @return true for ascending order
     */
    boolean isAscending();
}
