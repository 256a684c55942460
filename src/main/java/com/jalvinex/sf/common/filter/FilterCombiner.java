package com.jalvinex.sf.common.filter;

import com.galroto.ctf.base.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Abstract base class for filtering based on values of different types.
 * This class provides a generic mechanism for filtering based several
 * filters add together using either an AND or and OR operator.
 *
 */
public abstract class FilterCombiner implements Filter {
    private static final long serialVersionUID = 1L;

    /**
     * Used to combine filters using AND
     */
    public static final String AND = "AND";
    /**
     * Used to combine filters using OR
     */
    public static final String OR = "OR";

    /**
     * An insertion-ordered set. Filters that are equal by their own equals are stored once, and
     * iteration follows the order of the add calls.
     */
    protected Set<Filter> mFilterSet = new LinkedHashSet<>();

    private ProjectPath[] mProjectsSelected;
    private boolean mSearchObject;
    private boolean mSearchComments;
    private boolean mSearchAttachments;

    private String mQueryStringForAttachmentComment;

    /**
     * This is taken from the first added filter that carries a pk alias. Later filters with a
     * different non-null alias make add throw.
     */
    private String mPkAlias = null;

    private String mPkAliasForSearchCommentAttachment = null;

    /**
     * This is taken from the first added filter that carries an object type. Later filters with a
     * different non-null type make add throw.
     */
    private ObjectType mObjectType = null;
    private ObjectType mObjectTypeForSearchCommentAttachment = null;

    private RBACParameters mRbacParameters = null;

    public FilterCombiner(String queryStringForAttachmentComment, boolean searchObject,
                          boolean searchComments, boolean searchAttachments) {
        mSearchObject = searchObject;
        mSearchComments = searchComments;
        mSearchAttachments = searchAttachments;
        mQueryStringForAttachmentComment = queryStringForAttachmentComment;
    }

    /**
     * This leaves all three search flags false and the attachment/comment query string null.
     */
    public FilterCombiner() {
    }

    /**
     * Each element goes through add, so nulls, empty combiners and duplicates are skipped. A
     * conflicting alias or type throws part way through, leaving the earlier elements already
     * added. A null array throws NullPointerException.
     */
    void setWhereArray(Filter[] filterArray) {
        for (int i = 0; i < filterArray.length; i++) {
            Filter filter = filterArray[i];
            add(filter);
        }
    }

    /**
     * Adds a filter to the existing filter set.  If the filter is already in the
     * set then it is not added and false is returned.
     *
     * @param filter The filter to be added.
     * @return true if the filter could be added, false otherwise (if filter
     *         already existed, was an empty combiner or was passed as null).
     */
    public boolean add(Filter filter) {
        if (filter == null) {
            return false;
        }

        if (filter instanceof FilterCombiner) {
            FilterCombiner filterCombiner = (FilterCombiner) filter;

            // An empty nested combiner contributes nothing, so it is rejected before its alias or
            // type can be adopted.
            if (filterCombiner.size() == 0) {
                return false;
            }

            // A null alias on either side never conflicts. Only two different non-null aliases
            // throw.
            if (mPkAlias == null) {
                mPkAlias = filterCombiner.getPkAlias();
            }
            else {
                if ((filterCombiner.getPkAlias() != null) && (!mPkAlias.equals(filterCombiner.getPkAlias()))) {
                    throw new SfSystemException("pk alias differ " + filterCombiner.getPkAlias() + " - " + mPkAlias);
                }
            }

            if (mObjectType == null) {
                mObjectType = filterCombiner.getObjectType();
            }
            else {
                if ((filterCombiner.getObjectType() != null) && (!mObjectType.equals(filterCombiner.getObjectType()))) {
                    throw new SfSystemException(
                        "object type differ " + filterCombiner.getObjectType() + " - " +
                        mObjectType);
                }
            }
        }
        else if (filter instanceof SearchFilter) {
            SearchFilter searchFilter = (SearchFilter) filter;

            if (mPkAlias == null) {
                mPkAlias = searchFilter.getPkAlias();
            }
            else {
                if ((searchFilter.getPkAlias() != null) && (!mPkAlias.equals(searchFilter.getPkAlias()))) {
                    throw new SfSystemException("pk alias differ " + searchFilter.getPkAlias() + " - " + mPkAlias);
                }
            }

            // For a search filter, the type is adopted first and then compared, so the first typed
            // filter always passes. A later filter with a different non-null type throws before
            // the set changes.
            if (mObjectType == null) {
                mObjectType = searchFilter.getObjectType();
            }

            if ((searchFilter.getObjectType() != null) && (!mObjectType.equals(searchFilter.getObjectType()))) {
                throw new SfSystemException(
                    "object type differ " + searchFilter.getObjectType() + " - " +
                    mObjectType);
            }
        }

        // Filters of other kinds go straight in without alias or type checks. False here means an
        // equal filter is already present.
        return mFilterSet.add(filter);
    }

