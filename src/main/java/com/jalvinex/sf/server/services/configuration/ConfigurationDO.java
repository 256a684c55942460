package com.jalvinex.sf.server.services.configuration;

import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.text.StringUtil;
import com.jalvinex.sf.common.Localizer;
import com.jalvinex.sf.common.configuration.ConfigurationValue;
import com.jalvinex.sf.server.types.TimeZoneHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.PostConstruct;
import javax.enterprise.context.Dependent;
import javax.inject.Inject;

/**
 * Bean to provide access to CTF server configuration values.
 */
@Dependent
public class ConfigurationDO implements Serializable {

    private static final long serialVersionUID = 0L;
    /** Upper limit for the size of online editable documents, in bytes */
    public static final int DOCUMENT_DEFAULT_ONLINE_EDITABLE_MAX_FILE_SIZE = 5 * 1024 * 1024;
    /** Storage type for original avatars */
    public static final String AVATARS_STORAGE_ORIGINAL = "original";
    /** Logger. */
    private static final Logger logger = Logger.getLogger(ConfigurationDO.class);

    /* server name */
    @Inject
    @ConfigurationValue("ctf.publicFqdn")
    private String serverName;
    /* system email */
    @Inject
    @ConfigurationValue("user.system.email")
    private String systemEmail;
    /* system email name*/
    @Inject
    @ConfigurationValue("user.system.email.name")
    private String systemEmailName;
    /* admin email*/
    @Inject
    @ConfigurationValue("user.admin.email")
    private String adminEmail;
    /* web server root url */
    @Inject
    @ConfigurationValue("webserver.root-url")
    private String rootUrl;
    /* search host name*/
    @Inject
    @ConfigurationValue("search.rmi.host")
    private String searchRmiHost;
    /* search host port*/
    @Inject
    @ConfigurationValue("search.rmi.port")
    private String searchRmiPort;
    /* soap session timeout */
    @Inject
    @ConfigurationValue("ctf.soap.session.timeout")
    private Integer soapSessionTimeout;
    /* filestorage.location */
    @Inject
    @ConfigurationValue("filestorage.location")
    private String fileStorageLocation;
    /* avatars.location */
    @Inject
    @ConfigurationValue("avatars.location")
    private String avatarsLocation;
    /* MTA server */
    @Inject
    @ConfigurationValue("mail_exchange.host")
    private String mtaHost;
    /* locale */
    @Inject
    @ConfigurationValue("system.default.locale")
    private Locale systemDefaultLocale;
    /* system supported locales */
    @Inject
    @ConfigurationValue("system.supported.locales")
    private String systemSupportedLocalesList;
    /* system supported locales array list */
    private ArrayList<Locale> systemSupportedLocales;

