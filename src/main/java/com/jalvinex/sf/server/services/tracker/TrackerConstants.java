package com.jalvinex.sf.server.services.tracker;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Contains Tracker constants.
 */
public class TrackerConstants {
    /**
     * The built-in status field.
     */
    public static final String STATUS_FIELD_NAME = "status";
    
    /**
     * Group comes first in DEFAULT_ORDERED_FIELD_MAP, at position 0, ahead of status at 1.
     */
    public static final String GROUP_FIELD_NAME = "group";

    /**
     * Category is at position 2 in DEFAULT_ORDERED_FIELD_MAP.
     */
    public static final String CATEGORY_FIELD_NAME = "category";

    /**
     * Customer is at position 3 in DEFAULT_ORDERED_FIELD_MAP.
     */
    public static final String CUSTOMER_FIELD_NAME = "customer";
    
    /**
     * The name of the tracker root folder.
     */
    public static final String TRACKER_ROOT_FOLDER_NAME = "trackers";

    /**
     * The built-in estimated effort field.
     */
    public static final String ESTIMATED_EFFORT_FIELD_NAME = "estimatedEffort";

    /**
     * The built-in actual effort field.
     */
    public static final String ACTUAL_EFFORT_FIELD_NAME = "actualEffort";
    
    /** 
     * The built-in remaining effort field.
     */
    public static final String REMAINING_EFFORT_FIELD_NAME = "remainingEffort";
    
    /**
     * Effort spent field.
     */
    public static final String EFFORT_SPENT_FIELD_NAME = "effortSpent";
    
    /**
     * The built-in description field.
     */
    public static final String DESCRIPTION_FIELD_NAME = "description";
    
    /**
     * The build-in points field.
     */
    public static final String STORY_POINTS_FIELD_NAME = "points";
    
    
    /**
     * The build-in autosumming field.
     */
    public static final String AUTOSUMMING_FIELD_NAME = "autosumming";
    
    /** The built in field points field. */
    public static final String POINTS_FIELD_NAME = "points";
    
    /** Auto summing points field name. */
    public static final String AUTO_SUMMING_POINTS_FIELD_NAME = "autoSummingPoints";
    
    /**
     * The built-in reported in release field.
     */
    public static final String REPORTED_IN_RELEASE_FIELD_NAME = "reportedInRelease";

    /**
     * The built-in resolved in release field.
     */
    public static final String RESOLVED_IN_RELEASE_FIELD_NAME = "resolvedInRelease";
    
    /**
     * These two are display titles with spaces and capitals. They are not the camel-case field
     * names used as keys in DEFAULT_ORDERED_FIELD_MAP.
     */
    public static final String REPORTED_IN_RELEASE_FIELD_TITLE = "Reported in Release";
    public static final String FIXED_IN_RELEASE_FIELD_TITLE = "Fixed in Release";
    
    /**
     * The built-in planning folder field.
     */
    public static final String PLANNING_FOLDER_FIELD_NAME = "planningFolder";

    /**
     * The built-in team field.
     */
    public static final String TEAM_FIELD_NAME = "team";

    /**
     * The built-in assigned to field.
     */
    public static final String ASSIGNED_TO_FIELD_NAME = "assignedTo";
    
    /**
     * The built-in priority field.
     */
    public static final String PRIORITY_FIELD_NAME = "priority";

    /** The built-in tag field. */
    public static final String TAG_FIELD_NAME = "tags";

    /**
     * The customizable column separator field.
     */
    public static final String COLUMN_SEPARATOR_FIELD_NAME = "columnSeparator";
    
    /**
     * The customizable section separator field.
     */
    public static final String SECTION_SEPARATOR_FIELD_NAME = "sectionSeparator";

    /**
     * The builtin comment field.
     */
    public static final String COMMENT_FIELD_NAME = "comment";
    
    /**
     * Attachment is last in DEFAULT_ORDERED_FIELD_MAP, at position 17.
     */
    public static final String ATTACHMENT_FIELD_NAME = "attachment";
    
    /**
     * customizable rowseparator field.
     */
    public static final String ROW_SEPARATOR_FIELD_NAME = "rowSeparator";
    
    /** 
     * Tracker application name.
     */
    public static final String APP_NAME = "tracker";
    
    /**
     * Tracker application folder title.
     */
    public static final String APPLICATION_FOLDER_TITLE = "Trackers";
    
    /**
     * Tracker application folder description.
     */
    public static final String APPLICATION_FOLDER_DESCRIPTION = "Tracker application folder.";

