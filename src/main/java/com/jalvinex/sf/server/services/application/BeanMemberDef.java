/*
 * Holds one bean member's definition as read from an XML descriptor element: its name,
 * description, types, an optional link to a member of another bean, and optional table and column
 * mappings for the member itself and for a tie table. The owning application and bean names are
 * fixed by the constructor. readFromDescriptor fills in the rest through package-private setters,
 * so code outside the package can change only the two tie-table fields.
 */
package com.jalvinex.sf.server.services.application;

import com.galroto.ctf.base.xml.XmlHelper;

import java.io.Serializable;

import org.w3c.dom.Element;

public class BeanMemberDef implements Serializable {

    private static final long   serialVersionUID = -4698114061594509002L;

    private String              mApplicationName;

    private String              mBeanName;

    private String              mName;

    private String              mTableName;

    private String              mColumnName;

    private String              mForeignApp;

    private String              mForeignBean;

    private String              mForeignMember;

    private String              mDescription;

    private String              mSfType;

    private String[]            mValidValues;

    private String              mType;

    private String              mTieTableName;

    private String              mTieTableColumnName;

    /**
     * Application and bean names have no setters, so they keep the values passed here for the life
     * of the object.
     */
    public BeanMemberDef(String appName, String beanName) {
        mApplicationName = appName;
        mBeanName = beanName;
    }

    /**
     * Reads only the first "relation", "db-info" and "id-db-info" child. When one of those
     * children is absent, its fields keep their earlier values, which are null on a new object.
     * This method never sets the valid values.
     */
    void readFromDescriptor(Element memberEl) {
        Element childEl;
        setName(XmlHelper.getChildElementText(memberEl, "member-name"));
        setDescription(XmlHelper.getChildElementText(memberEl, "description"));
        setType(XmlHelper.getChildElementText(memberEl, "member-type"));
        setSfType(XmlHelper.getChildElementText(memberEl, "member-sftype"));
        childEl = XmlHelper.getFirstChildOfType(memberEl, "relation");
        if (childEl != null) {
            setForeignApp(XmlHelper.getChildElementText(childEl, "application-name"));
            setForeignBean(XmlHelper.getChildElementText(childEl, "bean-name"));
            setForeignMember(XmlHelper.getChildElementText(childEl, "member-name"));
        }
        childEl = XmlHelper.getFirstChildOfType(memberEl, "db-info");
        if (childEl != null) {
            setTableName(XmlHelper.getChildElementText(childEl, "table-name"));
            setColumnName(XmlHelper.getChildElementText(childEl, "column-name"));
        }
        // The tie-table block uses the same "table-name" and "column-name" child names as db-info,
        // but stores them in the tie-table fields.
        childEl = XmlHelper.getFirstChildOfType(memberEl, "id-db-info");
        if (childEl != null) {
            setTieTableName(XmlHelper.getChildElementText(childEl, "table-name"));
            setTieTableColumnName(XmlHelper.getChildElementText(childEl, "column-name"));
        }
    }

    public String getApplicationName() {
        return mApplicationName;
    }

    public String getBeanName() {
        return mBeanName;
    }

    public String getName() {
        return mName;
    }

    void setName(String name) {
        mName = name;
    }

    public String getTableName() {
        return mTableName;
    }

    void setTableName(String tableName) {
        mTableName = tableName;
    }

    public String getColumnName() {
        return mColumnName;
    }

    void setColumnName(String columnName) {
        mColumnName = columnName;
    }

    public String getForeignApp() {
        return mForeignApp;
    }

    void setForeignApp(String foreignApp) {
        mForeignApp = foreignApp;
    }

    public String getForeignBean() {
        return mForeignBean;
    }

    void setForeignBean(String foreignBean) {
        mForeignBean = foreignBean;
    }

    public String getForeignMember() {
        return mForeignMember;
    }

    void setForeignMember(String foreignMember) {
        mForeignMember = foreignMember;
    }

    public String getDescription() {
        return mDescription;
    }

    void setDescription(String description) {
        mDescription = description;
    }

    public String getSfType() {
        return mSfType;
    }

    void setSfType(String sfType) {
        mSfType = sfType;
    }

    public String[] getValidValues() {
        // Returns the internal array itself, so a caller who changes an element changes this
        // definition. It is null until one of the setValidValues overloads runs.
        return mValidValues;
    }

    void setValidValues(String validValues) {
        // Uses String.split on commas without trimming. For example, "a, b,,c" gives ["a", " b",
        // "", "c"], and "a,b," gives ["a", "b"] because trailing empty entries are dropped. A null
        // argument throws NullPointerException.
        mValidValues = validValues.split(",");
    }

    void setValidValues(String[] validValues) {
        // Stores the caller's array reference, so later changes to that array show through
        // getValidValues.
        mValidValues = validValues;
    }

    public String getType() {
        return mType;
    }

    void setType(String type) {
        mType = type;
    }

    public String getTieTableColumnName() {
        return mTieTableColumnName;
    }

    public void setTieTableColumnName(String tieTableColumnName) {
        mTieTableColumnName = tieTableColumnName;
    }

    public String getTieTableName() {
        return mTieTableName;
    }

    public void setTieTableName(String tieTableName) {
        mTieTableName = tieTableName;
    }
}
