/*
 * A serializable filter value holding a search text and the field it is matched against. It may
 * also hold the query alias of the searched objects' key and their object type, both of which may
 * be null. It only carries these values for whatever builds the query. equals and hashCode cover
 * all four fields, so two filters built from the same arguments are interchangeable as map keys or
 * set members.
 */
package com.jalvinex.sf.common.filter;

import com.jalvinex.sf.server.types.ObjectType;

import java.util.Objects;

/**
 * Matches a search text on a field of one kind of object, whose key the query knows by an alias.
 */
public class SearchFilter implements Filter {

    private static final long serialVersionUID = 1L;

    private SearchFilterable mTarget;

    private String mSearchText;

    private String mPkAlias;

    private ObjectType mObjectType;

    /**
     * @param target the field searched
     * @param searchText the text to match
     * @param pkAlias the query's alias of the searched objects' key, or null
     * @param objectType the kind of object searched, or null
     */
    public SearchFilter(SearchFilterable target, String searchText, String pkAlias, ObjectType objectType) {
        mTarget = target;
        mSearchText = searchText;
        mPkAlias = pkAlias;
        mObjectType = objectType;
    }

    /**
     * @return the field searched
     */
    public SearchFilterable getTarget() {
        return mTarget;
    }

    /**
     * @return the text to match
     */
    public String getSearchText() {
        return mSearchText;
    }

    /**
     * @return the query's alias of the searched objects' key, or null
     */
    public String getPkAlias() {
        return mPkAlias;
    }

    /**
     * @return the kind of object searched, or null
     */
    public ObjectType getObjectType() {
        return mObjectType;
    }

    /**
     * Equal when the target, the text, the alias and the object type match, null matching null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rather than a class check, so a subclass instance with the same four fields
        // compares equal to a plain SearchFilter.
        if (!(o instanceof SearchFilter)) {
            return false;
        }
        SearchFilter that = (SearchFilter) o;
        // Objects.equals tolerates null on either side, so a filter with a null alias equals only
        // another filter whose alias is also null.
        return Objects.equals(mTarget, that.mTarget) && Objects.equals(mSearchText, that.mSearchText)
                && Objects.equals(mPkAlias, that.mPkAlias) && Objects.equals(mObjectType, that.mObjectType);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal filters always hash alike;
        // Objects.hash accepts the null alias and object type.
        return Objects.hash(mTarget, mSearchText, mPkAlias, mObjectType);
    }
}
