package com.galroto.ctf.common.filter;

import com.galroto.ctf.common.field.Field;

import java.io.Serializable;
import java.util.List;

/**
 * Keeps the domain objects whose field compares to a value as the operator says.
 *
 * @param <F> the fields of the domain objects
 */
public interface Filter<F extends Field> extends Serializable {

    /**
     * @return the field compared
     */
    F getField();

    /**
     * @return how the field is compared
     */
    FilterOperator getFilterOperator();

    /**
     * @return the value compared with
     */
    Object getValue();

    /**
     * @return how this filter joins the others
     */
    FilterCombiner getFilterCombiner();

    /**
     * @return the child filters, or null
     */
    List<Filter<F>> getChildren();
}
