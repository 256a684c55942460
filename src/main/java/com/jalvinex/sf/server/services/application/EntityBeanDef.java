/*
 * Loads an entity bean's definition from an XML document at a URL: its name, description, package,
 * ordered members and primary key. readFromDescriptor builds a BeanMemberDef for each "member"
 * element and tags it with this bean's application and name. Each member is stored under its name.
 * The primary key is read last because setPrimaryKey accepts only a name that is already among the
 * members.
 */
package com.jalvinex.sf.server.services.application;

import com.galroto.ctf.base.xml.XmlException;
import com.galroto.ctf.base.xml.XmlHelper;
import com.jalvinex.sf.common.InvalidValueException;

import java.io.Serializable;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EntityBeanDef implements Serializable {

    private static final long               serialVersionUID = 4842308871002280556L;

    private String                          mApplicationName;

    private String                          mDescription;

    private String                          mName;

    private String                          mPrimaryKey;

    private String                          mPackageName;

    /**
     * Keeps descriptor order, so getMemberNames lists members in that order. A later member with
     * an existing name replaces the earlier one but keeps its original position.
     */
    private Map<String, BeanMemberDef> mMemberMap       = new LinkedHashMap<String, BeanMemberDef>();

    public EntityBeanDef(String applicationName) {
        this.mApplicationName = applicationName;
    }

    public void readFromDescriptor(URL xmlUrl) throws XmlException {
        String primaryKeyName;
        Element beanEl, memberEl;
        BeanMemberDef memberDef;
        Document tableDoc = XmlHelper.parseXml(xmlUrl);
        beanEl = tableDoc.getDocumentElement();
        // The bean name must be set before the member loop, because each BeanMemberDef takes
        // getName() when it is constructed.
        setName(XmlHelper.getChildElementText(beanEl, "bean-name"));
        setDescription(XmlHelper.getChildElementText(beanEl, "description"));
        setPackageName(XmlHelper.getChildElementText(beanEl, "bean-package"));
        memberEl = XmlHelper.getFirstChildOfType(beanEl, "member");
        while (memberEl != null) {
            memberDef = new BeanMemberDef(getApplicationName(), getName());
            memberDef.readFromDescriptor(memberEl);
            addMember(memberDef);
            memberEl = XmlHelper.getNextChildOfType(memberEl, "member");
        }

        // This must come after the member loop; otherwise no member would exist yet and
        // setPrimaryKey would throw.
        primaryKeyName = XmlHelper.getChildElementText(beanEl, "primary-key");
        setPrimaryKey(primaryKeyName);
    }

    public String getApplicationName() {
        return mApplicationName;
    }

    public String getDescription() {
        return mDescription;
    }

    void setDescription(String description) {
        this.mDescription = description;
    }

    public String getName() {
        return mName;
    }

    void setName(String name) {
        this.mName = name;
    }

    public String getPrimaryKey() {
        return mPrimaryKey;
    }

    void setPrimaryKey(String primaryKey) {
        // For example, with members "id" and "title", "id" is accepted. "key" throws
        // InvalidValueException naming this bean and leaves the previous primary key unchanged.
        if (mMemberMap.containsKey(primaryKey)) {
            this.mPrimaryKey = primaryKey;
        } else {
            throw new InvalidValueException("EntityBeanDef primary-key is not valid for definition of " + getName());
        }
    }

    public String getPackageName() {
        return mPackageName;
    }

    void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public String[] getMemberNames() {
        // Builds a fresh array on each call, so changing it does not affect the member map.
        return mMemberMap.keySet().toArray(new String[0]);
    }

    public BeanMemberDef getMember(String memberName) {
        // Returns null for a name that is not a member.
        return mMemberMap.get(memberName);
    }

    void addMember(BeanMemberDef memberDef) {
        mMemberMap.put(memberDef.getName(), memberDef);
    }
}