    /**
     * Removes a filter from the existing filter set.  If the filter is not in the
     * set then it is not removed and false is returned.
     *
     * @param filter The filter to be removed.
     * @return true if the filter could be deleted, false otherwise
     */

    public boolean remove(Filter filter) {
        if (filter != null && mFilterSet.contains(filter)) {
            return mFilterSet.remove(filter);
        }

        return false;
    }

    /**
     * Returns the set of filters being used by this FilterCombiner.  The set is returned
     * as a reference to the internal filter set, so it is possible to edit the
     * set without using add or remove.
     *
     * @return the set of filters
     */
    public Set getFilterSet() {
        return mFilterSet;
    }

    /**
     * Returns the total number of filters being combined.
     */
    public int size() {
        return mFilterSet.size();
    }

    /**
     * Abstract method for getting the string representation of the combiner.
     */
    abstract public String getCombinerType();

    /**
     * Returns true if the specified object is equal to the filters in this set.
     * <p/>
     * This implementation first checks if the filters are of this class.  Then
     * it checks for equality of the elements in the filter set followed by
     * equality of getCombinerType().
     *
     * @param o object to be tested for equality
     * @return true if the object is equal to the filters in this set.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any two combiners, even of different subclasses, are equal when their filter sets and
        // combiner type strings match. Alias, object type, selected projects, search flags and
        // RBAC settings are ignored.
        if (!(o instanceof FilterCombiner)) {
            return false;
        }

        final FilterCombiner filterCombiner = (FilterCombiner) o;

        if (mFilterSet != null
                ? !mFilterSet.equals(filterCombiner.mFilterSet)
                : filterCombiner.mFilterSet != null) {
            return false;
        }
        if (getCombinerType() != null
                ? !getCombinerType().equals(filterCombiner.getCombinerType())
                : filterCombiner.getCombinerType() != null) {
            return false;
        }

        return true;
    }

    /**
     * This mixes the same two parts that equals compares. The value changes whenever the set is
     * edited, including edits made through getFilterSet.
     */
    public int hashCode() {
        int result;
        result = (mFilterSet != null ? mFilterSet.hashCode() : 0);
        result = 29 * result + (getCombinerType() != null ? getCombinerType().hashCode() : 0);
        return result;
    }

    public ProjectPath[] getProjectsSelected() {
        return mProjectsSelected;
    }

    public void setProjectPathsSelected(ProjectPath[] projectsSelected) {
        mProjectsSelected = projectsSelected;
    }

    public boolean isSearchObject() {
        return mSearchObject;
    }

    public boolean isSearchComments() {
        return mSearchComments;
    }

    public boolean isSearchAttachments() {
        return mSearchAttachments;
    }

    public void setPkAliasForSearchCommentAttachment(String pkAliasForSearchCommentAttachment) {
        mPkAliasForSearchCommentAttachment = pkAliasForSearchCommentAttachment;
    }

    public void setObjectTypeForSearchCommentAttachment(ObjectType objectTypeForSearchCommentAttachment) {
        mObjectTypeForSearchCommentAttachment = objectTypeForSearchCommentAttachment;
    }

    public ObjectType getObjectTypeForSearchCommentAttachment() {
        return mObjectTypeForSearchCommentAttachment;
    }

    public String getPkAliasForSearchCommentAttachment() {
        return mPkAliasForSearchCommentAttachment;
    }

    public String getPkAlias() {
        return mPkAlias;
    }

    public void setPkAlias(String pkAlias) {
        mPkAlias = pkAlias;
    }

    public ObjectType getObjectType() {
        return mObjectType;
    }

    public void setObjectType(ObjectType objectType) {
        mObjectType = objectType;
    }

    public String getQueryStringForAttachmentComment() {
        return mQueryStringForAttachmentComment;
    }

    /**
     * Each setRBACParameters overload replaces any RBAC parameters set earlier.
     */
    public void setRBACParameters(FolderPath context,
                                  ProjectPath projectPath,
                                  Operation operation,
                                  SearchFilterable folderPathFilter,
                                  SearchFilterable projectPathFilter,
                                  boolean isRootFolder,
                                  boolean isHierarchyTypeFolder) {
        mRbacParameters = new RBACParameters(context, projectPath, operation, folderPathFilter, projectPathFilter, isRootFolder, isHierarchyTypeFolder);
    }

