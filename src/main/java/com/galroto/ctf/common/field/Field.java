package com.galroto.ctf.common.field;

/**
 * Marker of a domain field that can be sorted or filtered on; callers' own enums implement it.
 */
public interface Field {
}
