/*
 * The six comparisons a filter can apply between a field and its value.
 */
package com.galroto.ctf.common.filter;

/**
 * How a filter compares a field with its value.
 */
public enum FilterOperator {
    EQUAL,
    NOT_EQUAL,
    LESS_EQUAL,
    GREATER_EQUAL,
    LESS,
    GREATER
}
