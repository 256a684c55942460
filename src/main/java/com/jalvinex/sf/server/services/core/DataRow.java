package com.jalvinex.sf.server.services.core;

/**
 * Marker of a row of a DataList.
 */
public interface DataRow {
}