    /* user account restrictions*/
    @Inject
    @ConfigurationValue("sf.user_account_restricted")
    private String userAccountRestricted;
    /* Mailer: Preferred character encoding for ASCII-only messages */
    @Inject
    @ConfigurationValue("mail.character_encoding.ascii")
    private String mailCharacterEncodingAscii;
    /* Mailer: Default content transfer encoding for ASCII-only messages*/
    @Inject
    @ConfigurationValue("mail.content_transfer_encoding.ascii")
    private String mailTransferEncodingAscii;
    /* Mailer: Preferred character encoding for non-ASCII messages */
    @Inject
    @ConfigurationValue("mail.character_encoding.multibyte")
    private String mailCharacterEncodingMultibyte;
    /* Mailer: Default content transfer encoding for non-ASCII messages */
    @Inject
    @ConfigurationValue("mail.content_transfer_encoding.multibyte")
    private String mailTransferEncodingMultibyte;
    /* system default export encoding */
    @Inject
    @ConfigurationValue("system.default.export.encoding")
    private String systemDefaultExportEncoding;
    /**
     * Like every Boolean flag in this class, the FALSE initializer is overwritten by field
     * injection, which the container performs after construction. It only stands on an instance
     * created with new and never injected. The boolean getters unbox these fields, so a null
     * injected value would throw when read.
     */
    @Inject
    @ConfigurationValue("sf.useExternalUserAuthentication")
    private Boolean isUsingExternalUserAuthentication = Boolean.FALSE;
    /**
     * Read through getIsAllowNoPasswordOnUserCreation, which returns a primitive boolean.
     */
    @Inject
    @ConfigurationValue("sf.allowNoPasswordOnUserCreation")
    private Boolean isAllowNoPasswordOnUserCreation = Boolean.FALSE;
    /* this lets the browser manage the user's password (cache it) for single login authentication */
    @Inject
    @ConfigurationValue("sf.useBrowserCachePassword")
    private Boolean useBrowserCachePassword = Boolean.FALSE;
    /* disable user self creation*/
    @Inject
    @ConfigurationValue("sf.disableUserSelfCreation")
    private Boolean disableUserSelfCreation = Boolean.FALSE;
    /* flag to remove the activity links from the home page */
    @Inject
    @ConfigurationValue("sfmain.home.remove_activity_links")
    private Boolean isActivityGraphDisabled = Boolean.FALSE;
    /* user account always created in PENDING state*/
    @Inject
    @ConfigurationValue("sf.approveNewUserAccounts")
    private Boolean approveNewUserAccounts = Boolean.FALSE;
    /* minimum password length */
    @Inject
    @ConfigurationValue("system.password.min-length")
    private Integer minimumPasswordLength;
    /* maximum password length */
    @Inject
    @ConfigurationValue("ctf.max_password_length")
    private Integer maxPasswordLength;
    /* true if password must have both upper and lower case chars */
    @Inject
    @ConfigurationValue("password.requiresMixedCase")
    private Boolean passwordRequiresMixedCase = Boolean.FALSE;
    /* true if password must have non-alphanumeric chars */
    @Inject
    @ConfigurationValue("password.requiresNonAlphaNum")
    private Boolean passwordRequiresNonAlphaNum = Boolean.FALSE;
    /* true if password must have at least one digit */
    @Inject
    @ConfigurationValue("password.requiresNumber")
    private Boolean passwordRequiresNumber = Boolean.FALSE;
    /* safe download mode */
    @Inject
    @ConfigurationValue("sf.safeDownloadMode")
    private String safeDownloadMode;
    /**
     * Same key as applicationVersion further down. The two are separate fields that merely start
     * out equal.
     */
    @Inject
    @ConfigurationValue("APPLICATION_VERSION")
    private String version;
    /**
     * Same key as applicationBuildNumber further down; this copy is read through getHotfix.
     */
    @Inject
    @ConfigurationValue("APPLICATION_BUILD_NUMBER")
    private String hotfix;
    /**
     * When the key is absent, the annotation names "true" as the default. The FALSE initializer is
     * replaced by injection and only shows on an instance built with new.
     */
    @Inject
    @ConfigurationValue(value = "sf.planningTool.enabled", defaultValue = "true")
    private Boolean isPlanningToolEnabled = Boolean.FALSE;
    /* hosted mode */
    @Inject
    @ConfigurationValue("sf.hostedMode")
    private Boolean isHostedMode = Boolean.FALSE;
    /* disable document review */
    @Inject
    @ConfigurationValue("sf.disableDocumentReview")
    private Boolean disableDocumentReview = Boolean.FALSE;
    // Specify if the allowed username character set should be relaxed.
    @Inject
    @ConfigurationValue("sf.relaxedUsernameMode")
    private Boolean isRelaxedUsernameMode = Boolean.FALSE;
    /* disable document status button*/
    @Inject
    @ConfigurationValue("sf.disableDocumentStatusButton")
    private Boolean disableDocumentStatusButton = Boolean.FALSE;
    /* max number of posts allowed per minute */
    @Inject
    @ConfigurationValue(value = "sf.maximumPostsPerMinute", defaultValue = "10")
    private Integer maxPostsPerMinute;
    /* require document association */
    @Inject
    @ConfigurationValue("sf.requireAssociationOnDocumentCreate")
    private Boolean requireAssociationOnDocumentCreate = Boolean.FALSE;
    /* allowed association type */
    @Inject
    @ConfigurationValue("sf.allowedAssociationTypeOnDocumentCreate")
    private String allowedAssociationTypeOnDocumentCreate;
    /* associated artifact needs to be open */
    @Inject
    @ConfigurationValue("sf.requireArtifactToBeOpenOnDocumentAssociation")
    private Boolean requireArtifactToBeOpenOnDocumentAssociation = Boolean.FALSE;
    /* require eula */
    @Inject
    @ConfigurationValue("sf.requireEula")
    private Boolean isRequireEula = Boolean.FALSE;
    /* disable velocity template caching */
    @Inject
    @ConfigurationValue("sf.disableVelocityCache")
    private Boolean disableVelocityCache = Boolean.FALSE;
    /* max report rows */
    @Inject
    @ConfigurationValue("sf.maxReportRows")
    private Integer maxReportRows;
    /* timeout for account activation codes */
    @Inject
    @ConfigurationValue("sfmain.activation.code.timeout")
    private String activationCodeTimeout;
    /* timeout for account activation codes required because of initial login*/
    @Inject
    @ConfigurationValue("sfmain.initial.password.change.activation.code.timeout")
    private String initialPasswordChangeActivationCodeTimeout;
    /* move buttons from bottom to top */
    @Inject
    @ConfigurationValue("sf.topButtons")
    private Boolean topButtons = Boolean.FALSE;
    /* Show the monitoring status in artifact lists */
    @Inject
    @ConfigurationValue("sf.artifactList.showMonitoringStatus")
    private Boolean showMonitoringStatus = Boolean.FALSE;
    /* If true, then only site admins can create project templates */
    @Inject
    @ConfigurationValue("sf.restrictCreateProjectTemplate")
    private Boolean restrictCreateProjectTemplate = Boolean.FALSE;
    /* If true, then only site admins can create projects */
    @Inject
    @ConfigurationValue("sf.restrictCreateProject")
    private Boolean restrictCreateProject = Boolean.FALSE;
    /* If true, only Site Admin users can join projects */
    @Inject
    @ConfigurationValue("sf.restrictJoinProject")
    private Boolean restrictJoinProject = Boolean.FALSE;
    /* Limit on number of artifacts to return in an artifact list */
    @Inject
    @ConfigurationValue("sf.artifactListLimit")
    private Integer artifactListLimit;
    /* Limit on number of artifacts to return in a soap call */
    @Inject
    @ConfigurationValue("soap.artifactListLimit")
    private Integer soapArtifactListLimit;
    /* If true, then only Site Admin users can edit the project name field */
    @Inject
    @ConfigurationValue("sf.restrictEditProjectName")
    private Boolean restrictEditProjectName = Boolean.FALSE;
    /* If true, then only Site Admin users can manage project categories */
    @Inject
    @ConfigurationValue("sf.restrictManageProjectCategory")
    private Boolean restrictManageProjectCategory = Boolean.FALSE;
    // true for Linux support
    @Inject
    @ConfigurationValue("sf.linuxUsernameMode")
    private Boolean isLinuxUsernameMode = Boolean.FALSE;
    /* if true, we will use a dependency if you have EDIT permission on either the downstream or upstream artifact,
        rather than the default which is EDIT permission on the downstream artifact only */
    @Inject
    @ConfigurationValue("sf.enableDependencyWithOneEditPermission")
    private Boolean isEnableDependencyWithOneEditPermission = Boolean.FALSE;
    /* overrides directory */
    @Inject
    @ConfigurationValue("sf.app.overridesdir")
    private String overridesDir;
    /* auto update file */
    @Inject
    @ConfigurationValue("ctf.autoUpdateFile")
    private String autoUpdateFile;
    /* if false, then hide project template detail from users who aren't site admins */
    @Inject
    @ConfigurationValue("sf.showProjectTemplateDetailToNonSiteAdmins")
    private Boolean showProjectTemplateDetailToNonSiteAdmins = Boolean.FALSE;
    /* if true, change the from address of all monitoring notification emails to the Site Administrator */
    @Inject
    @ConfigurationValue("sf.monitoringEmailFromAdministrator")
    private Boolean monitoringEmailFromAdministrator = Boolean.FALSE;
    /* monitoring emails CC to self default */
    @Inject
    @ConfigurationValue("sf.monitoringEmailCcSelfDefault")
    private Boolean monitoringEmailCcSelfDefault = Boolean.FALSE;
    /* separator used in project paths */
    @Inject
    @ConfigurationValue("sf.projectPathSeparator")
    private String projectPathSeparator;
    // shared secret for anonymous soap
    @Inject
    @ConfigurationValue("soap.anonymous.shared_secret")
    private String soapSharedSecret;
    // prevent access to the user detail page
    @Inject
    @ConfigurationValue("sf.disableProfileDetail")
    private Boolean disableProfileDetail = Boolean.FALSE;
    // disable user from uploading pictures
    @Inject
    @ConfigurationValue("sf.disableProfilePicture")
    private Boolean disableProfilePicture = Boolean.FALSE;
    // search: if true, sub documents of archives are not indexed
    @Inject
    @ConfigurationValue("ctf.searchSuppressArchiveSubDocs")
    private Boolean searchSuppressArchiveSubDocs = Boolean.FALSE;
    // search: documents larger than this will not be indexed
    @Inject
    @ConfigurationValue("ctf.searchMaxFileSize")
    private Long searchMaxFileSize;
    // Max file size of online editable documents, in bytes
    @Inject
    @ConfigurationValue("ctf.documentOnlineEditableMaxFilesize")
    private Integer documentOnlineEditableMaxFilesize;
    // disable use of folder snapshot for planning tool
    @Inject
    @ConfigurationValue("ctf.disablePlanningFolderSnapshot")
    private Boolean disablePlanningFolderSnapshot = Boolean.FALSE;
    // number of icons to use when associating a tracker with a tab in the project home and my home
    @Inject
    @ConfigurationValue("ctf.numberTrackerIcons")
    private Integer numberTrackerIcons;
    // max length for text flex fields
    @Inject
    @ConfigurationValue("ctf.textFlexFieldMaxLength")
    private Integer textFlexFieldMaxLength;
    /**
     * ctf.user.include.organization. Set this to false to disable the organization field.
     */
    @Inject
    @ConfigurationValue("ctf.user.include.organization")
    private Boolean includeOrganizationField = Boolean.FALSE;
    /**
     * ctf.user.organization.editable. Set this to false to make the organization field not editable.
     */
    @Inject
    @ConfigurationValue("ctf.user.organization.editable")
    private Boolean isOrganizationEditable = Boolean.FALSE;
    /**
     * ctf.enable.rss=([true]|false). Set this to false to disable all RSS feed capabilities.
     */
    @Inject
    @ConfigurationValue("ctf.enable.rss")
    private Boolean enableRss = Boolean.FALSE;
    /**
     * ctf.enable.discussion.feed=([true]|false). Set this to false to disable my discussion monitoring feed.
     */
    @Inject
    @ConfigurationValue("ctf.enable.discussion.feed")
    private Boolean enableDiscussionFeed = Boolean.FALSE;
    /**
     * ctf.enable.site.news=([true]|false). Set this to false to disable site news.
     */
    @Inject
    @ConfigurationValue("ctf.enable.site.news")
    private Boolean enableSiteNews = Boolean.FALSE;
    /**
     * ctf.enable.news.feed=([true]|false). Set this to false to disable all news feed capabilities.
     */
    @Inject
    @ConfigurationValue("ctf.enable.news.feed")
    private Boolean enableNewsFeed = Boolean.FALSE;
    /**
     * ctf.enable.tracker.feed=([true]|false). Set this to false to disable all tracker feed capabilities.
     */
    @Inject
    @ConfigurationValue("ctf.enable.tracker.feed")
    private Boolean enableTrackerFeed = Boolean.FALSE;
    /**
     * ctf.require.random.admin.password=([true]|false). If true, then system will generate a random
     * initial password for the CTF administrator.
     */
    @Inject
    @ConfigurationValue("ctf.require.random.admin.password")
    private Boolean requireRandomAdminPassword = Boolean.FALSE;
    /**
     * ctf.require.user.password.change=([true]|false). If true, then administrators can force a user to change their password
     */
    @Inject
    @ConfigurationValue("ctf.require.user.password.change")
    private Boolean requireUserPasswordChange = Boolean.FALSE;
    /**
     * ctf.require.password.security=([true]|false). If false, then password control functionality such as control
     * of password age, incorrect login attempts, password history, and complexity is not available for any user.
     */
    @Inject
    @ConfigurationValue("ctf.require.password.security")
    private Boolean requirePasswordSecurity = Boolean.FALSE;
    /**
     * ctf.password.control.effective.date. If a date is specified, then password control features are only
     * enforced on passwords created after the date specified.
     */
    @Inject
    @ConfigurationValue(value = "ctf.password.control.effective.date", required = false)
    private String passwordControlEffectiveDate;
    /**
     * ctf.dictionary.source., possible values are ABSOLUTE or RELATIVE
     * If ABSOLUTE then the dictionary file name is assumed to be a jar resource path.
     * If RELATIVE then the dictionary file name is assumed to be relative to directory in the classpath.
     */
    @Inject
    @ConfigurationValue("ctf.dictionary.source")
    private String dictionarySource;
    /**
     * ctf.login.attempt.lock. If set to N, then the Nth consecutive incorrect login attempt by a user will
     * result in that user's account being disabled.
     */
    @Inject
    @ConfigurationValue("ctf.login.attempt.lock")
    private Integer loginAttemptLock;
    /**
     * ctf.password.history.age. If set to N, then a new password must be different than the
     * last N user password settings.
     */
    @Inject
    @ConfigurationValue("ctf.password.history.age")
    private Integer passwordHistoryAge;
    /**
     * ctf.allow.password.dictionary.word=([true]|false). Whether new passwords may contain a dictionary word.
     */
    @Inject
    @ConfigurationValue("ctf.allow.password.dictionary.word")
    private Boolean allowPasswordDictionaryWord = Boolean.FALSE;
    /**
     * ctf.allow.username.in.password=([true]|false). Whether new passwords may contain the user's username.
     */
    @Inject
    @ConfigurationValue("ctf.allow.username.in.password")
    private Boolean allowUsernameInPassword = Boolean.FALSE;
    /**
     * ctf.forbidden.password. A case insensitive comma-separated list of passwords that will be
     * rejected as insecure passwords.
     */
    @Inject
    @ConfigurationValue(value = "ctf.forbidden.password", required = false)
    private String forbiddenPassword;
    /** Controls whether the domain home can be viewed without logging in. */
    @Inject
    @ConfigurationValue("ctf.allowAnonymousAccessToDomainHome")
    private Boolean allowAnonymousAccessToDomainHome = Boolean.FALSE;
    /**
     * Comma separated list of content (attachment) types that will not be allowed in artifacts.
     */
    @Inject
    @ConfigurationValue(value = "ctf.artifactRejectContent", required = false)
    private String artifactRejectContent;
    /** Maximum attachment size of a discussion post. */
    @Inject
    @ConfigurationValue(value = "ctf.discussionMaxAttachmentSize", defaultValue = "0")
    private Double discussionMaxAttachmentSize;
    /**
     * Comma separated list of headers to add to each discussion email.
     */
    @Inject
    @ConfigurationValue(value = "ctf.discussionAddHeaders", required = false)
    private String discussionAddHeaders;
    /**
     * Comma separated list of headers to remove from received discussion messages.
     */
    @Inject
    @ConfigurationValue(value = "ctf.discussionRemoveHeaders", required = false)
    private String discussionRemoveHeaders;
    /** Comma separated list of headers for rejected messages. */
    @Inject
    @ConfigurationValue(value = "ctf.discussionRejectHeaders", required = false)
    private String discussionRejectHeaders;
    /** Comma separated list of content (attachment) types that will not be allowed in discussions. */
    @Inject
    @ConfigurationValue(value = "ctf.discussionRejectContent", required = false)
    private String discussionRejectContent;
    /**
     * Comma separated list of MIME types for sent or received emails to be rejected.
     */
    @Inject
    @ConfigurationValue(value = "ctf.discussionRejectMimeTypes", required = false)
    private String discussionRejectMimeTypes;
    /**
     * Comma separated list of MIME types for sent or received emails to be dropped from the message.
     */
    @Inject
    @ConfigurationValue(value = "ctf.discussionDropMimeTypes", required = false)
    private String discussionDropMimeTypes;
    /**
     * Email format used for discussion monitoring emails. Values 2 and 3 are mapped to 1 on startup.
     */
    @Inject
    @ConfigurationValue(value = "ctf.discussionEmailMonitoring", defaultValue = "5")
    private Integer discussionEmailMonitoring;
    /**
     * Email format used for discussion posts sent by email. Values 2 and 3 are mapped to 1 on startup.
     */
    @Inject
    @ConfigurationValue(value = "ctf.discussionEmailPosting", defaultValue = "6")
    private Integer discussionEmailPosting;
    /**
     * Email format used for discussion posts made through the web. Values above 3 are capped at 3 on startup.
     */
    @Inject
    @ConfigurationValue(value = "ctf.discussionWebPosting", defaultValue = "3")
    private Integer discussionWebPosting;
    /** Maximum size that can be uploaded in a document. */
    @Inject
    @ConfigurationValue(value = "ctf.documentMaxFileUploadSize", defaultValue = "0")
    private Double documentMaxFileUploadSize;
    /** Maximum size of a document that can be downloaded as a single file. */
    @Inject
    @ConfigurationValue(value = "ctf.documentMaxFileDownloadSize", defaultValue = "0")
    private Double documentMaxFileDownloadSize;
    /** Maximum number of files that can be in a document. */
    @Inject
    @ConfigurationValue(value = "ctf.documentMaxFileNumber", defaultValue = "0")
    private Integer documentMaxFileNumber;
    /** Default access level for a new project. */
    @Inject
    @ConfigurationValue("ctf.defaultProjectAccess")
    private String defaultProjectAccess;
    /** Whether the project access field should be editable in the project details form. */
    @Inject
    @ConfigurationValue("ctf.projectAccessEditable")
    private Boolean projectAccessEditable = Boolean.FALSE;
    /** Request header used to get the remote host name. */
    @Inject
    @ConfigurationValue("ctf.requestHeaderForRemoteHost")
    private String requestHeaderForRemoteHost;
    /** Toggle whether or not CTF sets its jsessionid cookies for the life of the session only */
    @Inject
    @ConfigurationValue("sf.sessionCookiesOnly")
    private Boolean sessionCookiesOnly = Boolean.FALSE;
    /** Toggle whether or not CTF sets its jsessionid cookies HTTPOnly */
    @Inject
    @ConfigurationValue("sf.httpOnlyCookie")
    private Boolean httpOnlyCookie = Boolean.FALSE;
    /** List of usernames that do not have their passwords expired */
    @Inject
    @ConfigurationValue("ctf.usersWithNoExpiryPassword")
    private String usersWithNoExpiryPassword;
    /** Number of days until a password is expired, if about to expire a warning is issued */
    @Inject
    @ConfigurationValue("ctf.passwordExpiryPeriod")
    private Integer passwordExpiryPeriod;
    /** Number of days before the password expires that the warning is issued */
    @Inject
    @ConfigurationValue("ctf.passwordWarningPeriod")
    private Integer passwordWarningPeriod;
    /** Number of days after the expiry period that users accounts are disabled */
    @Inject
    @ConfigurationValue("ctf.passwordDisablePeriod")
    private Integer passwordDisablePeriod;
    /** Number of days after the disabling period that user accounts are deleted */
    @Inject
    @ConfigurationValue("ctf.passwordDeletePeriod")
    private Integer passwordDeletePeriod;
    /**
     * Held as the raw configured string. This class does no parsing or validation of it.
     */
    @Inject
    @ConfigurationValue("ctf.disableTypeRestricted")
    private String disableTypeRestricted;
    /**
     * Handled the same way as disableTypeRestricted: raw string, not parsed here.
     */
    @Inject
    @ConfigurationValue("ctf.disableTypeUnrestricted")
    private String disableTypeUnrestricted;
    /**
     * Read through getIsIntegrationServersCreationDisabled as a primitive boolean.
     */
    @Inject
    @ConfigurationValue("ctf.disable.create.integration.servers")
    private Boolean isIntegrationServersCreationDisabled = Boolean.FALSE;
    /**
     * Display time zone. If this property is not specified, then the system default time
     * zone is used.
     */
    @Inject
    @ConfigurationValue(value = "ctf.displayTimezone", required = false)
    private String displayTimezone;
    /** mimetypes.properties file for change the default mime type mapping */
    @Inject
    @ConfigurationValue("sf.mimeTypeFiles")
    private String mimeTypeFiles;
    /** Slow query reporting threshold.*/
    @Inject
    @ConfigurationValue("ctf.logQueryTimeThreshold")
    private long logQueryTimeThreshold;
    /** Number of items to display per page in the planning folder tree view. */
    @Inject
    @ConfigurationValue("ctf.batchSizePlanningFolderTreeView")
    private Integer batchSizePlanningFolderTreeView;
    /*Maximum number of pages that can be viewed in the planning folder tree view. */
    @Inject
    @ConfigurationValue("ctf.maxNumberPagesPlanningFolderTreeView")
    private Integer maxNumberPagesPlanningFolderTreeView;
    /** Number of items to display per page in the planning folder tree view, when using IE6 or IE7 on Windows. */
    @Inject
    @ConfigurationValue("ctf.batchSizePlanningFolderTreeViewIE6IE7")
    private Integer batchSizePlanningFolderTreeViewIE6IE7;
    /*Maximum number of pages that can be viewed in the planning folder tree view, when using IE6 or IE7 on Windows. */
    @Inject
    @ConfigurationValue("ctf.maxNumberPagesPlanningFolderTreeViewIE6IE7")
    private Integer maxNumberPagesPlanningFolderTreeViewIE6IE7;
    /**
     * Enables the UI for defining custom event handlers in projects.
     */
    @Inject
    @ConfigurationValue("ctf.enableUIForCustomEventHandlers")
    private Boolean enableCustomEventHandlers = Boolean.FALSE;

    /**
     * Enables report generation in the application.
     */
    @Inject
    @ConfigurationValue("ctf.reportsEnableReportGeneration")
    private Boolean reportsEnableReportGeneration = Boolean.FALSE;
    /** If true, then a permission is needed to view the full details of a user */
    @Inject
    @ConfigurationValue("ctf.user.needPermissionToViewFullUserDetails")
    private Boolean needPermissionToViewFullUserDetails = Boolean.FALSE;
    /**
     * ctf.integratedAppSecretKey. Secret key used to verify requests from integrated applications.
     */
    @Inject
    @ConfigurationValue(value = "ctf.integratedAppSecretKey", defaultValue = "INTEGRATED_APP_SECRET_KEY_PLACEHOLDER")
    private String integratedAppSecretKey;
    /**
     * ctf.minimum_username_length, the minimum length of a username.
     */
    @Inject
    @ConfigurationValue("ctf.minimum_username_length")
    private Integer minimumUsernameLength;
    /** ctf.wiki.enable_wysiwyg_editor. If true, then the WYSIWYG editor is available for wiki entries. */
    @Inject
    @ConfigurationValue("ctf.wiki.enable_wysiwyg_editor")
    private Boolean isWikiWysiwygEditorEnabled = Boolean.FALSE;
    /** The maximum number of times that a replica command will be transmitted before cancelling the command. */
    @Inject
    @ConfigurationValue(value = "ctf.replica.commands.max.retransmissions", defaultValue = "3")
    private Integer maxNumberReplicaCommandRetransmissions;