    /**
     * Tracker release management folder title.
     */
    public static final String RELEASE_MANAGEMENT_FOLDER_TITLE = "Release Management";
    
    /**
     * Tracker release management folder description.
     */
    public static final String RELEASE_MANAGEMENT_FOLDER_DESCRIPTION = "Release Management folder.";
    
    /**
     * Represents the number of members in field values
     * which can be selected
     */
    public static final int FIELD_VALUE_NUM_MEMBERS = 30;
    
    /**
     * Represents the number of members in text fields
     * which can be selected
     */
    public static final int TEXT_NUM_MEMBERS = 30;
    
    /**
     * Represents the number of members in the date field
     * which can be selected
     */
    public static final int DATE_NUM_MEMBERS = 30;
    
    /** Represents option to auto assign to existing No Release*/
    public static final String AUTOASSIGN_NULL_RELEASE = "nullRelease";
    /**
     * Field Highest priority constant.
     */
    public static final int PRIORITY_HIGHEST = 1;

    /**
     * Field High priority constant.
     */
    public static final int PRIORITY_HIGH = 2;

    /**
     * Field Medium priority constant.
     */
    public static final int PRIORITY_MEDIUM = 3;

    /**
     * Field Low priority constant.
     */
    public static final int PRIORITY_LOW = 4;

    /**
     * Field Lowest priority constant.
     */
    public static final int PRIORITY_LOWEST = 5;

    /**
     * Field None priority constant.
     */
    public static final int PRIORITY_NONE = 0;

    /**
     * This is a plain display string with no code meaning of its own.
     */
    public static final String SUCCESS_MESSAGE = "Success";
    
    /**
     * Array of all priority constants.
     */
    public static final int[] PRIORITY_ARRAY = { PRIORITY_NONE, PRIORITY_HIGHEST, PRIORITY_HIGH,
            PRIORITY_MEDIUM, PRIORITY_LOW, PRIORITY_LOWEST };

    /*
     * Array of default priority constants for user defined priority fields.
     */
    public static final int[] PRIORITY_DEFAULT_ARRAY = { PRIORITY_HIGHEST, PRIORITY_HIGH,
            PRIORITY_MEDIUM, PRIORITY_LOW, PRIORITY_LOWEST };
    
    /**
     * Meta Status open constant.
     */
    public static final String METASTATUS_OPEN = "Open";

    /**
     * Meta Status closed constant.
     */
    public static final String METASTATUS_CLOSED = "Close";

    /**
     * Status open constant.
     */
    public static final String STATUS_OPEN = "Open";

    /**
     * Status closed constant.
     */
    public static final String STATUS_CLOSED = "Closed";

    /**
     * Status Pending constant.
     */
    public static final String STATUS_PENDING = "Pending";

    /**
     * Array of default statuses.
     */
    public static final String[] STATUS_DEFAULT_ARRAY = { STATUS_OPEN, STATUS_CLOSED,
            STATUS_PENDING };

    /**
     * field value multiselect.
     */
    public static final String MULTISELECT_FIELD_VALUE_TYPE = "field_value";

    /**
     * user multiselects.
     */
    public static final String MULTISELECT_USER_TYPE = "sfuser";

    /**
     * Field Type: User Defined.
     */
    public static final String FIELD_TYPE_USERDEFINED = "userdefined";

    /**
     * Field Type: Customizable.
     */
    public static final String FIELD_TYPE_CUSTOMIZABLE = "customizable";

    /**
     * Field Type: System Defined.
     */
    public static final String FIELD_TYPE_SYSTEMDEFINED = "systemdefined";

    /**
     * Field Type: Separator.
     */
    public static final String FIELD_TYPE_SEPARATOR = "separator";

    /**
     * Folder Preferences array key.
     */
    public static final String FOLDER_PREFERENCES_KEY = "folderPreferences";

    /**
     * Sticky Preference folder artifact ID.
     */
    public static final String CURRENT_FOLDER_PREFERENCE_KEY = "folderPreferenceId";

    /**
     * Sticky Preference folder action.
     */
    public static final String CURRENT_FOLDER_PREFERENCE_ACTION = "folderPreferenceAction";

    /**
     * Team artifacts view POJO preference id.
     */
    public static final String CURRENT_TEAM_PREFERENCE_KEY = "teamArtifactsViewPreferenceId";

    /**
     * Dependency New Child Row Id.
     */
    public static final String DEPENDENCY_NEW_CHILD = "NEW_DEPENDENCY_CHILD";

    /**
     * Dependency New Parent Row Id.
     */
    public static final String DEPENDENCY_NEW_PARENT = "NEW_DEPENDENCY_PARENT";
    
