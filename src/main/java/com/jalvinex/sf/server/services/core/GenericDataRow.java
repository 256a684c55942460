/*
 * One row whose values sit in a plain ArrayList, position i holding the value of column i.
 */
package com.jalvinex.sf.server.services.core;

import java.util.ArrayList;

/**
 * A row of a GenericDataList: its values in column order.
 */
public class GenericDataRow extends ArrayList<Object> implements DataRow {

    private static final long serialVersionUID = 1L;
}
