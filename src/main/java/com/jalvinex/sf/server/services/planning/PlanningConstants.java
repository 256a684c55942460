package com.jalvinex.sf.server.services.planning;

/**
 * Provides planning folder constants.
 */
public class PlanningConstants {

    /** Capacity type. */
    public enum CapacityType {EFFORTS_CAPACITY, POINTS_CAPACITY}

    /** Is burndown by effort or points. */
    public enum BurndownViewMode {
        /**
         * Each constant holds a lower-case string, and toString returns it: EFFORT prints as
         * "effort" and POINTS as "points". valueOf and name() still use the upper-case constant
         * names, so passing toString output to valueOf throws IllegalArgumentException. Code that
         * reads these modes back from text has to compare against toString values instead.
         */
        EFFORT("effort"), POINTS("points");

        /** Burndown view mode. */
        private String mBurndownViewMode;

        /**
         * Constructs an instance.
         *
         * @param viewMode for burndown
         */
        private BurndownViewMode(String viewMode){
            // The string stored here is exactly what toString returns and what string
            // concatenation or logging shows. Changing it changes every place the mode is written
            // out as text, while the constant names stay the same.
            this.mBurndownViewMode = viewMode;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
           // Overriding toString does not change ordinal(), name() or equality. Switch statements
           // and EnumMap keys still work on the constants, so only text output depends on this
           // value.
           return this.mBurndownViewMode;
        }
    }

    /**
     * Planning folder application folder title.
     */
    public static final String APPLICATION_FOLDER_TITLE = "Plannings";

    /**
     * Planning folder application folder description.
     */
    public static final String APPLICATION_FOLDER_DESCRIPTION = "Planning Folder application folder.";

    /**
     * Planning folder application name.
     */
    public static final String APP_NAME = "planning";

    /**
     * Mass update comment.
     */
    public static final String MASS_UPDATE_COMMENT = "Planning folder mass update";

    /**
     * The built-in status field.
     */
    public static final String PLANNING_FOLDER_STATUS_FIELD = "Status";

    /** Status value: Visible. */
    public static final String PLANNING_FOLDER_STATUS_VISIBLE = "Visible";

    /** Status value: Freeze. */
    public static final String PLANNING_FOLDER_STATUS_FREEZE = "Freeze";

    /** Status value: Hidden. */
    public static final String PLANNING_FOLDER_STATUS_HIDDEN = "Hidden";

    /** Status value: Not Started. */
    public static final String PLANNING_FOLDER_STATUS_NOT_STARTED = "Not Started";

    /** Status value: Closed. */
    public static final String PLANNING_FOLDER_STATUS_CLOSED = "Closed";

    /**
     * The array of default status names.
     */
    public static final String[] PLANNING_FOLDER_DEFAULT_STATUSES = {PLANNING_FOLDER_STATUS_NOT_STARTED,
        "In progress", PLANNING_FOLDER_STATUS_CLOSED};

    /**
     * The array of default status classes, which correspond to the default status names, at the same index.
     */
    public static final String[] PLANNING_FOLDER_DEFAULT_STATUS_CLASSES = {PLANNING_FOLDER_STATUS_VISIBLE,
                                                                            PLANNING_FOLDER_STATUS_VISIBLE,
                                                                            PLANNING_FOLDER_STATUS_HIDDEN};

    /**
     * The array of all possible status classes.
     */
    public static final String[] PLANNING_FOLDER_ALL_STATUS_CLASSES = {PLANNING_FOLDER_STATUS_VISIBLE,
                                                                        PLANNING_FOLDER_STATUS_FREEZE,
                                                                        PLANNING_FOLDER_STATUS_HIDDEN};

    /**
     * The array of status classes, that are considered active.
     */
    public static final String[] PLANNING_FOLDER_ACTIVE_STATUS_CLASSES = {PLANNING_FOLDER_STATUS_VISIBLE};

    /**
     * The array of default status classes for the UI.
     */
    public static final String[] PLANNING_FOLDER_DEFAULT_STATUS_CLASSES_UI = {PLANNING_FOLDER_STATUS_VISIBLE,
                                                                            PLANNING_FOLDER_STATUS_VISIBLE,
                                                                            PLANNING_FOLDER_STATUS_FREEZE,
                                                                            PLANNING_FOLDER_STATUS_HIDDEN};

    /**
     * The parameter holding the sort mode.
     */
    public static final String SORT_MODE = "sortMode";

    /**
     * The parameter holding the rank mode.
     */
    public static final String RANK_MODE = "rankMode";

    /**
     * The parameter holding the sortOrRank mode in the session.
     */
    public static final String SORT_OR_RANK_MODE_IN_SESSION = "sortOrRankMode";

    /**
     * The rank option.
     */
    public static final String RANK = "rank";

    /** Maximum value for effort capacity is 999999. */
    public static final int EFFORTS_CAPACITY_MAX = 999999;

    /** Maximum value for points capacity is 9999. */
    public static final int POINTS_CAPACITY_MAX = 9999;

    /** Indicates that user has not entered any value for capacity field. */
    public static final int CAPACITY_NULL = -1;

    /** Capacity field. */
    public static final String CAPACITY_FIELD = "capacity";

    /** Capacity points field. */
    public static final String POINTS_CAPACITY_FIELD = "pointsCapacity";

    /**The group name for planning folder jobs.*/
    public static final String PLANNING_FOLDER_JOB_GROUP = "planningFolderJobGroup";

    /**Planning folder can not be freezed when it has child planning folder which is not freezed/hidden.*/
    public static final String PLANNING_FOLDER_FREEZE_STATUS_INVALID ="With active child planning folders, the parent folder cannot be set to FREEZE.";

}