    public void setRBACParameters(ProjectPath[] projectPaths,
                                  Operation operation,
                                  SearchFilterable folderPathFilter,
                                  SearchFilterable projectPathFilter,
                                  boolean isHierarchyTypeFolder) {
        mRbacParameters = new RBACParameters(projectPaths, operation, folderPathFilter, projectPathFilter, isHierarchyTypeFolder);
    }

    public void setRBACParameters(ProjectPath[] projectPaths) {
        mRbacParameters = new RBACParameters(projectPaths);
    }

    public boolean hasRBACParameters() {
        return (mRbacParameters != null);
    }

    /**
     * This getter and all those below read mRbacParameters and throw NullPointerException unless a
     * setRBACParameters overload has been called. Use hasRBACParameters to check first.
     */
    public String getFolderFieldForRBAC() {
        if (mRbacParameters.getFolderPathFilter() != null) {
            return mRbacParameters.getFolderPathFilter().getFieldName();
        }
        return null;
    }

    public String getProjectFieldForRBAC() {
        if (mRbacParameters.getProjectPathFilter() != null) {
            return mRbacParameters.getProjectPathFilter().getFieldName();
        }
        return null;
    }

    public boolean getIsRootFolder() {
        return mRbacParameters.isRootFolder();
    }

    public Operation getOperation() {
        return mRbacParameters.getOperation();
    }

    public FolderPath getFolderPath() {
        return mRbacParameters.getFolderPath();
    }

    public ProjectPath[] getProjectPaths() {
        return mRbacParameters.getProjectPaths();
    }

    public boolean isHierarchyTypeFolder() {
        return mRbacParameters.isHierarchyTypeFolder();
    }

    public boolean isRbacAppliedInSearch() {
        return mRbacParameters.isRbacAppliedInSearch();
    }

    public void setOperation(Operation operation) {
        mRbacParameters.setOperation(operation);
    }

    private static class RBACParameters implements Serializable {
        private static final long serialVersionUID = 1886920173196097960L;

        private FolderPath mFolderPath;
        private ProjectPath[] mProjectPaths;
        private boolean mIsRootFolder;
        private boolean mIsHierarchyTypeFolder;
        private Operation mOperation;
        private SearchFilterable mFolderPathFilter;
        private SearchFilterable mProjectPathFilter;

        /**
         * This defaults to true. Only the constructor that takes project paths alone clears it.
         */
        private boolean mRbacAppliedInSearch = true;

        /**
         * Single-project form. The path is wrapped in a one-element array, so getProjectPaths
         * returns an array for every form.
         */
        private RBACParameters(FolderPath folderPath,
                               ProjectPath projectPath,
                               Operation operation,
                               SearchFilterable folderPathFilter,
                               SearchFilterable projectPathFilter,
                               boolean isRootFolder,
                               boolean isHierarchyTypeFolder) {
            mFolderPath = folderPath;

            mProjectPaths = new ProjectPath[1];
            mProjectPaths[0] = projectPath;

            mIsRootFolder = isRootFolder;
            mOperation = operation;

            mFolderPathFilter = folderPathFilter;
            mProjectPathFilter = projectPathFilter;

            mIsHierarchyTypeFolder = isHierarchyTypeFolder;
        }


        /**
         * The multi-project form carries no folder, so it always reports a root folder.
         */
        private RBACParameters(ProjectPath[] projectPaths, Operation operation,
                               SearchFilterable folderPathFilter,
                               SearchFilterable projectPathFilter, boolean isHierarchyTypeFolder) {
            mFolderPath = null;

            mProjectPaths = projectPaths;

            mIsRootFolder = true;
            mOperation = operation;

            mFolderPathFilter = folderPathFilter;
            mProjectPathFilter = projectPathFilter;

            mIsHierarchyTypeFolder = isHierarchyTypeFolder;
        }

        /**
         * Only the project paths are recorded here. Operation, folder path and both field filters
         * stay null, and the root and hierarchy flags stay false.
         */
        private RBACParameters(ProjectPath[] projectPaths) {
            mProjectPaths = projectPaths;

            mRbacAppliedInSearch = false;
        }

        public FolderPath getFolderPath() {
            return mFolderPath;
        }

        public ProjectPath[] getProjectPaths() {
            return mProjectPaths;
        }

        public boolean isRootFolder() {
            return mIsRootFolder;
        }

        public boolean isHierarchyTypeFolder() {
            return mIsHierarchyTypeFolder;
        }

        public Operation getOperation() {
            return mOperation;
        }

        public SearchFilterable getFolderPathFilter() {
            return mFolderPathFilter;
        }

        public SearchFilterable getProjectPathFilter() {
            return mProjectPathFilter;
        }

        public boolean isRbacAppliedInSearch() {
            return mRbacAppliedInSearch;
        }

        public void setOperation(Operation operation) {
            mOperation = operation;
        }
    }
}
