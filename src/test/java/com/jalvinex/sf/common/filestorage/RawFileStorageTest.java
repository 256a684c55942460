/*
 * Exercises RawFileStorage against a temporary directory: storing text, streams and temp files
 * under generated keys, reading whole files or byte ranges, copying, deleting into a trash folder,
 * zipping several files, telling encodings apart, unescaping HTML entities while streaming, and
 * linking to stored files. Each test gets a fresh store in a "store" subfolder. Because the
 * storage places its trash folder beside the store root, that folder also stays inside the
 * temporary directory.
 */
package com.jalvinex.sf.common.filestorage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalvinex.sf.server.types.GuidKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RawFileStorageTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private File mRoot;

    private RawFileStorage mStorage;

    @Before
    public void setUp() {
        mRoot = new File(mFolder.getRoot(), "store");
        mStorage = new RawFileStorage(mRoot);
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Decodes as UTF-8, which matches the default encoding of storeTextFile, as the size check in
     * the first test shows.
     */
    private String text(GuidKey key) throws Exception {
        return mStorage.getFileText(key, "UTF-8");
    }

    @Test
    public void storedTextIsFiledUnderItsPrefixAndReadBack() throws Exception {
        GuidKey key = mStorage.storeTextFile("Grüße");
        String guid = key.getGuid();
        // A stored file lives four directory levels deep, named by the first one, two, three and
        // four characters of its guid, followed by the guid itself. For a guid starting "abcd",
        // the path is a/ab/abc/abcd/ and then the guid.
        File expected = new File(mRoot, guid.substring(0, 1) + "/" + guid.substring(0, 2) + "/" + guid.substring(0, 3) + "/"
                + guid.substring(0, 4) + "/" + guid);
        assertTrue(guid.substring(0, 4).matches("[a-z]{4}"));
        assertEquals(expected, mStorage.fetchStoredFile(key));
        assertEquals("Grüße", text(key));
        // Worked size: in UTF-8, "ü" and "ß" take two bytes each, so the five characters take 7
        // bytes. In ISO-8859-1 each character takes one byte, giving 5.
        assertEquals(7, mStorage.getFileSize(key));
        assertTrue(mStorage.fileExists(key));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // outputFile takes the guid string, not the key.
        mStorage.outputFile(guid, out);
        assertEquals("Grüße", out.toString("UTF-8"));

        GuidKey latin = mStorage.storeTextFile("Grüße", "ISO-8859-1");
        assertEquals(5, mStorage.getFileSize(latin));
        assertEquals("Grüße", mStorage.getFileText(latin, "ISO-8859-1"));
    }

    @Test
    public void streamsAreStoredUnderANewKeyOrTheCallersKey() throws Exception {
        GuidKey key = mStorage.storeInputStream(new ByteArrayInputStream(bytes("one")));
        assertEquals("one", text(key));
        // A key made from chosen characters can be passed in, and storing under it returns that
        // same key.
        GuidKey own = mStorage.generateKey("wxyz".toCharArray());
        assertEquals(own, mStorage.storeInputStream(new ByteArrayInputStream(bytes("two")), own));
        assertEquals("two", text(own));
    }

    @Test
    public void readClipsAtTheEnd() throws Exception {
        GuidKey key = mStorage.storeTextFile("0123456789");
        // read(key, offset, length) returns exactly length bytes when the range fits. A range
        // running past the end is clipped, so offset 8 with length 50 on 10 bytes yields the last
        // 2. An offset at or past the end gives null rather than an empty array.
        assertArrayEquals(bytes("234"), mStorage.read(key, 2, 3));
        assertArrayEquals(bytes("89"), mStorage.read(key, 8, 50));
        assertNull(mStorage.read(key, 10, 1));
        assertNull(mStorage.read(key, 12, 1));
    }

    @Test
    public void copiesAreNewAndDeletedFilesMoveToTheTrash() throws Exception {
        GuidKey original = mStorage.storeTextFile("data");
        GuidKey copy = mStorage.copyStoredFile(original);
        // The copy is a separate file under a new key, so deleting the original leaves the copy
        // readable.
        assertNotEquals(original, copy);
        assertEquals("data", text(copy));

        mStorage.deleteStoredFile(original);
        assertFalse(mStorage.fileExists(original));
        assertTrue(mStorage.fileInDeletedFiles(original));
        // Deleted files go to a deleted_files folder beside the store root, not inside it.
        assertTrue(new File(mFolder.getRoot(), "deleted_files").isDirectory());
        assertEquals("data", text(copy));

        GuidKey other = mStorage.storeTextFile("more");
        // Batch delete takes guid strings and moves each file to the trash.
        mStorage.deleteStoredFiles(Arrays.asList(copy.getGuid(), other.getGuid()));
        assertTrue(mStorage.fileInDeletedFiles(copy) && mStorage.fileInDeletedFiles(other));
        assertFalse(mStorage.fileExists(other));
    }

    @Test
    public void tempFilesGrowAndAreCopiedIntoTheStore() throws Exception {
        GuidKey temp = mStorage.createTempFile();
        mStorage.appendToTempFile(temp, bytes("ab"));
        mStorage.appendToTempFile(temp, bytes("cd"));
        // A temp file sits outside the store, so it is not found as a stored file until
        // copyTempFile gives it a new stored key.
        assertFalse(mStorage.fileExists(temp));
        GuidKey stored = mStorage.copyTempFile(temp);
        assertEquals("abcd", text(stored));
        mStorage.deleteTempFile(temp);
        try {
            // After deleteTempFile, appending fails with FileNotFoundException rather than
            // recreating the file.
            mStorage.appendToTempFile(temp, bytes("x"));
            fail();
        }
        catch (FileNotFoundException expected) {
        }
        // storeTempInputStream returns a temp key, which still needs copyTempFile before the data
        // is in the store.
        GuidKey streamed = mStorage.storeTempInputStream(new ByteArrayInputStream(bytes("tmp")));
        assertEquals("tmp", text(mStorage.copyTempFile(streamed)));
    }

    @Test
    public void anArchiveHoldsEachDescribedFile() throws Exception {
        GuidKey a = mStorage.storeTextFile("alpha");
        GuidKey b = mStorage.storeTextFile("beta");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each descriptor pairs an entry name with a stored key. Entries appear in the array's
        // order, with the stored bytes as their content.
        mStorage.outputArchive(new RawFileDescriptor[] { new RawFileDescriptor("a.txt", a), new RawFileDescriptor("b.txt", b) }, out);
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()));
        StringBuilder seen = new StringBuilder();
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            seen.append(entry.getName()).append('=').append(new String(zip.readAllBytes(), StandardCharsets.UTF_8)).append(';');
        }
        assertEquals("a.txt=alpha;b.txt=beta;", seen.toString());
    }

    @Test
    public void encodingsAreToldApartAndEntitiesUnescaped() throws Exception {
        String text = "Le garçon a mangé une crème brûlée à côté de la fenêtre. Où est le café?";
        GuidKey utf8 = mStorage.storeTextFile(text, "UTF-8");
        GuidKey latin = mStorage.storeTextFile(text, "ISO-8859-1");
        assertEquals("UTF-8", mStorage.detectFileEncoding(utf8));
        // The Latin-1 bytes of this text are reported as WINDOWS-1252, which decodes these
        // characters the same way.
        assertEquals("WINDOWS-1252", mStorage.detectFileEncoding(latin));

        // "&amp;lt;" covers byte 1024 and the two bytes of "é" are 2047 and 2048.
        String before = "y".repeat(1020);
        String between = "y".repeat(1010);
        // The doubly escaped "&amp;lt;" comes out as "<", so unescaping removes both layers. Both
        // this entity and the two-byte "é" straddle multiples of 1024 bytes, which checks that an
        // entity or character split at those offsets is still rebuilt whole.
        GuidKey html = mStorage.storeTextFile(before + "&amp;lt;b&amp;gt;" + between + "é&lt;/b&gt;");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        mStorage.unescapeHtmlOutputFile(html, out);
        assertEquals(before + "<b>" + between + "é</b>", out.toString("UTF-8"));
    }

    @Test
    public void linksReachTheStoredBytes() throws Exception {
        GuidKey key = mStorage.storeTextFile("linked");
        File stored = mStorage.fetchStoredFile(key);
        File links = new File(mFolder.getRoot(), "links");
        // The link is made in a directory that does not exist yet, and reading through the link
        // gives the stored bytes.
        mStorage.storeSymLink("doc", links.getPath(), key);
        File link = new File(links, "doc");
        assertEquals("linked", new String(Files.readAllBytes(link.toPath()), StandardCharsets.UTF_8));
        mStorage.deleteSymLink(link.getPath());
        assertFalse(link.exists());
        // Removing the link leaves the stored file in place.
        assertTrue(stored.exists());

        // Hard-linking an existing file in a directory returns the guid of a new key that reads
        // the same bytes. A name with no file gives null.
        String guid = mStorage.createHardLink(stored.getParent(), stored.getName());
        assertEquals("linked", text(new GuidKey(guid)));
        assertNull(mStorage.createHardLink(stored.getParent(), "missing"));
    }

    @Test
    public void aKeyWithNoFileIsNotFound() throws Exception {
        // The key has a well-formed prefix but no file. The existence checks return false, while
        // every read, copy, delete or output call throws FileNotFoundException.
        GuidKey missing = new GuidKey("abcdmissing");
        assertFalse(mStorage.fileExists(missing));
        assertFalse(mStorage.fileInDeletedFiles(missing));
        notFound(() -> mStorage.fetchStoredFile(missing));
        notFound(() -> mStorage.getFileSize(missing));
        notFound(() -> mStorage.copyStoredFile(missing));
        notFound(() -> mStorage.deleteStoredFile(missing));
        notFound(() -> mStorage.read(missing, 0, 1));
        notFound(() -> mStorage.outputFile(missing, new ByteArrayOutputStream()));
        notFound(() -> mStorage.deleteTempFile(missing));
    }

    /**
     * Lets the lambdas throw checked exceptions, which Runnable cannot.
     */
    private interface Call {
        void run() throws Exception;
    }

    /**
     * Only FileNotFoundException passes. Any other exception is wrapped in AssertionError, so the
     * test fails with the cause shown.
     */
    private static void notFound(Call call) {
        try {
            call.run();
            fail();
        }
        catch (FileNotFoundException expected) {
        }
        catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