    /** The maximum number of pages allowed to be cached for a specific user (no for all users) */
    @Inject
    @ConfigurationValue("ctf.userResourceCacheMaxSizeLimit")
    private Integer userResourceCacheMaxSizeLimit;

    /** The host of the CTF installation from remote. */
    @Inject
    @ConfigurationValue("application.host")
    private String applicationHost;

    /** The name of the editor to be used for discussion forum descriptions. */
    @Inject
    @ConfigurationValue(value = "ctf.discussionForumEditor", defaultValue = "PlainText")
    private String discussionForumEditor;

    /** The name of the editor to be used for discussion post descriptions. */
    @Inject
    @ConfigurationValue("ctf.discussionPostEditor")
    private String discussionPostEditor;

    /** The name of the editor to be used for artifact descriptions. */
    @Inject
    @ConfigurationValue("ctf.artifactDescEditor")
    private String artifactDescEditor;

    /** The name of the editor to be used for planning folder descriptions. */
    @Inject
    @ConfigurationValue("ctf.planningFolderDescEditor")
    private String planningFolderDescEditor;

    /** The name of the editor to be used for modifying document text. */
    @Inject
    @ConfigurationValue("ctf.documentTextEditor")
    private String documentTextEditor;

    /** The flag to enable the datamart */
    @Inject
    @ConfigurationValue("ctf.datamartEnabled")
    private Boolean datamartEnabled = Boolean.FALSE;

    /** The name of the elastic search index for code search */
    @Inject
    @ConfigurationValue("codesearch.indexName")
    private String elasticCodeSearchIndexName;

    /** The URL of the elastic search engine used for code search */
    @Inject
    @ConfigurationValue("codesearch.indexApiUrl")
    private String elasticCodeSearchUrl;

    /** The number of replica in elastic search for codesearch indexing */
    @Inject
    @ConfigurationValue(value = "codesearch.index.replicas", defaultValue = "-1")
    private Integer elasticCodeSearchReplicaCount;

    /** The number of shards in elastic search for codesearch indexing */
    @Inject
    @ConfigurationValue(value = "codesearch.new.index.shards", defaultValue = "10")
    private Integer elasticCodeSearchShardCount;


    /** The encrypted password of the internal CTF (system) user for authentication on the SCM system */
    @Inject
    @ConfigurationValue("scm.user.encrypted.password")
    private String scmUserEncryptedPassword;
    /** The password of the SCM admin user. */
    @Inject
    @ConfigurationValue("scm.admin.password")
    private String scmAdminPassword;

    /** The username on WebReports used to access the WebReports API*/
    @Inject
    @ConfigurationValue(value = "webr.admin.user", required = false)
    private String webrAdminUsername;

    /** The password on WebReports used to access the WebReports API. */
    @Inject
    @ConfigurationValue(value = "webr.admin.password", required = false)
    private String webrAdminPassword;

    /** The hostname of the WebReports server */
    @Inject
    @ConfigurationValue(value = "webr.host", required = false)
    private String webrHost;

    /** The port of the WebReports server */
    @Inject
    @ConfigurationValue(value = "webr.port", required = false)
    private String webrPort;

    /** The username that WebReports uses to access the WebReports database */
    @Inject
    @ConfigurationValue(value = "webr.database.username", required = false)
    private String webrDatabaseUsername;

    /** The username used to access the baseline database */
    @Inject
    @ConfigurationValue(value = "baseline.database.username", required = false)
    private String baselineDatabaseUsername;

    /** The maximum concurrent threads for indexing */
    @Inject
    @ConfigurationValue("ctf.maximumConcurrentIndexerThreads")
    private Integer maximumConcurrentIndexerThreads;

    /** The maximum number of entries that can be selected in a filter dropdown */
    @Inject
    @ConfigurationValue("ctf.filterDropdownMaxSelection")
    private Integer filterDropdownMaxSelection;

    /** If true, users are allowed to remove themselves from artifact monitoring. */
    @Inject
    @ConfigurationValue("ctf.userMonitoringRemoveEnabled")
    private Boolean userMonitoringRemoveEnabled = Boolean.FALSE;

    /**The limit of swim lanes for the planning board. */
    @Inject
    @ConfigurationValue("ctf.planningBoardSwimLaneLimit")
    private Integer planningBoardSwimLaneLimit;

    /** The BACK_END default pagination batch size */
    @Inject
    @ConfigurationValue(value = "ctf.pagination.batchSize", defaultValue = "50")
    private Integer paginationBatchSizeValue;
    /**
     * Read through getIsSoapRedirectPostOnlyMode, which unboxes it.
     */
    @Inject
    @ConfigurationValue("ctf.soapRedirectPostOnlyMode")
    private Boolean isSoapRedirectPostOnlyMode = Boolean.FALSE;

    /** Whether monitoring emails are sent as BCC */
    @Inject
    @ConfigurationValue("ctf.enableBccMonitoring")
    private Boolean enableBccMonitoring = Boolean.FALSE;

    /** The number of recipients in the BCC list to which a single e-mail will be sent */
    @Inject
    @ConfigurationValue("ctf.bccMailBatchSize")
    private Integer bccMailBatchSize;

    /** This setting controls if users other than the site admin can edit the single signon settings */
    @Inject
    @ConfigurationValue("ctf.onlySiteAdminCanEditSingleSignOn")
    private Boolean onlySiteAdminCanEditSingleSignOn = Boolean.FALSE;

    /** The path to the mapping file which maps help topics to help pages */
    @Inject
    @ConfigurationValue("ctf.helpTopicPath")
    private String helpTopicPath;

    /** Controls whether the site Administrators will be notified about site activities. */
    @Inject
    @ConfigurationValue("ctf.notifySiteAdminsForSiteActivities")
    private Boolean notifySiteAdminsForSiteActivities = Boolean.FALSE;

    /** If set to true, suppress the sending of the CtfUserName HTTP header in integrated apps */
    @Inject
    @ConfigurationValue("ctf.suppressCtfUserNameHeader")
    private Boolean suppressCtfUserNameHeader = Boolean.FALSE;

    /**
     * If set to true, usernames are compared case-insensitively at login.
     */
    @Inject
    @ConfigurationValue("ctf.allowCaseInsensitiveLogin")
    private Boolean allowCaseInsensitiveLogin = Boolean.FALSE;

    /** The maximum number of threads to use for publishing events */
    @Inject
    @ConfigurationValue(value = "ctf.maximumEvent2Threads", defaultValue = "10")
    private Integer maximumEvent2Threads;

    /** The maximum number of threads used for searching for listeners. */
    @Inject
    @ConfigurationValue(value = "ctf.maximumEvent2SearchThreads", defaultValue = "2")
    private Integer maximumEvent2SearchThreads;

    /** CTF version number, injected. */
    @Inject
    @ConfigurationValue("APPLICATION_VERSION")
    private String applicationVersion;

    /** CTF build number, injected. */
    @Inject
    @ConfigurationValue("APPLICATION_BUILD_NUMBER")
    private String applicationBuildNumber;

    /**
     * ctf.disableRemotePublishing. Disables the ability to publish remotely.
     */
    @Inject
    @ConfigurationValue("ctf.disableRemotePublishing")
    private Boolean disableRemotePublishing = Boolean.FALSE;

    /**
     * ctf.useStaticSenderEmail. If true, e-mails sent from CTF use the system email as sender;
     * otherwise the sender is the user making those e-mails.
     */
    @Inject
    @ConfigurationValue(value = "ctf.useStaticSenderEmail")
    private Boolean useStaticSenderEmail = Boolean.FALSE;

    /** If set to true, enable test support. */
    @Inject
    @ConfigurationValue("test.support.enabled")
    private Boolean testSupportEnabled =  Boolean.FALSE;

    /** The SMTP service port of the James container. **/
    @Inject
    @ConfigurationValue("james.smtp.port")
    private Integer smtpPort;
    
    /** The public CTF web address. */
    @Inject
    @ConfigurationValue("ctf.publicFqdn")
    private String publicFqdn;
    
    /** The CTF email server address. */
    @Inject
    @ConfigurationValue("ctf.email.publicFqdn")
    private String emailFqdn;

    /** The folder to publish remotely. */
    @Inject
    @ConfigurationValue("sf.app.remotepublishdir")
    private String remotePublishDir;

    /** The number of data points to include when calculating a burndown report. */
    @Inject
    @ConfigurationValue("burndown.max_data_points")
    private Integer maxDataPointsForBurndown;

    /**
     * There is no setter. getAdhocQueryResultsLimit returns the value boxed, so a null passes
     * through to callers.
     */
    @Inject
    @ConfigurationValue("adhoc.query.results.limit")
    private Integer adhocQueryResultsLimit;

    /** The timeout used when creating a database connection for the adhoc report tool query. */
    @Inject
    @ConfigurationValue("adhoc.query.connection.timeout")
    private Integer adhocQueryConnectionTimeout;

    /** The username that CTF uses to access the CTF reporting schema. */
    @Inject
    @ConfigurationValue("reporting.database.username")
    private String reportingDatabaseUsername;
    /**
     * Only injection sets this value; there is no setter.
     */
    @Inject
    @ConfigurationValue("database.username")
    private String databaseUsername;
    /** The directory for storing logs files for CTF and some of its components. */
    @Inject
    @ConfigurationValue("app.log")
    private String logDir;

    /** Auth username for the SMTP service of the James container. **/
    @Inject
    @ConfigurationValue("james.smtp.auth.username")
    private String smtpAuthUsername;

    /** Auth password for the SMTP service of the James container. **/
    @Inject
    @ConfigurationValue("james.smtp.auth.password")
    private String smtpAuthPassword;


    /** Whether minimal downtime mode is enabled **/
    @Inject
    @ConfigurationValue("minimal.downtime")
    private Boolean minimalDowntime = Boolean.FALSE;

    /**
     * Only injection sets this value; there is no setter, and getDocumentsDir returns it
     * unchanged.
     */
    @Inject
    @ConfigurationValue("documents.dir")
    private String documentsDir;

    /** The source directory. */
    @Inject
    @ConfigurationValue("src.dir")
    private String srcDir;

    @PostConstruct
    public void postConstruct() {
        // parse the system supported locales list
        this.systemSupportedLocales = new ArrayList<Locale>();

        // String.split drops trailing empty entries but keeps inner ones, and it does not trim.
        // For example, "en,,ja," gives ["en", "", "ja"], and an entry written as " ja" reaches
        // Localizer with its leading space. The injected list must be non-null, or postConstruct
        // fails with a NullPointerException.
        String localeStrings[] = systemSupportedLocalesList.split(",");

        for (String appSupportedLocaleString : localeStrings) {
            // Every entry is passed to Localizer exactly as split produced it, including empty
            // strings.
            Locale appSupportedLocale = Localizer.getLocaleFromString(appSupportedLocaleString);
            // Entries for which Localizer returns null are skipped. Repeats are dropped by
            // Locale.equals and the first-seen order is kept, so "en,ja,en" yields [en, ja]. The
            // contains check is a linear scan over the list built so far.
            if (appSupportedLocale != null && !this.systemSupportedLocales.contains(appSupportedLocale)) {
                this.systemSupportedLocales.add(appSupportedLocale);
            }
        }

        // min password length should be always smaller or equal to max password length
        // if not, we ignore the specified max password length
        if (maxPasswordLength < minimumPasswordLength) {
            // The comparison above unboxes both Integer fields, so both keys must have values. A
            // conflict does not stop startup: it is logged at error level and then resolved below.
            logger.error("Maximum password length(" + maxPasswordLength
                    + ") is lesser than minimum password length(" + minimumPasswordLength
                    + "). Using the minimum password length as the maximum password length.");
            // Example: a minimum of 8 and a maximum of 6 give a maximum of 8, so only passwords of
            // exactly 8 characters meet both bounds. Equal bounds are left as they are.
            maxPasswordLength = minimumPasswordLength;
        }

        // The comparison unboxes the field, so a null value would throw here. The annotation names
        // 5 as its default. Only 2 and 3 change: 2 becomes 1, 3 becomes 1, and 4 or 5 stay as they
        // are.
        if (discussionEmailMonitoring == 2 || discussionEmailMonitoring == 3 ) {
            discussionEmailMonitoring = 1; // values 2 and 3 are mapped to 1
        }

        // Same rule as for monitoring, with 6 as the annotation default: 3 becomes 1 and 6 stays
        // 6.
        if (discussionEmailPosting == 2 || discussionEmailPosting == 3 ) {
            discussionEmailPosting = 1; // values 2 and 3 are mapped to 1
        }

        // This is an upper cap only. 7 becomes 3, while 0 and negative values pass through
        // unchanged. Each of the three formats is normalised on its own.
        if (discussionWebPosting > 3 ) {
            discussionWebPosting = 3; // values larger than 3 are capped at 3
        }


    }

    public String getSmtpAuthPassword() {
        return smtpAuthPassword;
    }

    public void setSmtpAuthPassword(String smtpAuthPassword) {
        this.smtpAuthPassword = smtpAuthPassword;
    }

    public String getSmtpAuthUsername() {
        return smtpAuthUsername;
    }

    public void setSmtpAuthUsername(String smtpAuthUsername) {
        this.smtpAuthUsername = smtpAuthUsername;
    }

