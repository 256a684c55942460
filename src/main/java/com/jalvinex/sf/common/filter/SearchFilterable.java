package com.jalvinex.sf.common.filter;

/**
 * A field that a SearchFilter can target.
 */
public interface SearchFilterable {

    /**
     * @return the name of the field searched
     */
    String getFieldName();
}
