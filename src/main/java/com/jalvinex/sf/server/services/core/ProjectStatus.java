/*
 * A project status limited to the three texts active, inactive and archived. The class supplies
 * these allowed values to its EnumeratedType base through optionsCollection. It starts with no
 * value until setValue or convertFromString gives it one.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.EnumeratedType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * The status of a project.
 */
public class ProjectStatus extends EnumeratedType {

    private static final long serialVersionUID = 1L;

    /** The project is in use. */
    public static final String ACTIVE = "active";

    /** The project is no longer in use. */
    public static final String INACTIVE = "inactive";

    /** The project is kept read-only. */
    public static final String ARCHIVED = "archived";

    /**
     * One list shared by every instance and returned directly by optionsCollection, not copied, in
     * the order active, inactive, archived.
     */
    private static final Collection<String> smOptions = new ArrayList<String>(Arrays.asList(ACTIVE, INACTIVE, ARCHIVED));

    /**
     * A status with no value yet; setValue or convertFromString gives it one.
     */
    public ProjectStatus() {
    }

    @Override
    protected Collection<String> optionsCollection() {
        return smOptions;
    }
}
