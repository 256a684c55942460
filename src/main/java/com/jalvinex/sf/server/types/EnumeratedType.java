/*
 * Base for string-valued enumerations whose legal members live in a collection that each subclass
 * supplies through optionsCollection(). The String constructor registers its value as a legal
 * member, and setValue accepts only values already in that collection. convertFromString builds a
 * fresh instance by reflection and routes the string through setValue, so parsing gets the same
 * membership check.
 */
package com.jalvinex.sf.server.types;

import com.galroto.ctf.base.SfSystemException;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class EnumeratedType implements Serializable, TypeHandler {

    /**
     * @see Serializable
     */
    private static final long serialVersionUID = 9173105867432922294L;

    // String value identifying this object
    private String mValue = null;

    private List<String> mList;

    /**
     * Must return the live, modifiable collection of legal values, since the String constructor
     * adds to it and setValue and legalValuesIterator read from it.
     */
    protected abstract Collection<String> optionsCollection();

    //
    // Constructors
    //

    public EnumeratedType() {
    }

    protected EnumeratedType(String value) {
        // Registering the value here is what lets it pass the contains check in setValue.
        optionsCollection().add(value);
        mValue = value;
    }

    protected EnumeratedType(List<String> value){
        mList = value;
    }

    //
    // Instance methods
    //

    public void setValue(String value) {

        if (!isMutable()) {
            throw new IllegalArgumentException(
                    "Enumeration: enumeration not mutable " + getClass()
            );
        }

        if (optionsCollection().contains(value)) {
            mValue = value;
        }
        else {
            throw new IllegalArgumentException(
                    "Enumeration: value " + value
                    + " is not a valid member of " + getClass()
            );
        }
    }

    protected boolean isMutable() {
        return true;
    }

    public String getValue() {
        return mValue;
    }

    public String toString() {
        return getValue();
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }

        if (!this.getClass().equals(obj.getClass())) {
            return false;
        }
        return mValue.equals(((EnumeratedType) obj).getValue());
    }

    public int hashCode() {
        return mValue.hashCode();
    }

    public Iterator<String> legalValuesIterator() {
        // Wrapping keeps callers from removing legal values through Iterator.remove.
        Collection<String> unmodifiable = Collections.unmodifiableCollection(optionsCollection());
        return unmodifiable.iterator();
    }

    public EnumeratedType convertFromString(String string) {
        try {
            Class<? extends EnumeratedType> clazz = getClass();
            // The concrete subclass needs an accessible no-argument constructor; a reflection
            // failure is rethrown as SfSystemException, while an illegal string surfaces as
            // IllegalArgumentException from setValue.
            EnumeratedType rval = clazz.newInstance();
            rval.setValue(string);
            return rval;
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
    }

    public String convertToString(Object object) {
        return ((EnumeratedType) object).getValue();
    }
}