    /**
     * Dependency Child Column.
     */
    public static final String DEPENDENCY_CHILD = "dependencyChild";
    
    /**
     * Dependency Parent Column.
     */
    public static final String DEPENDENCY_PARENT = "dependencyParent";

    /**
     * Team Root Row Id.
     */
    public static final String TEAM_ROOT = "team-root";

    /**
     * Markdown key.
     */
    public static final String MARKDOWN = "markdown";
    
    /** The map defining the position of system fields in the Default Layout. */
    public static final Map<String,Integer> DEFAULT_ORDERED_FIELD_MAP;

    static {
        // LinkedHashMap keeps insertion order, and the positions are inserted in ascending order.
        // Iterating the map therefore gives the fields from 0 through 17 in position order. A key
        // inserted a second time keeps its first place in the iteration but takes the new position
        // value.
        Map<String, Integer> fieldMap = new LinkedHashMap<String, Integer>();
        fieldMap.put(GROUP_FIELD_NAME, 0);
        fieldMap.put(STATUS_FIELD_NAME, 1);
        fieldMap.put(CATEGORY_FIELD_NAME, 2);
        fieldMap.put(CUSTOMER_FIELD_NAME, 3);
        fieldMap.put(PRIORITY_FIELD_NAME, 4);
        fieldMap.put(ASSIGNED_TO_FIELD_NAME, 5);
        fieldMap.put(TEAM_FIELD_NAME, 6);
        fieldMap.put(PLANNING_FOLDER_FIELD_NAME, 7);
        fieldMap.put(REPORTED_IN_RELEASE_FIELD_NAME, 8);
        fieldMap.put(RESOLVED_IN_RELEASE_FIELD_NAME, 9);
        fieldMap.put(AUTOSUMMING_FIELD_NAME, 10);
        fieldMap.put(ESTIMATED_EFFORT_FIELD_NAME, 11);
        fieldMap.put(REMAINING_EFFORT_FIELD_NAME, 12);
        fieldMap.put(ACTUAL_EFFORT_FIELD_NAME, 13);
        // STORY_POINTS_FIELD_NAME and POINTS_FIELD_NAME are both "points". Putting
        // POINTS_FIELD_NAME here as well would overwrite position 14 rather than add a nineteenth
        // entry.
        fieldMap.put(STORY_POINTS_FIELD_NAME, 14);
        fieldMap.put(AUTO_SUMMING_POINTS_FIELD_NAME, 15);
        fieldMap.put(COMMENT_FIELD_NAME, 16);
        fieldMap.put(ATTACHMENT_FIELD_NAME, 17);
        // Callers get a read-only view, and put or remove on it throws
        // UnsupportedOperationException. The modifiable fieldMap is local to this block, so
        // nothing else can change the view afterwards.
        DEFAULT_ORDERED_FIELD_MAP = Collections.unmodifiableMap(fieldMap); 
    }
    
    /**
     * Sticky Preference list Remove folder artifact ID.
     */
    public static final String FOLDER_PREFERENCE_ACTION_REMOVE = "_folderPreferenceRemove";
    
    /**
     * This is the gap used between ranks when inserting an artifact before or after 
     * another artifact or by appending or prepending to the set of artifacts.
     * The gap is 2 to the power of 34.
     */
    public static final long GAP_BETWEEN_RANKS = (long)Math.pow(2, 34);
    
    /** The length limit of the field value for help text */
    public static final int FIELD_HELP_TEXT_MAX_LENGTH = 1500;

    public static final String ROOT_PF = "rootPf";
    public static final String ROOT_TRACKER = "rootTracker";
    
    /**
     * These strings are used as plain text values, so changing one changes anything that matches
     * on that exact text.
     */
    public static final String ARTIFACT_IMPORTS = "Artifact Imports";
    public static final String IMPORT_PASS = "Pass";
    public static final String IMPORT_FAIL = "Fail";
    public static final String IMPORT_PASS_WITH_WARNING = "Pass with warning";
    public static final String ROW_NOT_AVAILABLE = "NA";
    /**
     * The format keys are lower case, unlike the capitalized result strings above.
     */
    public static final String EXCEL = "excel";
    public static final String CSV = "csv";
    public static final String ASSOCIATIONS_FIELD_NAME = "Associations";
    public static final String VIOLATION = "Dependency violation";
    public static final int MAX_PF_FLEX_FIELDS = 3;
    /**
     * This is a count limit of 10, not an index.
     */
    public static final int PLAN_BOARD_ARTIFACT_SELECTION_LIMIT = 10; 
}
