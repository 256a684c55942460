/*
 * Tests reading an entity bean definition from an XML descriptor. read() writes a descriptor with
 * a plain key member and a related member into a temporary file, then has an EntityBeanDef for
 * application "tracker" parse it. The tests check the bean fields, the member order and details,
 * and that the primary key must name a member.
 */
package com.jalvinex.sf.server.services.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.jalvinex.sf.common.InvalidValueException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EntityBeanDefTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private EntityBeanDef read(String primaryKey) throws Exception {
        // The id member has a db-info table and column, while folder has a relation and an
        // id-db-info tie table instead; the bean description has spaces around it to test
        // trimming.
        String xml = "<bean><bean-name>Artifact</bean-name><description> A tracker item </description>"
                + "<bean-package>com.example.tracker</bean-package>"
                + "<member><member-name>id</member-name><member-type>String</member-type><member-sftype>SfKey</member-sftype>"
                + "<db-info><table-name>item</table-name><column-name>id</column-name></db-info></member>"
                + "<member><member-name>folder</member-name><description>Its folder</description>"
                + "<relation><application-name>tracker</application-name><bean-name>Folder</bean-name>"
                + "<member-name>id</member-name></relation>"
                + "<id-db-info><table-name>item_folder</table-name><column-name>folder_id</column-name></id-db-info></member>"
                + "<primary-key>" + primaryKey + "</primary-key></bean>";
        // An unnamed file is unique each time, so one test may call read repeatedly.
        File file = mFolder.newFile();
        Files.write(file.toPath(), xml.getBytes());
        EntityBeanDef bean = new EntityBeanDef("tracker");
        bean.readFromDescriptor(file.toURI().toURL());
        return bean;
    }

    @Test
    public void aDescriptorGivesTheBeanAndItsMembersInOrder() throws Exception {
        EntityBeanDef bean = read("id");
        assertEquals("Artifact", bean.getName());
        assertEquals("A tracker item", bean.getDescription());
        assertEquals("com.example.tracker", bean.getPackageName());
        assertEquals("id", bean.getPrimaryKey());
        // Member names come back in the order the descriptor lists them.
        assertArrayEquals(new String[] { "id", "folder" }, bean.getMemberNames());

        BeanMemberDef id = bean.getMember("id");
        assertEquals("Artifact", id.getBeanName());
        assertEquals("String", id.getType());
        assertEquals("SfKey", id.getSfType());
        assertEquals("item", id.getTableName());
        // A member with no relation element reports no foreign bean.
        assertNull(id.getForeignBean());

        BeanMemberDef folder = bean.getMember("folder");
        assertEquals("Folder", folder.getForeignBean());
        assertEquals("tracker", folder.getForeignApp());
        assertEquals("item_folder", folder.getTieTableName());
        assertEquals("folder_id", folder.getTieTableColumnName());
        // The related member has no column of its own; its link is held by the tie table's
        // folder_id column.
        assertNull(folder.getColumnName());
    }

    @Test
    public void aPrimaryKeyMustNameAMember() throws Exception {
        try {
            // "title" is not one of the members id and folder, so reading is expected to fail.
            read("title");
            fail();
        }
        catch (InvalidValueException expected) {
        }
    }
}
