package com.jalvinex.sf.common.core;

/**
 * Holds only string name constants. Keep each value distinct, since two constants with equal
 * values cannot be told apart by any code that compares them.
 */
public class CacheType {

	/** Cache for projectId to project data (DO) */
	public static final String PROJECT_DATA_CACHE = "ProjectDOCache";

	/** Cache for projectId to list of ancestor/descendant projectId paths (String) */
	public static final String PROJECT_ID_PATHS_CACHE = "ProjectIdPathsCache";

	/** Cache for projectPath to activity info */
	public static final String PROJECT_ACTIVITY_CACHE = "ProjectActivityCache";
	
	public static final String FRS_FILE_MOD_DATE_CACHE = "FrsFileModDateCache";

	public static final String SOAP_ORDERED_QUERY_CACHE = "SoapOrderedQueryCache";

	public static final String TEMPLATED_PROJECT_HOME_PAGE_ID_CACHE = "TemplatedProjectHomePageIdCache";

	public static final String TEMPLATED_PAGE_CACHE = "TemplatedPageCache";

  public static final String TEMPLATE_HTML_PAGE_CACHE = "TemplateHtmlPageCache";

  public static final String TEMPLATED_OBJECTS_CACHE = "TemplatedObjectsCache";

	/**
	 * The value is "ProjectPageCache", singular, unlike the field name. Search by the value when
	 * tracing use.
	 */
	public static final String PROJECT_PAGES_CACHE = "ProjectPageCache";

	public static final String PAGE_COMPONENT_CACHE = "PageComponentCache";

	public static final String PAGE_HIDDEN_CACHE = "PageHiddenCache";
	
	/**
	 * This value and POST_FEED_CACHE's have no "Cache" suffix, unlike most others here.
	 */
	public static final String NEWS_FEED_CACHE = "NewsFeed";

	public static final String POST_FEED_CACHE = "PostFeed";

	public static final String ROLE_PATH_CACHE = "RolePathCache";

	public static final String PROJECT_TOOLBAR_CACHE = "ProjectToolbarCache";

	public static final String RECENT_ACCESS_CACHE = "RecentAccessCache";

	public static final String PLANNING_FOLDER_STATS_SNAPSHOTS_CACHE = "PlanningFolderStatsSnapshotsCache";

	public static final String LONG_HOURS_CACHE = "LongHoursCache";

    /** Cache for userId to username (String) mapping */
    public static final String USERID_TO_USERNAME_CACHE = "UserIdToUsernameCache";
    
    /** Cache for username to pojo (UserPojo) mapping */
    public static final String USERNAME_TO_POJO_CACHE = "UserNameToPojoCache";
    /** Private project folder names for the current user (Set<String>) */
    public static final String PRIVATE_PROJECTS_CACHE = "PrivateProjectsCache";

    /** Planning folder caching for accelerated CRUDs & queries */
    public static final String LIGHT_PLANNING_FOLDER = "LightPlanningFolderCache";

  public static final String DESTINATION_BLACKLIST_CACHE = "DestinationBlacklistCache";

	public static final String LINKED_APP_CACHE = "LinkedAppCache";
	
	public static final String OBJECTID_TO_PROJECTID_CACHE = "ObjectIdToProjectIdCache";
	
	/**
	 * The value spells out "ProjectIdToPlugConfigParamDOCache" and does not match the field name.
	 * Tracing by field name alone will miss it.
	 */
	public static final String PROJECT_PLUG_CONFIG_CACHE = "ProjectIdToPlugConfigParamDOCache";
	
	public static final String USER_DISPLAY_PERMISSION_CACHE = "UserDisplayPermissionCache";
  
  public static final String SOAP_FILEOBJECT_CACHE = "SoapFileObjectCache";

	/** Cache for Scm Permissions */
	public static final String SCM_PERMISSION_CACHE = "ScmPermissionCache";

	/** Cache for artifacts tag cloud. */
	public static final String ARTIFACTS_TAG_CLOUD_CACHE = "ArtifactsTagCloudsCache";

	/** Cache for documents tag cloud. */
	public static final String DOCUMENTS_TAG_CLOUD_CACHE = "DocumentsTagCloudsCache";

  /** Cache for the Baseline project title. */
  public static final String BASELINE_PROJECT_TITLE = "BaselineProjectTitleCache";

  /** Cache for documents tag association counts. */
  public static final String DOCUMENTS_TAG_ASSOCIATION_COUNT_CACHE = "DocumentsTagAssociationCountCache";

  /** Cache for artifacts tag association counts. */
  public static final String ARTIFACTS_TAG_ASSOCIATION_COUNT_CACHE = "ArtifactsTagAssociationCountCache";
  
  /** Cache for the list of the project's Releases. */
  public static final String PROJECT_RELEASES_LIST_CACHE = "ProjectReleasesListCache";
  
  /** Cache for the project path associated to a specific project id. */
  public static final String PROJECT_PATH_KEY_CACHE = "ProjectPathKeyCache";

  /** Cache for recent objects accesses. */
  public static final String RECENT_OBJECTS_CACHE = "RecentObjectsCache";

  /** Cache for the list of repositories. */
	public static final String REPOSITORIES_LIST_CACHE = "RepositoriesListCache";
  
  /** Cache for Nexus Permissions */
	public static final String NEXUS_PERM_CACHE = "NexusPermsCache";

	/** Cache for user resources */
	public static final String USER_RESOURCE_CACHE = "UserResourceCache";

	/**
	 * Values are plain strings, so changing one renames that cache for every user of the constant.
	 * No compile error will result.
	 */
	public static final String PROGRESS_BAR_CACHE = "ProgressBarCache";

}
