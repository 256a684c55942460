/*
 * Holds shared constants for servlet names, a page path, preference keys, discussion type keys,
 * editor kinds and request parameter names; the class has no methods and no state.
 */
package com.jalvinex.sf.client.common;

/**
 * A utility class for defining general constants used in the program. 
 */
public class ClientConstants
{
    public static final String GO_SERVLET = "go";
    public static final String PROJECTS_SERVLET = "projects";
    public static final String PROJECT_GROUP_VIEW_PAGE_PATH = "rbac/do/viewProjectGroupDetails";
    public static final String GLOBAL_MODULE = "global";
    /**
     * The two preference keys are mixed-case names, unlike the lowercase servlet names above.
     */
    public static final String ENCODING_PREFERENCE_KEY = "EncodingInExport";
    public static final String ANALYTICS_PREFERENCE_KEY = "ProductAnalytics";
    public static final String IS_TOP_BUTTONS = "isTopButtons";
    public static final String BROADCAST_MESSAGE = "BROADCAST_MESSAGE";
    /**
     * Same text as BROADCAST_MESSAGE with the suffix "_CAN_BE_HIDDEN" added.
     */
    public static final String BROADCAST_MESSAGE_CAN_BE_HIDDEN = "BROADCAST_MESSAGE_CAN_BE_HIDDEN";
    public static final String DISCUSSION = "Discussion";
    /**
     * The forum, topic and post keys each extend DISCUSSION with a dot and a suffix, so
     * "Discussion" plus ".Forum" gives "Discussion.Forum".
     */
    public static final String DISCUSSION_FORUM = "Discussion.Forum";
    public static final String DISCUSSION_TOPIC = "Discussion.Topic";
    public static final String DISCUSSION_POST = "Discussion.Post";
    public static final String SVN_INTERNAL="/sf-svnroot";
    public static final String RICH_TEXT_EDITOR = "RichText";
    public static final String PLAIN_TEXT_EDITOR = "PlainText";
    public static final String EXTERNAL_INTEGRATION_TITLE = "svn-internal";
    public static final String NONE_WITH_FIELD_ID = "-noneID-";
    public static final String TEAM_ROOT = "team-root";
    public static final String USER_LOCKED_EMAIL = "user_locked";
    /**
     * The only numeric constant here; all the others are strings.
     */
    public static final int MAX_OBJECT_TITLE_LENGTH = 30;
    public final static String TRACK_HISTORY_PARAM_NAME = "historyTrack";
    public final static String CURRENT_ITEM_GUID = "currentItemGuid";
    public static final String HELP_TOPIC_ID="helpTopicId";
    public static final String SITE_ADMIN_URL="siteAdminURL";
}