    public Integer getMaxDataPointsForBurndown() {
        return maxDataPointsForBurndown;
    }

    public void setMaxDataPointsForBurndown(Integer maxDataPointsForBurndown) {
        this.maxDataPointsForBurndown = maxDataPointsForBurndown;
    }

    public String getRemotePublishDir() {
        return remotePublishDir;
    }

    public void setRemotePublishDir(String remotePublishDir) {
        this.remotePublishDir = remotePublishDir;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * serverName and publicFqdn are both injected from ctf.publicFqdn, so they start out equal.
     * This setter changes serverName only.
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getPublicFqdn() {
        return publicFqdn;
    }

    /**
     * Changes publicFqdn only; getServerName keeps returning the injected value.
     */
    public void setPublicFqdn(String publicFqdn) {
        this.publicFqdn = publicFqdn;
    }

    public String getEmailFqdn() {
        return emailFqdn;
    }

    public void setEmailFqdn(String emailFqdn) {
        this.emailFqdn = emailFqdn;
    }

    public String getSystemEmail() {
        return systemEmail;
    }

    public void setSystemEmail(String systemEmail) {
        this.systemEmail = systemEmail;
    }

    public String getSystemEmailName() {
        return systemEmailName;
    }

    public void setSystemEmailName(String systemEmailName) {
        this.systemEmailName = systemEmailName;
    }

    public String getAdminEmail() {
        return adminEmail;
    }

    public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public String getSearchRmiHost() {
        return searchRmiHost;
    }

    public void setSearchRmiHost(String searchRmiHost) {
        this.searchRmiHost = searchRmiHost;
    }

    public String getSearchRmiPort() {
        return searchRmiPort;
    }

    public void setSearchRmiPort(String searchRmiPort) {
        this.searchRmiPort = searchRmiPort;
    }

    /**
     * Unboxes the field. The key has no annotation default, so a null value throws a
     * NullPointerException here. Since the setter takes an int, it can never store null.
     */
    public int getSoapSessionTimeout() {
        return soapSessionTimeout;
    }

    public void setSoapSessionTimeout(int soapSessionTimeout) {
        this.soapSessionTimeout = soapSessionTimeout;
    }

    public String getFileStorageLocation() {
        return fileStorageLocation;
    }

    public void setFileStorageLocation(String fileStorageLocation) {
        this.fileStorageLocation = fileStorageLocation;
    }

    public String getAvatarsLocation() {
        return avatarsLocation;
    }

    public void setAvatarsLocation(String avatarsLocation) {
        this.avatarsLocation = avatarsLocation;
    }

    public String getMtaHost() {
        return mtaHost;
    }

    public void setMtaHost(String mtaHost) {
        this.mtaHost = mtaHost;
    }

    public Locale getSystemDefaultLocale() {
        return systemDefaultLocale;
    }

    public void setSystemDefaultLocale(Locale systemDefaultLocale) {
        this.systemDefaultLocale = systemDefaultLocale;
    }

    /**
     * Returns the live list, not a copy. Callers that add or remove locales change what every
     * later caller of this instance sees. The value is null until postConstruct has run.
     */
    public ArrayList<Locale> getSystemSupportedLocales() {
        return systemSupportedLocales;
    }

    /**
     * Replaces the derived list wholesale, and the null filtering and de-duplication of
     * postConstruct are not applied to it. systemSupportedLocalesList keeps its old text, so
     * toString can then show two values that disagree.
     */
    public void setSystemSupportedLocales(ArrayList<Locale> systemSupportedLocales) {
        this.systemSupportedLocales = systemSupportedLocales;
    }

    public String getUserAccountRestricted() {
        return userAccountRestricted;
    }

    public void setUserAccountRestricted(String userAccountRestricted) {
        this.userAccountRestricted = userAccountRestricted;
    }

    public String getMailCharacterEncodingAscii() {
        return mailCharacterEncodingAscii;
    }

    public void setMailCharacterEncodingAscii(String mailCharacterEncodingAscii) {
        this.mailCharacterEncodingAscii = mailCharacterEncodingAscii;
    }

    public String getMailTransferEncodingAscii() {
        return mailTransferEncodingAscii;
    }

    public void setMailTransferEncodingAscii(String mailTransferEncodingAscii) {
        this.mailTransferEncodingAscii = mailTransferEncodingAscii;
    }

    public String getMailCharacterEncodingMultibyte() {
        return mailCharacterEncodingMultibyte;
    }

    public void setMailCharacterEncodingMultibyte(String mailCharacterEncodingMultibyte) {
        this.mailCharacterEncodingMultibyte = mailCharacterEncodingMultibyte;
    }

    public String getMailTransferEncodingMultibyte() {
        return mailTransferEncodingMultibyte;
    }

    public void setMailTransferEncodingMultibyte(String mailTransferEncodingMultibyte) {
        this.mailTransferEncodingMultibyte = mailTransferEncodingMultibyte;
    }

    public String getSystemDefaultExportEncoding() {
        return systemDefaultExportEncoding;
    }

    public void setSystemDefaultExportEncoding(String systemDefaultExportEncoding) {
        this.systemDefaultExportEncoding = systemDefaultExportEncoding;
    }

    /**
     * Unboxes the Boolean field. The same holds for every boolean getter in this class.
     */
    public boolean getIsUsingExternalUserAuthentication() {
        return isUsingExternalUserAuthentication;
    }

    public void setIsUsingExternalUserAuthentication(boolean isUsingExternalUserAuthentication) {
        this.isUsingExternalUserAuthentication = isUsingExternalUserAuthentication;
    }

    public boolean getIsAllowNoPasswordOnUserCreation() {
        return isAllowNoPasswordOnUserCreation;
    }

    public void setIsAllowNoPasswordOnUserCreation(boolean isAllowNoPasswordOnUserCreation) {
        this.isAllowNoPasswordOnUserCreation = isAllowNoPasswordOnUserCreation;
    }

    public boolean getUseBrowserCachePassword() {
        return useBrowserCachePassword;
    }

    public void setUseBrowserCachePassword(boolean useBrowserCachePassword) {
        this.useBrowserCachePassword = useBrowserCachePassword;
    }

    public boolean getDisableUserSelfCreation() {
        return disableUserSelfCreation;
    }

    public void setDisableUserSelfCreation(boolean disableUserSelfCreation) {
        this.disableUserSelfCreation = disableUserSelfCreation;
    }

    public boolean getIsActivityGraphDisabled() {
        return isActivityGraphDisabled;
    }

    public void setIsActivityGraphDisabled(boolean isActivityGraphDisabled) {
        this.isActivityGraphDisabled = isActivityGraphDisabled;
    }

    public boolean getApproveNewUserAccounts() {
        return approveNewUserAccounts;
    }

    public void setApproveNewUserAccounts(boolean approveNewUserAccounts) {
        this.approveNewUserAccounts = approveNewUserAccounts;
    }

    /**
     * Unboxes the field. After postConstruct, this value is never above getMaxPasswordLength
     * unless a setter has since changed one of them.
     */
    public int getMinimumPasswordLength() {
        return minimumPasswordLength;
    }

    /**
     * The clamp in postConstruct does not run again, so a minimum set here above the current
     * maximum is stored as given.
     */
    public void setMinimumPasswordLength(int minimumPasswordLength) {
        this.minimumPasswordLength = minimumPasswordLength;
    }

    public int getMaxPasswordLength() {
        return maxPasswordLength;
    }

    /**
     * Stored as given, even when it is below the minimum; the clamp only happens in postConstruct.
     */
    public void setMaxPasswordLength(int maxPasswordLength) {
        this.maxPasswordLength = maxPasswordLength;
    }

    /**
     * The annotation names 10 as the default. The getter unboxes the field.
     */
    public int getMaximumEvent2Threads() {
        return maximumEvent2Threads;
    }

    public void setMaximumEvent2Threads(int maximumEvent2Threads) {
        this.maximumEvent2Threads = maximumEvent2Threads;
    }

    /**
     * The annotation names 2 as the default. The getter unboxes the field.
     */
    public int getMaximumEvent2SearchThreads() {
        return maximumEvent2SearchThreads;
    }

    public void setMaximumEvent2SearchThreads(int maximumEvent2SearchThreads) {
        this.maximumEvent2SearchThreads = maximumEvent2SearchThreads;
    }

    public boolean getPasswordRequiresMixedCase() {
        return passwordRequiresMixedCase;
    }

    public void setPasswordRequiresMixedCase(boolean passwordRequiresMixedCase) {
        this.passwordRequiresMixedCase = passwordRequiresMixedCase;
    }

    public boolean getPasswordRequiresNonAlphaNum() {
        return passwordRequiresNonAlphaNum;
    }

    public void setPasswordRequiresNonAlphaNum(boolean passwordRequiresNonAlphaNum) {
        this.passwordRequiresNonAlphaNum = passwordRequiresNonAlphaNum;
    }

    public boolean getPasswordRequiresNumber() {
        return passwordRequiresNumber;
    }

    public void setPasswordRequiresNumber(boolean passwordRequiresNumber) {
        this.passwordRequiresNumber = passwordRequiresNumber;
    }

    public String getSafeDownloadMode() {
        return safeDownloadMode;
    }

    public void setSafeDownloadMode(String safeDownloadMode) {
        this.safeDownloadMode = safeDownloadMode;
    }

    /**
     * version and applicationVersion both come from APPLICATION_VERSION. setVersion does not
     * update applicationVersion, and setApplicationVersion does not update version.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * hotfix and applicationBuildNumber both come from APPLICATION_BUILD_NUMBER, and their setters
     * are independent of each other.
     */
    public String getHotfix() {
        return hotfix;
    }

    public void setHotfix(String hotfix) {
        this.hotfix = hotfix;
    }

    /**
     * Returns true when the key is absent, because of the annotation default, unless a setter has
     * changed the value.
     */
    public boolean getIsPlanningToolEnabled() {
        return isPlanningToolEnabled;
    }

    public void setIsPlanningToolEnabled(boolean isPlanningToolEnabled) {
        this.isPlanningToolEnabled = isPlanningToolEnabled;
    }

    public boolean getIsHostedMode() {
        return isHostedMode;
    }

    public void setIsHostedMode(boolean isHostedMode) {
        this.isHostedMode = isHostedMode;
    }

    public boolean getDisableDocumentReview() {
        return disableDocumentReview;
    }

    public void setDisableDocumentReview(boolean disableDocumentReview) {
        this.disableDocumentReview = disableDocumentReview;
    }

    public boolean getIsRelaxedUsernameMode() {
        return isRelaxedUsernameMode;
    }

    public void setIsRelaxedUsernameMode(boolean isRelaxedUsernameMode) {
        this.isRelaxedUsernameMode = isRelaxedUsernameMode;
    }

    public boolean getDisableDocumentStatusButton() {
        return disableDocumentStatusButton;
    }

    public void setDisableDocumentStatusButton(boolean disableDocumentStatusButton) {
        this.disableDocumentStatusButton = disableDocumentStatusButton;
    }

    /**
     * The annotation names 10 as the default.
     */
    public int getMaxPostsPerMinute() {
        return maxPostsPerMinute;
    }

    public void setMaxPostsPerMinute(int maxPostsPerMinute) {
        this.maxPostsPerMinute = maxPostsPerMinute;
    }

    public boolean getRequireAssociationOnDocumentCreate() {
        return requireAssociationOnDocumentCreate;
    }

    public void setRequireAssociationOnDocumentCreate(boolean requireAssociationOnDocumentCreate) {
        this.requireAssociationOnDocumentCreate = requireAssociationOnDocumentCreate;
    }

    public String getAllowedAssociationTypeOnDocumentCreate() {
        return allowedAssociationTypeOnDocumentCreate;
    }

    public void setAllowedAssociationTypeOnDocumentCreate(String allowedAssociationTypeOnDocumentCreate) {
        this.allowedAssociationTypeOnDocumentCreate = allowedAssociationTypeOnDocumentCreate;
    }

    public boolean getRequireArtifactToBeOpenOnDocumentAssociation() {
        return requireArtifactToBeOpenOnDocumentAssociation;
    }

    public void setRequireArtifactToBeOpenOnDocumentAssociation(boolean requireArtifactToBeOpenOnDocumentAssociation) {
        this.requireArtifactToBeOpenOnDocumentAssociation = requireArtifactToBeOpenOnDocumentAssociation;
    }

    public boolean getIsRequireEula() {
        return isRequireEula;
    }

    public void setIsRequireEula(boolean isRequireEula) {
        this.isRequireEula = isRequireEula;
    }

    public boolean getDisableVelocityCache() {
        return disableVelocityCache;
    }

    public void setDisableVelocityCache(boolean disableVelocityCache) {
        this.disableVelocityCache = disableVelocityCache;
    }

    /**
     * Unboxes the field; this key has no annotation default.
     */
    public int getMaxReportRows() {
        return maxReportRows;
    }

    public void setMaxReportRows(int maxReportRows) {
        this.maxReportRows = maxReportRows;
    }

    /**
     * Returned as the raw configured string; nothing here parses it or gives it a unit.
     */
    public String getActivationCodeTimeout() {
        return activationCodeTimeout;
    }

    public void setActivationCodeTimeout(String activationCodeTimeout) {
        this.activationCodeTimeout = activationCodeTimeout;
    }

    /**
     * Kept separate from getActivationCodeTimeout and also returned unparsed.
     */
    public String getInitialPasswordChangeActivationCodeTimeout() {
        return initialPasswordChangeActivationCodeTimeout;
    }

    public void setInitialPasswordChangeActivationCodeTimeout(String initialPasswordChangeActivationCodeTimeout) {
        this.initialPasswordChangeActivationCodeTimeout = initialPasswordChangeActivationCodeTimeout;
    }

    public boolean getTopButtons() {
        return topButtons;
    }

    public void setTopButtons(boolean topButtons) {
        this.topButtons = topButtons;
    }

    public boolean getShowMonitoringStatus() {
        return showMonitoringStatus;
    }

    public void setShowMonitoringStatus(boolean showMonitoringStatus) {
        this.showMonitoringStatus = showMonitoringStatus;
    }

    public boolean getRestrictCreateProjectTemplate() {
        return restrictCreateProjectTemplate;
    }

    public void setRestrictCreateProjectTemplate(boolean restrictCreateProjectTemplate) {
        this.restrictCreateProjectTemplate = restrictCreateProjectTemplate;
    }

    public boolean getRestrictCreateProject() {
        return restrictCreateProject;
    }

    public void setRestrictCreateProject(boolean restrictCreateProject) {
        this.restrictCreateProject = restrictCreateProject;
    }

    public boolean getRestrictJoinProject() {
        return restrictJoinProject;
    }

    public void setRestrictJoinProject(boolean restrictJoinProject) {
        this.restrictJoinProject = restrictJoinProject;
    }

    /**
     * Independent of getSoapArtifactListLimit; nothing here relates the two limits.
     */
    public int getArtifactListLimit() {
        return artifactListLimit;
    }

    public void setArtifactListLimit(int artifactListLimit) {
        this.artifactListLimit = artifactListLimit;
    }

    public int getSoapArtifactListLimit() {
        return soapArtifactListLimit;
    }

    public void setSoapArtifactListLimit(int soapArtifactListLimit) {
        this.soapArtifactListLimit = soapArtifactListLimit;
    }

    public boolean getRestrictEditProjectName() {
        return restrictEditProjectName;
    }

    public void setRestrictEditProjectName(boolean restrictEditProjectName) {
        this.restrictEditProjectName = restrictEditProjectName;
    }

    public boolean getRestrictManageProjectCategory() {
        return restrictManageProjectCategory;
    }

    public void setRestrictManageProjectCategory(boolean restrictManageProjectCategory) {
        this.restrictManageProjectCategory = restrictManageProjectCategory;
    }

    public boolean getIsLinuxUsernameMode() {
        return isLinuxUsernameMode;
    }

    public void setIsLinuxUsernameMode(boolean isLinuxUsernameMode) {
        this.isLinuxUsernameMode = isLinuxUsernameMode;
    }

    public boolean getIsEnableDependencyWithOneEditPermission() {
        return isEnableDependencyWithOneEditPermission;
    }

    public void setIsEnableDependencyWithOneEditPermission(boolean isEnableDependencyWithOneEditPermission) {
        this.isEnableDependencyWithOneEditPermission = isEnableDependencyWithOneEditPermission;
    }

    public String getOverridesDir() {
        return overridesDir;
    }

    public void setOverridesDir(String overridesDir) {
        this.overridesDir = overridesDir;
    }

    public String getAutoUpdateFile() {
        return autoUpdateFile;
    }

    public void setAutoUpdateFile(String autoUpdateFile) {
        this.autoUpdateFile = autoUpdateFile;
    }

    public boolean getShowProjectTemplateDetailToNonSiteAdmins() {
        return showProjectTemplateDetailToNonSiteAdmins;
    }

    public void setShowProjectTemplateDetailToNonSiteAdmins(boolean showProjectTemplateDetailToNonSiteAdmins) {
        this.showProjectTemplateDetailToNonSiteAdmins = showProjectTemplateDetailToNonSiteAdmins;
    }

    public boolean getMonitoringEmailFromAdministrator() {
        return monitoringEmailFromAdministrator;
    }

    public void setMonitoringEmailFromAdministrator(boolean monitoringEmailFromAdministrator) {
        this.monitoringEmailFromAdministrator = monitoringEmailFromAdministrator;
    }

    public boolean getMonitoringEmailCcSelfDefault() {
        return monitoringEmailCcSelfDefault;
    }

    public void setMonitoringEmailCcSelfDefault(boolean monitoringEmailCcSelfDefault) {
        this.monitoringEmailCcSelfDefault = monitoringEmailCcSelfDefault;
    }

    public String getProjectPathSeparator() {
        return projectPathSeparator;
    }

    public void setProjectPathSeparator(String projectPathSeparator) {
        this.projectPathSeparator = projectPathSeparator;
    }

    public String getSoapSharedSecret() {
        return soapSharedSecret;
    }

    public void setSoapSharedSecret(String soapSharedSecret) {
        this.soapSharedSecret = soapSharedSecret;
    }

    public boolean getDisableProfileDetail() {
        return disableProfileDetail;
    }

    public void setDisableProfileDetail(boolean disableProfileDetail) {
        this.disableProfileDetail = disableProfileDetail;
    }

    public boolean getDisableProfilePicture() {
        return disableProfilePicture;
    }

    public void setDisableProfilePicture(boolean disableProfilePicture) {
        this.disableProfilePicture = disableProfilePicture;
    }

    public boolean getSearchSuppressArchiveSubDocs() {
        return searchSuppressArchiveSubDocs;
    }

    public void setSearchSuppressArchiveSubDocs(boolean searchSuppressArchiveSubDocs) {
        this.searchSuppressArchiveSubDocs = searchSuppressArchiveSubDocs;
    }

    /**
     * Unboxes the Long field; the key has no annotation default.
     */
    public long getSearchMaxFileSize() {
        return searchMaxFileSize;
    }

    public void setSearchMaxFileSize(long searchMaxFileSize) {
        this.searchMaxFileSize = searchMaxFileSize;
    }

    /**
     * The configured size is capped at DOCUMENT_DEFAULT_ONLINE_EDITABLE_MAX_FILE_SIZE, which is 5
     * * 1024 * 1024 = 5,242,880 bytes. A configured 10,485,760 reads as 5,242,880, and a
     * configured 1,048,576 reads as 1,048,576. Math.min unboxes the field, so the field must not
     * be null.
     */
    public int getDocumentOnlineEditableMaxFilesize() {
        return Math.min(DOCUMENT_DEFAULT_ONLINE_EDITABLE_MAX_FILE_SIZE, documentOnlineEditableMaxFilesize);
    }

    /**
     * Stores the raw value; the cap is applied on every read. Setting 8,000,000 still reads back
     * as 5,242,880.
     */
    public void setDocumentOnlineEditableMaxFilesize(int documentOnlineEditableMaxFilesize) {
        this.documentOnlineEditableMaxFilesize = documentOnlineEditableMaxFilesize;
    }

    public boolean getDisablePlanningFolderSnapshot() {
        return disablePlanningFolderSnapshot;
    }

    public void setDisablePlanningFolderSnapshot(boolean disablePlanningFolderSnapshot) {
        this.disablePlanningFolderSnapshot = disablePlanningFolderSnapshot;
    }

    public int getNumberTrackerIcons() {
        return numberTrackerIcons;
    }

    public void setNumberTrackerIcons(int numberTrackerIcons) {
        this.numberTrackerIcons = numberTrackerIcons;
    }

    public int getTextFlexFieldMaxLength() {
        return textFlexFieldMaxLength;
    }

    public void setTextFlexFieldMaxLength(int textFlexFieldMaxLength) {
        this.textFlexFieldMaxLength = textFlexFieldMaxLength;
    }

    public boolean getIncludeOrganizationField() {
        return includeOrganizationField;
    }

    public void setIncludeOrganizationField(boolean includeOrganizationField) {
        this.includeOrganizationField = includeOrganizationField;
    }

    public boolean getIsOrganizationEditable() {
        return isOrganizationEditable;
    }

    public void setIsOrganizationEditable(boolean isOrganizationEditable) {
        this.isOrganizationEditable = isOrganizationEditable;
    }

    public boolean getEnableRss() {
        return enableRss;
    }

    public void setEnableRss(boolean enableRss) {
        this.enableRss = enableRss;
    }

    public boolean getEnableDiscussionFeed() {
        return enableDiscussionFeed;
    }

    public void setEnableDiscussionFeed(boolean enableDiscussionFeed) {
        this.enableDiscussionFeed = enableDiscussionFeed;
    }

    public boolean getEnableSiteNews() {
        return enableSiteNews;
    }

    public void setEnableSiteNews(boolean enableSiteNews) {
        this.enableSiteNews = enableSiteNews;
    }

    public boolean getEnableNewsFeed() {
        return enableNewsFeed;
    }

    public void setEnableNewsFeed(boolean enableNewsFeed) {
        this.enableNewsFeed = enableNewsFeed;
    }

    public boolean getEnableTrackerFeed() {
        return enableTrackerFeed;
    }

    public void setEnableTrackerFeed(boolean enableTrackerFeed) {
        this.enableTrackerFeed = enableTrackerFeed;
    }

    public boolean getRequireRandomAdminPassword() {
        return requireRandomAdminPassword;
    }

    public void setRequireRandomAdminPassword(boolean requireRandomAdminPassword) {
        this.requireRandomAdminPassword = requireRandomAdminPassword;
    }

    public boolean getRequireUserPasswordChange() {
        return requireUserPasswordChange;
    }

    public void setRequireUserPasswordChange(boolean requireUserPasswordChange) {
        this.requireUserPasswordChange = requireUserPasswordChange;
    }

    public boolean getRequirePasswordSecurity() {
        return requirePasswordSecurity;
    }

    public void setRequirePasswordSecurity(boolean requirePasswordSecurity) {
        this.requirePasswordSecurity = requirePasswordSecurity;
    }

    /**
     * The key is declared with required = false, so this may return null. The date string is not
     * parsed here.
     */
    public String getPasswordControlEffectiveDate() {
        return passwordControlEffectiveDate;
    }

    public void setPasswordControlEffectiveDate(String passwordControlEffectiveDate) {
        this.passwordControlEffectiveDate = passwordControlEffectiveDate;
    }

    public String getDictionarySource() {
        return dictionarySource;
    }

    public void setDictionarySource(String dictionarySource) {
        this.dictionarySource = dictionarySource;
    }

    public int getLoginAttemptLock() {
        return loginAttemptLock;
    }

    public void setLoginAttemptLock(int loginAttemptLock) {
        this.loginAttemptLock = loginAttemptLock;
    }

    public int getPasswordHistoryAge() {
        return passwordHistoryAge;
    }

    public void setPasswordHistoryAge(int passwordHistoryAge) {
        this.passwordHistoryAge = passwordHistoryAge;
    }

    public boolean getAllowPasswordDictionaryWord() {
        return allowPasswordDictionaryWord;
    }

    public void setAllowPasswordDictionaryWord(boolean allowPasswordDictionaryWord) {
        this.allowPasswordDictionaryWord = allowPasswordDictionaryWord;
    }

    public boolean getAllowUsernameInPassword() {
        return allowUsernameInPassword;
    }

    public void setAllowUsernameInPassword(boolean allowUsernameInPassword) {
        this.allowUsernameInPassword = allowUsernameInPassword;
    }

    /**
     * The key is declared with required = false, so this may be null. It is returned as the raw
     * comma-separated text, without splitting or any case handling.
     */
    public String getForbiddenPassword() {
        return forbiddenPassword;
    }

    public void setForbiddenPassword(String forbiddenPassword) {
        this.forbiddenPassword = forbiddenPassword;
    }

    public boolean getAllowAnonymousAccessToDomainHome() {
        return allowAnonymousAccessToDomainHome;
    }

    public void setAllowAnonymousAccessToDomainHome(boolean allowAnonymousAccessToDomainHome) {
        this.allowAnonymousAccessToDomainHome = allowAnonymousAccessToDomainHome;
    }

    /**
     * The key is declared with required = false, so this may be null. The list is returned
     * unsplit.
     */
    public String getArtifactRejectContent() {
        return artifactRejectContent;
    }

    public void setArtifactRejectContent(String artifactRejectContent) {
        this.artifactRejectContent = artifactRejectContent;
    }

    /**
     * Unboxes a Double whose annotation default is "0".
     */
    public double getDiscussionMaxAttachmentSize() {
        return discussionMaxAttachmentSize;
    }

    public void setDiscussionMaxAttachmentSize(double discussionMaxAttachmentSize) {
        this.discussionMaxAttachmentSize = discussionMaxAttachmentSize;
    }

    /**
     * This and the following header and MIME-type lists are all declared with required = false.
     * Each may be null and is returned as one unsplit string.
     */
    public String getDiscussionAddHeaders() {
        return discussionAddHeaders;
    }

    public void setDiscussionAddHeaders(String discussionAddHeaders) {
        this.discussionAddHeaders = discussionAddHeaders;
    }

    public String getDiscussionRemoveHeaders() {
        return discussionRemoveHeaders;
    }

    public void setDiscussionRemoveHeaders(String discussionRemoveHeaders) {
        this.discussionRemoveHeaders = discussionRemoveHeaders;
    }

    public String getDiscussionRejectHeaders() {
        return discussionRejectHeaders;
    }

    public void setDiscussionRejectHeaders(String discussionRejectHeaders) {
        this.discussionRejectHeaders = discussionRejectHeaders;
    }

    public String getDiscussionRejectContent() {
        return discussionRejectContent;
    }

    public void setDiscussionRejectContent(String discussionRejectContent) {
        this.discussionRejectContent = discussionRejectContent;
    }

    public String getDiscussionRejectMimeTypes() {
        return discussionRejectMimeTypes;
    }

    public void setDiscussionRejectMimeTypes(String discussionRejectMimeTypes) {
        this.discussionRejectMimeTypes = discussionRejectMimeTypes;
    }

    public String getDiscussionDropMimeTypes() {
        return discussionDropMimeTypes;
    }

    public void setDiscussionDropMimeTypes(String discussionDropMimeTypes) {
        this.discussionDropMimeTypes = discussionDropMimeTypes;
    }

    /**
     * Returns the value after the startup mapping, so a configured 2 or 3 reads back as 1.
     */
    public int getDiscussionEmailMonitoring() {
        return discussionEmailMonitoring;
    }

    /**
     * Bypasses the startup mapping: setting 2 stores and returns 2.
     */
    public void setDiscussionEmailMonitoring(int discussionEmailMonitoring) {
        this.discussionEmailMonitoring = discussionEmailMonitoring;
    }

    /**
     * Returns the mapped value; a configured 3 reads back as 1, and the default 6 reads back as 6.
     */
    public int getDiscussionEmailPosting() {
        return discussionEmailPosting;
    }

    /**
     * Bypasses the startup mapping, like setDiscussionEmailMonitoring.
     */
    public void setDiscussionEmailPosting(int discussionEmailPosting) {
        this.discussionEmailPosting = discussionEmailPosting;
    }

    /**
     * Returns the capped value; a configured 7 reads back as 3.
     */
    public int getDiscussionWebPosting() {
        return discussionWebPosting;
    }

    /**
     * Bypasses the startup cap, so values above 3 are stored and returned as they are.
     */
    public void setDiscussionWebPosting(int discussionWebPosting) {
        this.discussionWebPosting = discussionWebPosting;
    }

    /**
     * Unboxes a Double whose annotation default is "0".
     */
    public double getDocumentMaxFileUploadSize() {
        return documentMaxFileUploadSize;
    }

    public void setDocumentMaxFileUploadSize(double documentMaxFileUploadSize) {
        this.documentMaxFileUploadSize = documentMaxFileUploadSize;
    }

    /**
     * Unboxes a Double whose annotation default is "0".
     */
    public double getDocumentMaxFileDownloadSize() {
        return documentMaxFileDownloadSize;
    }

    public void setDocumentMaxFileDownloadSize(double documentMaxFileDownloadSize) {
        this.documentMaxFileDownloadSize = documentMaxFileDownloadSize;
    }

    /**
     * Unlike most numeric getters here, this returns the boxed Integer, so no unboxing happens in
     * this method.
     */
    public Integer getDocumentMaxFileNumber() {
        return documentMaxFileNumber;
    }

    public void setDocumentMaxFileNumber(Integer documentMaxFileNumber) {
        this.documentMaxFileNumber = documentMaxFileNumber;
    }

    public String getDefaultProjectAccess() {
        return defaultProjectAccess;
    }

    public void setDefaultProjectAccess(String defaultProjectAccess) {
        this.defaultProjectAccess = defaultProjectAccess;
    }

    public boolean getProjectAccessEditable() {
        return projectAccessEditable;
    }

    public void setProjectAccessEditable(boolean projectAccessEditable) {
        this.projectAccessEditable = projectAccessEditable;
    }

    public String getRequestHeaderForRemoteHost() {
        return requestHeaderForRemoteHost;
    }

    public void setRequestHeaderForRemoteHost(String requestHeaderForRemoteHost) {
        this.requestHeaderForRemoteHost = requestHeaderForRemoteHost;
    }

    public boolean getSessionCookiesOnly() {
        return sessionCookiesOnly;
    }

    public void setSessionCookiesOnly(boolean sessionCookiesOnly) {
        this.sessionCookiesOnly = sessionCookiesOnly;
    }

    public boolean getHttpOnlyCookie() {
        return httpOnlyCookie;
    }

    public void setHttpOnlyCookie(boolean httpOnlyCookie) {
        this.httpOnlyCookie = httpOnlyCookie;
    }

    /**
     * Returned as the raw configured string, not split into usernames.
     */
    public String getUsersWithNoExpiryPassword() {
        return usersWithNoExpiryPassword;
    }

    public void setUsersWithNoExpiryPassword(String usersWithNoExpiryPassword) {
        this.usersWithNoExpiryPassword = usersWithNoExpiryPassword;
    }

    /**
     * The expiry, warning, disable and delete periods are four independent integers. This class
     * enforces no ordering between them.
     */
    public int getPasswordExpiryPeriod() {
        return passwordExpiryPeriod;
    }

    public void setPasswordExpiryPeriod(int passwordExpiryPeriod) {
        this.passwordExpiryPeriod = passwordExpiryPeriod;
    }

    public int getPasswordWarningPeriod() {
        return passwordWarningPeriod;
    }

    public void setPasswordWarningPeriod(int passwordWarningPeriod) {
        this.passwordWarningPeriod = passwordWarningPeriod;
    }

    public int getPasswordDisablePeriod() {
        return passwordDisablePeriod;
    }

    public void setPasswordDisablePeriod(int passwordDisablePeriod) {
        this.passwordDisablePeriod = passwordDisablePeriod;
    }

    public int getPasswordDeletePeriod() {
        return passwordDeletePeriod;
    }

    public void setPasswordDeletePeriod(int passwordDeletePeriod) {
        this.passwordDeletePeriod = passwordDeletePeriod;
    }

    public String getDisableTypeRestricted() {
        return disableTypeRestricted;
    }

    public void setDisableTypeRestricted(String disableTypeRestricted) {
        this.disableTypeRestricted = disableTypeRestricted;
    }

    public String getDisableTypeUnrestricted() {
        return disableTypeUnrestricted;
    }

    public void setDisableTypeUnrestricted(String disableTypeUnrestricted) {
        this.disableTypeUnrestricted = disableTypeUnrestricted;
    }

    public boolean getIsIntegrationServersCreationDisabled() {
        return isIntegrationServersCreationDisabled;
    }

    public void setIsIntegrationServersCreationDisabled(boolean isIntegrationServersCreationDisabled) {
        this.isIntegrationServersCreationDisabled = isIntegrationServersCreationDisabled;
    }

    /**
     * TimeZone.getDefault is read, through a new TimeZoneHandler, on each call that falls back, so
     * a later change to the JVM default shows up here. Any value StringUtil.isEmpty accepts counts
     * as unset. toString prints the raw field, not this fallback.
     */
    public String getDisplayTimezone() {
        // falls back to the JVM default time zone when none is configured
        return !StringUtil.isEmpty(this.displayTimezone) ?
                this.displayTimezone : new TimeZoneHandler().convertToString(TimeZone.getDefault());
    }

    public void setDisplayTimezone(String displayTimezone) {
        this.displayTimezone = displayTimezone;
    }

    public String getMimeTypeFiles() {
        return mimeTypeFiles;
    }

    public void setMimeTypeFiles(String mimeTypeFiles) {
        this.mimeTypeFiles = mimeTypeFiles;
    }

    /**
     * The field is a primitive long, so this getter does no unboxing.
     */
    public long getLogQueryTimeThreshold() {
        return logQueryTimeThreshold;
    }

    public void setLogQueryTimeThreshold(long logQueryTimeThreshold) {
        this.logQueryTimeThreshold = logQueryTimeThreshold;
    }

    public int getBatchSizePlanningFolderTreeView() {
        return batchSizePlanningFolderTreeView;
    }

    public void setBatchSizePlanningFolderTreeView(int batchSizePlanningFolderTreeView) {
        this.batchSizePlanningFolderTreeView = batchSizePlanningFolderTreeView;
    }

    public int getMaxNumberPagesPlanningFolderTreeView() {
        return maxNumberPagesPlanningFolderTreeView;
    }

    public void setMaxNumberPagesPlanningFolderTreeView(int maxNumberPagesPlanningFolderTreeView) {
        this.maxNumberPagesPlanningFolderTreeView = maxNumberPagesPlanningFolderTreeView;
    }

    public int getBatchSizePlanningFolderTreeViewIE6IE7() {
        return batchSizePlanningFolderTreeViewIE6IE7;
    }

    public void setBatchSizePlanningFolderTreeViewIE6IE7(int batchSizePlanningFolderTreeViewIE6IE7) {
        this.batchSizePlanningFolderTreeViewIE6IE7 = batchSizePlanningFolderTreeViewIE6IE7;
    }

    public int getMaxNumberPagesPlanningFolderTreeViewIE6IE7() {
        return maxNumberPagesPlanningFolderTreeViewIE6IE7;
    }

    public void setMaxNumberPagesPlanningFolderTreeViewIE6IE7(int maxNumberPagesPlanningFolderTreeViewIE6IE7) {
        this.maxNumberPagesPlanningFolderTreeViewIE6IE7 = maxNumberPagesPlanningFolderTreeViewIE6IE7;
    }

    public boolean getEnableCustomEventHandlers() {
        return enableCustomEventHandlers;
    }

    public void setEnableCustomEventHandlers(boolean enableCustomEventHandlers) {
        this.enableCustomEventHandlers = enableCustomEventHandlers;
    }

    public boolean getReportsEnableReportGeneration() {
        return reportsEnableReportGeneration;
    }

    public void setReportsEnableReportGeneration(boolean reportsEnableReportGeneration) {
        this.reportsEnableReportGeneration = reportsEnableReportGeneration;
    }

    public boolean getNeedPermissionToViewFullUserDetails() {
        return needPermissionToViewFullUserDetails;
    }

    public void setNeedPermissionToViewFullUserDetails(boolean needPermissionToViewFullUserDetails) {
        this.needPermissionToViewFullUserDetails = needPermissionToViewFullUserDetails;
    }

    public String getIntegratedAppSecretKey() {
        return integratedAppSecretKey;
    }

    public void setIntegratedAppSecretKey(String integratedAppSecretKey) {
        this.integratedAppSecretKey = integratedAppSecretKey;
    }

    public int getMinimumUsernameLength() {
        return minimumUsernameLength;
    }

    public void setMinimumUsernameLength(int minimumUsernameLength) {
        this.minimumUsernameLength = minimumUsernameLength;
    }

    public boolean getIsWikiWysiwygEditorEnabled() {
        return isWikiWysiwygEditorEnabled;
    }

    public void setIsWikiWysiwygEditorEnabled(boolean isWikiWysiwygEditorEnabled) {
        this.isWikiWysiwygEditorEnabled = isWikiWysiwygEditorEnabled;
    }

    /**
     * The annotation names 3 as the default.
     */
    public int getMaxNumberReplicaCommandRetransmissions() {
        return maxNumberReplicaCommandRetransmissions;
    }

    public void setMaxNumberReplicaCommandRetransmissions(int maxNumberReplicaCommandRetransmissions) {
        this.maxNumberReplicaCommandRetransmissions = maxNumberReplicaCommandRetransmissions;
    }

    public int getUserResourceCacheMaxSizeLimit() {
        return userResourceCacheMaxSizeLimit;
    }

    public void setUserResourceCacheMaxSizeLimit(int userResourceCacheMaxSizeLimit) {
        this.userResourceCacheMaxSizeLimit = userResourceCacheMaxSizeLimit;
    }

    public String getApplicationHost() {
        return applicationHost;
    }

    public void setApplicationHost(String applicationHost) {
        this.applicationHost = applicationHost;
    }

    /**
     * The annotation names "PlainText" as the default. The other editor keys have no annotation
     * default.
     */
    public String getDiscussionForumEditor() {
        return discussionForumEditor;
    }

    public void setDiscussionForumEditor(String discussionForumEditor) {
        this.discussionForumEditor = discussionForumEditor;
    }

    public String getDiscussionPostEditor() {
        return discussionPostEditor;
    }

    public void setDiscussionPostEditor(String discussionPostEditor) {
        this.discussionPostEditor = discussionPostEditor;
    }

    public String getArtifactDescEditor() {
        return artifactDescEditor;
    }

    public void setArtifactDescEditor(String artifactDescEditor) {
        this.artifactDescEditor = artifactDescEditor;
    }

    public String getPlanningFolderDescEditor() {
        return planningFolderDescEditor;
    }

    public void setPlanningFolderDescEditor(String planningFolderDescEditor) {
        this.planningFolderDescEditor = planningFolderDescEditor;
    }

    public String getDocumentTextEditor() {
        return documentTextEditor;
    }

    public void setDocumentTextEditor(String documentTextEditor) {
        this.documentTextEditor = documentTextEditor;
    }

    public boolean getDatamartEnabled() {
        return datamartEnabled;
    }

    public void setDatamartEnabled(boolean datamartEnabled) {
        this.datamartEnabled = datamartEnabled;
    }

    public String getElasticCodeSearchIndexName() {
        return elasticCodeSearchIndexName;
    }

    public void setElasticCodeSearchIndexName(String elasticCodeSearchIndexName) {
        this.elasticCodeSearchIndexName = elasticCodeSearchIndexName;
    }

    public String getElasticCodeSearchUrl() {
        return elasticCodeSearchUrl;
    }

    public void setElasticCodeSearchUrl(String elasticCodeSearchUrl) {
        this.elasticCodeSearchUrl = elasticCodeSearchUrl;
    }

    /**
     * Enablement depends only on the URL. Any non-null, non-empty string counts as enabled,
     * including one made only of spaces. The index name is not consulted.
     */
    public boolean isElasticCodeSearchEnabled() {
        return this.elasticCodeSearchUrl != null && this.elasticCodeSearchUrl.length() > 0;
    }

    public int getElasticCodeSearchReplicaCount() {
        return elasticCodeSearchReplicaCount;
    }

    public void setElasticCodeSearchReplicaCount(int elasticCodeSearchReplicaCount) {
        this.elasticCodeSearchReplicaCount = elasticCodeSearchReplicaCount;
    }

    /**
     * The annotation names 10 as the default.
     */
    public int getElasticCodeSearchShardCount() {
        return elasticCodeSearchShardCount;
    }

    public void setElasticCodeSearchShardCount(int elasticCodeSearchShardCount) {
        this.elasticCodeSearchShardCount = elasticCodeSearchShardCount;
    }

    /**
     * Returned exactly as stored; nothing in this class decrypts it.
     */
    public String getScmUserEncryptedPassword() {
        return scmUserEncryptedPassword;
    }

    public void setScmUserEncryptedPassword(String scmUserEncryptedPassword) {
        this.scmUserEncryptedPassword = scmUserEncryptedPassword;
    }

    public String getScmAdminPassword() {
        return scmAdminPassword;
    }

    public void setScmAdminPassword(String scmAdminPassword) {
        this.scmAdminPassword = scmAdminPassword;
    }

    public String getWebrAdminUsername() {
        return webrAdminUsername;
    }

    public void setWebrAdminUsername(String webrAdminUsername) {
        this.webrAdminUsername = webrAdminUsername;
    }

    /**
     * The key is declared with required = false, so this may be null.
     */
    public String getWebrHost() {
        return webrHost;
    }

    public void setWebrHost(String webrHost) {
        this.webrHost = webrHost;
    }

    /**
     * Kept as a string and not parsed here. It may be null, since the key is declared with
     * required = false.
     */
    public String getWebrPort() {
        return webrPort;
    }

    public void setWebrPort(String webrPort) {
        this.webrPort = webrPort;
    }

    public String getWebrAdminPassword() {
        return webrAdminPassword;
    }

    public void setWebrAdminPassword(String webrAdminPassword) {
        this.webrAdminPassword = webrAdminPassword;
    }

    /**
     * There is no setter; only injection sets this value. It may be null, since the key is
     * declared with required = false.
     */
    public String getWebrDatabaseUsername() {
        return webrDatabaseUsername;
    }

    public String getBaselineDatabaseUsername() {
        return baselineDatabaseUsername;
    }

    public void setBaselineDatabaseUsername(String baselineDatabaseUsername) {
        this.baselineDatabaseUsername = baselineDatabaseUsername;
    }
    
    public int getMaximumConcurrentIndexerThreads() {
        return maximumConcurrentIndexerThreads;
    }

    public void setMaximumConcurrentIndexerThreads(int maximumConcurrentIndexerThreads) {
        this.maximumConcurrentIndexerThreads = maximumConcurrentIndexerThreads;
    }

    public int getFilterDropdownMaxSelection() {
        return filterDropdownMaxSelection;
    }

    public void setFilterDropdownMaxSelection(int filterDropdownMaxSelection) {
        this.filterDropdownMaxSelection = filterDropdownMaxSelection;
    }

    public boolean getUserMonitoringRemoveEnabled() {
        return userMonitoringRemoveEnabled;
    }

    public void setUserMonitoringRemoveEnabled(boolean userMonitoringRemoveEnabled) {
        this.userMonitoringRemoveEnabled = userMonitoringRemoveEnabled;
    }

    public int getPlanningBoardSwimLaneLimit() {
        return planningBoardSwimLaneLimit;
    }

    public void setPlanningBoardSwimLaneLimit(int planningBoardSwimLaneLimit) {
        this.planningBoardSwimLaneLimit = planningBoardSwimLaneLimit;
    }
    
    /**
     * The bean property is named paginationBatchSize while the field is paginationBatchSizeValue.
     * The annotation names 50 as the default.
     */
    public int getPaginationBatchSize() {
        return paginationBatchSizeValue;
    }

    public void setPaginationBatchSize(int paginationBatchSizeValue) {
        this.paginationBatchSizeValue = paginationBatchSizeValue;
    }

    public boolean getIsSoapRedirectPostOnlyMode() {
        return isSoapRedirectPostOnlyMode;
    }

    public void setIsSoapRedirectPostOnlyMode(boolean isSoapRedirectPostOnlyMode) {
        this.isSoapRedirectPostOnlyMode = isSoapRedirectPostOnlyMode;
    }

    public boolean getEnableBccMonitoring() {
        return enableBccMonitoring;
    }

    public void setEnableBccMonitoring(boolean enableBccMonitoring) {
        this.enableBccMonitoring = enableBccMonitoring;
    }

    public int getBccMailBatchSize() {
        return bccMailBatchSize;
    }

    public void setBccMailBatchSize(int bccMailBatchSize) {
        this.bccMailBatchSize = bccMailBatchSize;
    }

    public boolean getOnlySiteAdminCanEditSingleSignOn() {
        return onlySiteAdminCanEditSingleSignOn;
    }

    public void setOnlySiteAdminCanEditSingleSignOn(boolean onlySiteAdminCanEditSingleSignOn) {
        this.onlySiteAdminCanEditSingleSignOn = onlySiteAdminCanEditSingleSignOn;
    }

    public String getHelpTopicPath() {
        return helpTopicPath;
    }

    public void setHelpTopicPath(String helpTopicPath) {
        this.helpTopicPath = helpTopicPath;
    }

    public boolean getNotifySiteAdminsForSiteActivities() {
        return notifySiteAdminsForSiteActivities;
    }

    public void setNotifySiteAdminsForSiteActivities(boolean notifySiteAdminsForSiteActivities) {
        this.notifySiteAdminsForSiteActivities = notifySiteAdminsForSiteActivities;
    }

    public boolean getSuppressCtfUserNameHeader() {
        return suppressCtfUserNameHeader;
    }

    public void setSuppressCtfUserNameHeader(boolean suppressCtfUserNameHeader) {
        this.suppressCtfUserNameHeader = suppressCtfUserNameHeader;
    }

    public boolean getAllowCaseInsensitiveLogin() {
        return allowCaseInsensitiveLogin;
    }

    public void setAllowCaseInsensitiveLogin(boolean allowCaseInsensitiveLogin) {
        this.allowCaseInsensitiveLogin = allowCaseInsensitiveLogin;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public String getApplicationBuildNumber() {
        return applicationBuildNumber;
    }

    public void setApplicationBuildNumber(String applicationBuildNumber) {
        this.applicationBuildNumber = applicationBuildNumber;
    }

    public boolean getDisableRemotePublishing() {
        return disableRemotePublishing;
    }

    public void setDisableRemotePublishing(boolean disableRemotePublishing) {
        this.disableRemotePublishing = disableRemotePublishing;
    }

    public boolean getUseStaticSenderEmail() {
        return useStaticSenderEmail;
    }

    public void setUseStaticSenderEmail(boolean useStaticSenderEmail) {
        this.useStaticSenderEmail = useStaticSenderEmail;
    }

    /**
     * There is no setter; only injection sets this value. The return type unboxes the field.
     */
    public boolean isTestSupportEnabled() {
        return this.testSupportEnabled;
    }

    public boolean getMinimalDowntime() {
        return this.minimalDowntime;
    }

    public void setMinimalDowntime(boolean minimalDowntime) {
        this.minimalDowntime = minimalDowntime;
    }

    /**
     * Unboxes the field; the key has no annotation default.
     */
    public int getSmtpPort() {
        return this.smtpPort;
    }

    public void setSmtpPort(int smtpPort) {
        this.smtpPort = smtpPort;
    }

    /**
     * Returned boxed, so a null value reaches the caller instead of throwing. There is no setter.
     */
    public Integer getAdhocQueryConnectionTimeout() {
        return adhocQueryConnectionTimeout;
    }

    /**
     * Returned boxed and has no setter, like getAdhocQueryConnectionTimeout.
     */
    public Integer getAdhocQueryResultsLimit() {
        return adhocQueryResultsLimit;
    }


    /**
     * The database username for the user accessing the CTF schema.
     *
     * @return the database username
     */
    public String getDatabaseUsername() {
        return this.databaseUsername;
    }

    /**
     * The reporting credentials for user accessing reporting schemas.
     *
     * @return the reporting username
     */
    public String getReportingDatabaseUsername() {
        return this.reportingDatabaseUsername;
    }

    /**
     * Identify the log directory for CTF.
     *
     * @return the location of the log folder
     */
    public String getLogDir() {
        return this.logDir;
    }

    /**
     * The top directory for documents.
     *
     * @return location of documents folder
     */
    public String getDocumentsDir() {
        return this.documentsDir;
    }

    /**
     * The bean property is named sourceDirectory, backed by srcDir, which is injected from
     * src.dir.
     */
    public String getSourceDirectory() {
        return srcDir;
    }

    public void setSourceDirectory(String srcDir) {
        this.srcDir = srcDir;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters. Unset numbers and flags
        // therefore print as "null" instead of throwing, and getter-side derivations are not
        // applied.
        final StringBuilder stringBuilder = new StringBuilder("ConfigurationDO{");
        // serverName and publicFqdn come from the same key, so they print the same value unless
        // one of the setters has been used.
        stringBuilder.append("serverName='").append(serverName).append("'");
        stringBuilder.append(", systemEmail='").append(systemEmail).append("'");
        stringBuilder.append(", systemEmailName='").append(systemEmailName).append("'");
        stringBuilder.append(", adminEmail='").append(adminEmail).append("'");
        stringBuilder.append(", rootUrl='").append(rootUrl).append("'");
        stringBuilder.append(", searchRmiHost='").append(searchRmiHost).append("'");
        stringBuilder.append(", searchRmiPort='").append(searchRmiPort).append("'");
        stringBuilder.append(", soapSessionTimeout=").append(soapSessionTimeout);
        stringBuilder.append(", fileStorageLocation='").append(fileStorageLocation).append("'");
        stringBuilder.append(", avatarsLocation='").append(avatarsLocation).append("'");
        stringBuilder.append(", mtaHost='").append(mtaHost).append("'");
        stringBuilder.append(", systemDefaultLocale=").append(systemDefaultLocale);
        stringBuilder.append(", systemSupportedLocalesList='").append(systemSupportedLocalesList).append("'");
        // Uses ArrayList's format, for example "[en, ja_JP]". Before postConstruct it prints
        // "null".
        stringBuilder.append(", systemSupportedLocales=").append(systemSupportedLocales);
        stringBuilder.append(", userAccountRestricted='").append(userAccountRestricted).append("'");
        stringBuilder.append(", mailCharacterEncodingAscii='").append(mailCharacterEncodingAscii).append("'");
        stringBuilder.append(", mailTransferEncodingAscii='").append(mailTransferEncodingAscii).append("'");
        stringBuilder.append(", mailCharacterEncodingMultibyte='").append(mailCharacterEncodingMultibyte)
            .append("'");
        stringBuilder.append(", mailTransferEncodingMultibyte='").append(mailTransferEncodingMultibyte)
            .append("'");
        stringBuilder.append(", systemDefaultExportEncoding='").append(systemDefaultExportEncoding).append("'");
        stringBuilder.append(", isUsingExternalUserAuthentication=").append(isUsingExternalUserAuthentication);
        stringBuilder.append(", isAllowNoPasswordOnUserCreation=").append(isAllowNoPasswordOnUserCreation);
        stringBuilder.append(", useBrowserCachePassword=").append(useBrowserCachePassword);
        stringBuilder.append(", disableUserSelfCreation=").append(disableUserSelfCreation);
        stringBuilder.append(", isActivityGraphDisabled=").append(isActivityGraphDisabled);
        stringBuilder.append(", approveNewUserAccounts=").append(approveNewUserAccounts);
        stringBuilder.append(", minimumPasswordLength=").append(minimumPasswordLength);
        // After postConstruct this value is never below minimumPasswordLength, unless a setter has
        // changed it.
        stringBuilder.append(", maxPasswordLength=").append(maxPasswordLength);
        stringBuilder.append(", passwordRequiresMixedCase=").append(passwordRequiresMixedCase);
        stringBuilder.append(", passwordRequiresNonAlphaNum=").append(passwordRequiresNonAlphaNum);
        stringBuilder.append(", passwordRequiresNumber=").append(passwordRequiresNumber);
        stringBuilder.append(", safeDownloadMode='").append(safeDownloadMode).append("'");
        stringBuilder.append(", version='").append(version).append("'");
        stringBuilder.append(", hotfix='").append(hotfix).append("'");
        stringBuilder.append(", isPlanningToolEnabled=").append(isPlanningToolEnabled);
        stringBuilder.append(", isHostedMode=").append(isHostedMode);
        stringBuilder.append(", disableDocumentReview=").append(disableDocumentReview);
        stringBuilder.append(", isRelaxedUsernameMode=").append(isRelaxedUsernameMode);
        stringBuilder.append(", disableDocumentStatusButton=").append(disableDocumentStatusButton);
        stringBuilder.append(", maxPostsPerMinute=").append(maxPostsPerMinute);
        stringBuilder.append(", requireAssociationOnDocumentCreate=").append(requireAssociationOnDocumentCreate);
        stringBuilder.append(", allowedAssociationTypeOnDocumentCreate='").append(allowedAssociationTypeOnDocumentCreate).append("'");
        stringBuilder.append(", requireArtifactToBeOpenOnDocumentAssociation=").append(requireArtifactToBeOpenOnDocumentAssociation);
        stringBuilder.append(", isRequireEula=").append(isRequireEula);
        stringBuilder.append(", disableVelocityCache=").append(disableVelocityCache);
        stringBuilder.append(", maxReportRows=").append(maxReportRows);
        stringBuilder.append(", activationCodeTimeout='").append(activationCodeTimeout).append("'");
        stringBuilder.append(", initialPasswordChangeActivationCodeTimeout='").append(initialPasswordChangeActivationCodeTimeout).append("'");
        stringBuilder.append(", topButtons=").append(topButtons);
        stringBuilder.append(", showMonitoringStatus=").append(showMonitoringStatus);
        stringBuilder.append(", restrictCreateProjectTemplate=").append(restrictCreateProjectTemplate);
        stringBuilder.append(", restrictCreateProject=").append(restrictCreateProject);
        stringBuilder.append(", restrictJoinProject=").append(restrictJoinProject);
        stringBuilder.append(", artifactListLimit=").append(artifactListLimit);
        stringBuilder.append(", soapArtifactListLimit=").append(soapArtifactListLimit);
        stringBuilder.append(", restrictEditProjectName=").append(restrictEditProjectName);
        stringBuilder.append(", restrictManageProjectCategory=").append(restrictManageProjectCategory);
        stringBuilder.append(", isLinuxUsernameMode=").append(isLinuxUsernameMode);
        stringBuilder.append(", isEnableDependencyWithOneEditPermission=").append(isEnableDependencyWithOneEditPermission);
        stringBuilder.append(", overridesDir='").append(overridesDir).append("'");
        stringBuilder.append(", autoUpdateFile='").append(autoUpdateFile).append("'");
        stringBuilder.append(", showProjectTemplateDetailToNonSiteAdmins=").append(showProjectTemplateDetailToNonSiteAdmins);
        stringBuilder.append(", monitoringEmailFromAdministrator=").append(monitoringEmailFromAdministrator);
        stringBuilder.append(", monitoringEmailCcSelfDefault=").append(monitoringEmailCcSelfDefault);
        stringBuilder.append(", projectPathSeparator='").append(projectPathSeparator).append("'");
        stringBuilder.append(", soapSharedSecret='").append(mask(soapSharedSecret)).append("'");
        stringBuilder.append(", disableProfileDetail=").append(disableProfileDetail);
        stringBuilder.append(", disableProfilePicture=").append(disableProfilePicture);
        stringBuilder.append(", searchSuppressArchiveSubDocs=").append(searchSuppressArchiveSubDocs);
        stringBuilder.append(", searchMaxFileSize=").append(searchMaxFileSize);
        // Prints the raw configured value. A configured 10,485,760 prints as such, although the
        // getter returns 5,242,880.
        stringBuilder.append(", documentOnlineEditableMaxFilesize=").append(documentOnlineEditableMaxFilesize);
        stringBuilder.append(", disablePlanningFolderSnapshot=").append(disablePlanningFolderSnapshot);
        stringBuilder.append(", numberTrackerIcons=").append(numberTrackerIcons);
        stringBuilder.append(", textFlexFieldMaxLength=").append(textFlexFieldMaxLength);
        stringBuilder.append(", includeOrganizationField=").append(includeOrganizationField);
        stringBuilder.append(", isOrganizationEditable=").append(isOrganizationEditable);
        stringBuilder.append(", enableRss=").append(enableRss);
        stringBuilder.append(", enableDiscussionFeed=").append(enableDiscussionFeed);
        stringBuilder.append(", enableSiteNews=").append(enableSiteNews);
        stringBuilder.append(", enableNewsFeed=").append(enableNewsFeed);
        stringBuilder.append(", enableTrackerFeed=").append(enableTrackerFeed);
        stringBuilder.append(", requireRandomAdminPassword=").append(requireRandomAdminPassword);
        stringBuilder.append(", requireUserPasswordChange=").append(requireUserPasswordChange);
        stringBuilder.append(", requirePasswordSecurity=").append(requirePasswordSecurity);
        stringBuilder.append(", passwordControlEffectiveDate='").append(passwordControlEffectiveDate).append("'");
        stringBuilder.append(", dictionarySource='").append(dictionarySource).append("'");
        stringBuilder.append(", loginAttemptLock=").append(loginAttemptLock);
        stringBuilder.append(", passwordHistoryAge=").append(passwordHistoryAge);
        stringBuilder.append(", allowPasswordDictionaryWord=").append(allowPasswordDictionaryWord);
        stringBuilder.append(", allowUsernameInPassword=").append(allowUsernameInPassword);
        stringBuilder.append(", forbiddenPassword='").append(forbiddenPassword).append("'");
        stringBuilder.append(", allowAnonymousAccessToDomainHome=").append(allowAnonymousAccessToDomainHome);
        stringBuilder.append(", artifactRejectContent='").append(artifactRejectContent).append("'");
        stringBuilder.append(", discussionMaxAttachmentSize=").append(discussionMaxAttachmentSize);
        stringBuilder.append(", discussionAddHeaders='").append(discussionAddHeaders).append("'");
        stringBuilder.append(", discussionRemoveHeaders='").append(discussionRemoveHeaders).append("'");
        stringBuilder.append(", discussionRejectHeaders='").append(discussionRejectHeaders).append("'");
        stringBuilder.append(", discussionRejectContent='").append(discussionRejectContent).append("'");
        stringBuilder.append(", discussionRejectMimeTypes='").append(discussionRejectMimeTypes).append("'");
        stringBuilder.append(", discussionDropMimeTypes='").append(discussionDropMimeTypes).append("'");
        // These three values print after the startup mapping, so a configured 3 for email
        // monitoring prints as 1.
        stringBuilder.append(", discussionEmailMonitoring=").append(discussionEmailMonitoring);
        stringBuilder.append(", discussionEmailPosting=").append(discussionEmailPosting);
        stringBuilder.append(", discussionWebPosting=").append(discussionWebPosting);
        stringBuilder.append(", documentMaxFileUploadSize=").append(documentMaxFileUploadSize);
        stringBuilder.append(", documentMaxFileDownloadSize=").append(documentMaxFileDownloadSize);
        stringBuilder.append(", documentMaxFileNumber=").append(documentMaxFileNumber);
        stringBuilder.append(", defaultProjectAccess='").append(defaultProjectAccess).append("'");
        stringBuilder.append(", projectAccessEditable=").append(projectAccessEditable);
        stringBuilder.append(", requestHeaderForRemoteHost='").append(requestHeaderForRemoteHost).append("'");
        stringBuilder.append(", sessionCookiesOnly=").append(sessionCookiesOnly);
        stringBuilder.append(", httpOnlyCookie=").append(httpOnlyCookie);
        stringBuilder.append(", usersWithNoExpiryPassword='").append(usersWithNoExpiryPassword).append("'");
        stringBuilder.append(", passwordExpiryPeriod=").append(passwordExpiryPeriod);
        stringBuilder.append(", passwordWarningPeriod=").append(passwordWarningPeriod);
        stringBuilder.append(", passwordDisablePeriod=").append(passwordDisablePeriod);
        stringBuilder.append(", passwordDeletePeriod=").append(passwordDeletePeriod);
        stringBuilder.append(", disableTypeRestricted='").append(disableTypeRestricted).append("'");
        stringBuilder.append(", disableTypeUnrestricted='").append(disableTypeUnrestricted).append("'");
        stringBuilder.append(", isIntegrationServersCreationDisabled=").append(isIntegrationServersCreationDisabled);
        // Prints the raw field. It may be null even though getDisplayTimezone then returns the JVM
        // default.
        stringBuilder.append(", displayTimezone='").append(displayTimezone).append("'");
        stringBuilder.append(", mimeTypeFiles='").append(mimeTypeFiles).append("'");
        stringBuilder.append(", logQueryTimeThreshold=").append(logQueryTimeThreshold);
        stringBuilder.append(", batchSizePlanningFolderTreeView=").append(batchSizePlanningFolderTreeView);
        stringBuilder.append(", maxNumberPagesPlanningFolderTreeView=").append(maxNumberPagesPlanningFolderTreeView);
        stringBuilder.append(", batchSizePlanningFolderTreeViewIE6IE7=").append(batchSizePlanningFolderTreeViewIE6IE7);
        stringBuilder.append(", maxNumberPagesPlanningFolderTreeViewIE6IE7=").append(maxNumberPagesPlanningFolderTreeViewIE6IE7);
        stringBuilder.append(", enableCustomEventHandlers=").append(enableCustomEventHandlers);
        stringBuilder.append(", reportsEnableReportGeneration=").append(reportsEnableReportGeneration);
        stringBuilder.append(", needPermissionToViewFullUserDetails=").append(needPermissionToViewFullUserDetails);
        stringBuilder.append(", integratedAppSecretKey='").append(mask(integratedAppSecretKey)).append("'");
        stringBuilder.append(", minimumUsernameLength=").append(minimumUsernameLength);
        stringBuilder.append(", isWikiWysiwygEditorEnabled=").append(isWikiWysiwygEditorEnabled);
        stringBuilder.append(", maxNumberReplicaCommandRetransmissions=").append(maxNumberReplicaCommandRetransmissions);
        stringBuilder.append(", userResourceCacheMaxSizeLimit=").append(userResourceCacheMaxSizeLimit);
        stringBuilder.append(", applicationHost='").append(applicationHost).append("'");
        stringBuilder.append(", discussionForumEditor='").append(discussionForumEditor).append("'");
        stringBuilder.append(", discussionPostEditor='").append(discussionPostEditor).append("'");
        stringBuilder.append(", artifactDescEditor='").append(artifactDescEditor).append("'");
        stringBuilder.append(", planningFolderDescEditor='").append(planningFolderDescEditor).append("'");
        stringBuilder.append(", documentTextEditor='").append(documentTextEditor).append("'");
        stringBuilder.append(", datamartEnabled=").append(datamartEnabled);
        stringBuilder.append(", elasticCodeSearchIndexName='").append(elasticCodeSearchIndexName).append("'");
        stringBuilder.append(", elasticCodeSearchUrl='").append(elasticCodeSearchUrl).append("'");
        stringBuilder.append(", elasticCodeSearchReplicaCount=").append(elasticCodeSearchReplicaCount);
        stringBuilder.append(", elasticCodeSearchShardCount=").append(elasticCodeSearchShardCount);
        stringBuilder.append(", scmUserEncryptedPassword='").append(mask(scmUserEncryptedPassword)).append("'");
        stringBuilder.append(", scmAdminPassword='").append(mask(scmAdminPassword)).append("'");
        stringBuilder.append(", maximumConcurrentIndexerThreads=").append(maximumConcurrentIndexerThreads);
        stringBuilder.append(", filterDropdownMaxSelection=").append(filterDropdownMaxSelection);
        stringBuilder.append(", userMonitoringRemoveEnabled=").append(userMonitoringRemoveEnabled);
        stringBuilder.append(", planningBoardSwimLaneLimit=").append(planningBoardSwimLaneLimit);
        stringBuilder.append(", paginationBatchSizeValue=").append(paginationBatchSizeValue);
        stringBuilder.append(", isSoapRedirectPostOnlyMode=").append(isSoapRedirectPostOnlyMode);
        stringBuilder.append(", enableBccMonitoring=").append(enableBccMonitoring);
        stringBuilder.append(", bccMailBatchSize=").append(bccMailBatchSize);
        stringBuilder.append(", onlySiteAdminCanEditSingleSignOn=").append(onlySiteAdminCanEditSingleSignOn);
        stringBuilder.append(", helpTopicPath='").append(helpTopicPath).append("'");
        stringBuilder.append(", notifySiteAdminsForSiteActivities=").append(notifySiteAdminsForSiteActivities);
        stringBuilder.append(", suppressCtfUserNameHeader=").append(suppressCtfUserNameHeader);
        stringBuilder.append(", allowCaseInsensitiveLogin=").append(allowCaseInsensitiveLogin);
        stringBuilder.append(", maximumEvent2Threads=").append(maximumEvent2Threads);
        stringBuilder.append(", maximumEvent2SearchThreads=").append(maximumEvent2SearchThreads);
        stringBuilder.append(", applicationVersion='").append(applicationVersion).append("'");
        stringBuilder.append(", applicationBuildNumber='").append(applicationBuildNumber).append("'");
        stringBuilder.append(", disableRemotePublishing=").append(disableRemotePublishing);
        stringBuilder.append(", useStaticSenderEmail=").append(useStaticSenderEmail);
        stringBuilder.append(", smtpPort=").append(smtpPort);
        stringBuilder.append(", publicFqdn='").append(publicFqdn).append("'");
        stringBuilder.append(", emailFqdn='").append(emailFqdn).append("'");
        stringBuilder.append(", remotePublishDir='").append(remotePublishDir).append("'");
        stringBuilder.append(", maxDataPointsForBurndown=").append(maxDataPointsForBurndown);
        stringBuilder.append(", adhocQueryResultsLimit=").append(adhocQueryResultsLimit);
        stringBuilder.append(", adhocQueryConnectionTimeout=").append(adhocQueryConnectionTimeout);
        stringBuilder.append(", reportingDatabaseUsername='").append(reportingDatabaseUsername).append("'");
        stringBuilder.append(", databaseUsername='").append(databaseUsername).append("'");
        stringBuilder.append(", baselineDatabaseUsername='").append(baselineDatabaseUsername).append("'");
        stringBuilder.append(", webrDatabaseUsername='").append(webrDatabaseUsername).append("'");
        stringBuilder.append(", logDir='").append(logDir).append("'");
        stringBuilder.append(", smtpAuthUsername='").append(smtpAuthUsername).append("'");
        stringBuilder.append(", smtpAuthPassword='").append(mask(smtpAuthPassword)).append("'");
        stringBuilder.append(", minimalDowntime=").append(minimalDowntime);
        stringBuilder.append(", documentsDir='").append(documentsDir).append("'");
        stringBuilder.append(", testSupportEnabled='").append(testSupportEnabled).append("'");
        // The class extends Object directly, so this appends the class name, '@' and the hex
        // identity hash just before the closing brace.
        stringBuilder.append(super.toString());
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /**
     * Stands in for a password or secret in toString, so that none reaches a log.
     */
    private static String mask(String secret) {
        return secret == null ? null : "****";
    }
}
