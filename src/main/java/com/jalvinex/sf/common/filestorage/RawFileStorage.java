package com.jalvinex.sf.common.filestorage;

import com.galroto.ctf.base.GuidGenerator;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.text.EncodingDetector;
import com.galroto.ctf.base.text.StringUtil;
import com.galroto.ctf.base.util.FileUtil;
import com.jalvinex.sf.server.types.GuidKey;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.text.StringEscapeUtils;

/**
 * Manages stored files, pretty much keeping files on disk.
 */
public class RawFileStorage {

    private File mRootDirectory;
    private File mDeletedFilesDirectory;

    private static final Logger smLogger = Logger.getLogger(RawFileStorage.class);
    private static final SecureRandom smRandom = new SecureRandom();

    /**
     * The deleted_files directory is a sibling of the storage root, not inside it. Both
     * directories must exist or be creatable, or construction fails.
     */
    public RawFileStorage(File fileStorageRoot) {
        mRootDirectory = fileStorageRoot;
        if (!mRootDirectory.isDirectory()) {
            if (!mRootDirectory.mkdirs()) {
                throw new SfSystemException(
                    "Failed to create file storage directory: " + mRootDirectory.getAbsolutePath());
            }
        }

        // If we are not deleting files for real, this is where we want
        // deleted files to go
        mDeletedFilesDirectory = new File(mRootDirectory.getParentFile(), "deleted_files");

        if (!mDeletedFilesDirectory.isDirectory()) {
            if (!mDeletedFilesDirectory.mkdirs()) {
                throw new SfSystemException(
                    "Failed to create deleted_files directory: " + mDeletedFilesDirectory.getAbsolutePath());
            }
        }
    }

    public GuidKey storeTextFile(String text)
        throws IOException
    {
        return storeTextFile(text, "utf-8");
    }

    /**
     * Store the given text as a file storage.
     *
     * @param text String to store
     * @param encoding the character encoding to use when writing text to the file
     * @return key pointing to the newly stored text
     * @throws IOException
     */
    public GuidKey storeTextFile(String text, String encoding)
        throws IOException
    {
        // The file is placed under this prefix, but fetchStoredFile finds it again by the guid's
        // first four characters. So the key from generateKey must start with the same prefix, or
        // the file can no longer be found.
        char[] prefix = generatePrefix();
        GuidKey storageKey = generateKey(prefix);
        File dir = buildDirectoryPath(mRootDirectory, prefix);
        mkFileStorageDirs(dir);
        File file = new File(dir, storageKey.getGuid());
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // use a converter to handle the encoding
            OutputStreamWriter osw = new OutputStreamWriter(fos, encoding);
            try {
                // Empty or null text still leaves an empty file behind the new key.
                if (!StringUtil.isEmpty(text)) {
                    osw.write(text);
                }
            }
            finally {
                // Closing the writer also closes fos, so the later close is a second, harmless
                // call.
                osw.close();
            }
        }
        finally {
            fos.close();
        }
        return storageKey;
    }

    /**
     * Retrieve a file from the directory path of the prefix character array. If the path doesn't exist, it is created.
     *
     * @param storageKey Guid for the file to be retrieved
     * @param prefix character array to be used to build the directory path
     * @return  {@link java.io.File}

     * @throws IOException throws {@link IOException} if unable to read the file
     */
    public File getFile(GuidKey storageKey, char[] prefix)
        throws IOException
    {

        File dir = buildDirectoryPath(mRootDirectory, prefix);
        mkFileStorageDirs(dir);
        return new File(dir, storageKey.getGuid());
    }

    /**
     * Store the given InputStream as a file storage.
     *
     * @param inputStream stream of data to be stored
     * @return key pointing to the newly stored data
     * @throws IOException throws {@link IOException} if unable to write the file
     */
    public GuidKey storeInputStream(InputStream inputStream, GuidKey storageKey)
        throws IOException
    {
        return storeInputStream(mRootDirectory, storageKey, inputStream);
    }

    /**
     * Store the given InputStream as a file storage.
     *
     * @param inputStream stream of data to be stored
     * @return key pointing to the newly stored data
     * @throws IOException throws {@link IOException} if unable to write the file
     */
    public GuidKey storeInputStream(InputStream inputStream)
        throws IOException
    {
        char[] prefix = generatePrefix();
        GuidKey storageKey = generateKey(prefix);

        return storeInputStream(mRootDirectory, storageKey, inputStream);
    }

    private GuidKey storeInputStream(File rootDirectory, GuidKey storageKey, InputStream inputStream)
        throws IOException
    {
        // The directory comes from the first four characters of the guid, not from a separate
        // prefix. A guid shorter than four characters throws StringIndexOutOfBoundsException.
        File dir = buildDirectoryPath(rootDirectory, storageKey.getGuid().substring(0, 4).toCharArray());
        mkFileStorageDirs(dir);
        File file = new File(dir, storageKey.getGuid());
        byte[] buf = new byte[4096];
        int byteCount;
        BufferedInputStream bis = new BufferedInputStream(inputStream, buf.length);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                while ((byteCount = bis.read(buf, 0, buf.length)) != -1) {
                    bos.write(buf, 0, byteCount);
                }
            }
            finally {
                bos.close();
            }
        }
        finally {
            // Closing the buffered stream also closes the caller's input stream.
            bis.close();
        }
        return storageKey;
    }

    private void mkFileStorageDirs(File dir) {
        // Retry directory creation a few times before giving up
        for (int ii = 0; ii < 4; ii++) {
            // The exists() check covers another thread or process creating the same directory at
            // the same moment, where mkdirs() returns false. Creation is tried four times before
            // failing.
            if (dir.exists() || dir.mkdirs()) {
                return;
            }
        }

        throw new SfSystemException("Unable to create file storage directories " + dir.getAbsolutePath());
    }

    /**
     * Move a stored file to the deleted files directory
     *
     * @param storageKey
     * @throws FileNotFoundException
     */
    public void deleteStoredFile(GuidKey storageKey)
        throws FileNotFoundException
    {
        File originalFile = fetchStoredFile(storageKey);

        // The trash uses the same four-level layout as the store, so fileInDeletedFiles can find
        // moved files by key.
        File deletedDir = buildDirectoryPath(mDeletedFilesDirectory, storageKey.getGuid().substring(0, 4).toCharArray());

        mkFileStorageDirs(deletedDir);
        File deletedFile = new File(deletedDir, storageKey.getGuid());
        // The file is moved, not removed. A failed rename leaves it in place and throws.
        if (!FileUtil.renameTo(originalFile, deletedFile)) {
            throw new SfSystemException("Failed to move file (" + originalFile.getAbsolutePath()
                + ") to trash can (" + deletedFile.getAbsolutePath() + ")");
        }
    }

    /**
     * Move a list of stored files to the deleted files directory
     *
     * @param rawFileIds the storage ids of the files
     * @throws FileNotFoundException
     */
    public void deleteStoredFiles(List<String> rawFileIds)
        throws FileNotFoundException
    {
        // Moves stop at the first failure, and files moved before it stay in the trash. The trash
        // directory is created as needed.
        for (String rawFileId : rawFileIds) {
            File src = fetchStoredFile(mRootDirectory, rawFileId);

            File dest = buildDirectoryPath(mDeletedFilesDirectory, rawFileId.substring(0, 4).toCharArray());

            try {
                // commons-io refuses to overwrite, so a file with the same name already in the
                // trash makes this throw.
                FileUtils.moveFileToDirectory(src, dest, true);
            } catch (IOException ioe) {
                throw new SfSystemException("Failed to move file (" + src.getAbsolutePath()
                        + ") to trash can (" + dest.getAbsolutePath() + ")");
            }
        }
    }

    /**
     * Retrieve a file from disk
     *
     * @param storageKey Guid for the file to be retrieved
     * @return  {@link java.io.File}
     *
     * @throws FileNotFoundException
     */

    public File fetchStoredFile(GuidKey storageKey)
        throws FileNotFoundException
    {
        return fetchStoredFile(mRootDirectory, storageKey.getGuid());
    }

    /**
     * Copies a stored file on disk. The key of the new file is returned.
     *
     * @param storageKey Key for the stored file that will be copied.
     * @return Key for the newly copied stored file
     * @throws IOException throws {@link IOException} if unable to create the copy.
     */
    public GuidKey copyStoredFile(GuidKey storageKey)
        throws IOException
    {
        // The copy always gets a fresh random key, and the original is left unchanged.
        File existingFile = fetchStoredFile(storageKey);
        char[] prefix = generatePrefix();
        GuidKey newStorageKey = generateKey(prefix);

        File dir = buildDirectoryPath(mRootDirectory, prefix);
        mkFileStorageDirs(dir);
        File file = new File(dir, newStorageKey.getGuid());

        FileInputStream fis = new FileInputStream(existingFile);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                byte[] buf = new byte[4096];
                int byteCount;

                while ((byteCount = fis.read(buf, 0, buf.length)) != -1) {
                    fos.write(buf, 0, byteCount);
                }
            }
            finally {
                fos.close();
            }
        }
        finally {
            fis.close();
        }
        return newStorageKey;
    }

    private File fetchStoredFile(File rootDirectory, String storageString)
        throws FileNotFoundException
    {
        // This mirrors the layout the store methods use. The result must be a readable regular
        // file, so a directory or an unreadable file is reported as not found.
        File dir = buildDirectoryPath(rootDirectory, storageString.substring(0, 4).toCharArray());
        File file = new File(dir, storageString);
        if (!(file.canRead() && file.isFile())) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        return file;
    }

    /**
     * Send a stored file to a client
     */
    public void outputFile(String storageString, OutputStream outputStream)
        throws FileNotFoundException, IOException
    {
        File document = fetchStoredFile(mRootDirectory, storageString);
        FileInputStream in = new FileInputStream(document);
        try {
            byte[] byteBuffer = new byte[1024];
            int length;
            while ((length = in.read(byteBuffer)) != -1) {
                outputStream.write(byteBuffer, 0, length);
            }
        }
        finally {
            in.close();
        }
    }

    /**
     * Send a stored file to a client, after converting HTML entities.
     */
    public void unescapeHtmlOutputFile(GuidKey storageKey, OutputStream outputStream)
        throws FileNotFoundException, IOException
    {
        String storageString = storageKey.getGuid();
        File document = fetchStoredFile(mRootDirectory, storageString);
        FileInputStream in = new FileInputStream(document);
        try {
            String content = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Unescaping twice also decodes entities that were escaped twice, so "&amp;lt;"
            // becomes "<". The whole file is decoded and unescaped at once.
            String unescaped = StringEscapeUtils.unescapeHtml4(StringEscapeUtils.unescapeHtml4(content));
            byte[] outputBytes = unescaped.getBytes(StandardCharsets.UTF_8);
            outputStream.write(outputBytes);
        }
        finally {
            in.close();
        }
    }

    /**
     * Send a stored file to a client
     */
    public void outputFile(GuidKey storageKey, OutputStream outputStream)
        throws FileNotFoundException, IOException
    {
        outputFile(storageKey.getGuid(), outputStream);
    }

    /**
     * Each prefix character adds one nested level holding the prefix so far, so prefix "abcd"
     * gives root/a/ab/abc/abcd. An empty prefix returns the root itself.
     */
    public File buildDirectoryPath(File rootDirectory, char[] prefix) {
        StringBuffer path = new StringBuffer(rootDirectory.getAbsolutePath());
        for (int i = 0; i < prefix.length; i++) {
            path.append(File.separatorChar);
            path.append(prefix, 0, i+1);
        }
        return new File(path.toString());
    }

    /**
     * Four random lowercase letters, giving 26^4 = 456,976 possible directories.
     */
    public char[] generatePrefix() {
        char[] prefix = new char[4];
        for (int i = 0; i < prefix.length; i++) {
            prefix[i] = (char) ('a' + smRandom.nextInt(26));
        }
        return prefix;
    }

    public GuidKey generateKey(char[] prefix) {
        return new GuidKey(GuidGenerator.newGuid(new String(prefix)));
    }

    /**
     * Output an archive of the given file descriptors.
     *
     * @param fileDescriptors Metadata about the desired contents of the archive.
     * @param outputStream Destination of archive
     * @throws IOException If there's a problem creating the archive
     */
    public void outputArchive(RawFileDescriptor[] fileDescriptors, OutputStream outputStream)
        throws IOException
    {
        ZipOutputStream zipOutput = new ZipOutputStream(outputStream);
        try {
            // Entry names come straight from the descriptors. A duplicate name makes putNextEntry
            // throw ZipException.
            for (int i=0; i<fileDescriptors.length; i++) {
                RawFileDescriptor fileDescriptor = fileDescriptors[i];
                ZipEntry entry = new ZipEntry(fileDescriptor.getFilename());
                zipOutput.putNextEntry(entry);
                outputFile(fileDescriptor.getKey(), zipOutput);
                zipOutput.closeEntry();
            }
            zipOutput.finish();
        }
        finally {
            // Closing the zip stream also closes the caller's outputStream.
            zipOutput.close();
        }
    }

    public long getFileSize(GuidKey fileKey)
        throws FileNotFoundException
    {
        // fetchStoredFile already throws for a missing file, so the else branch is reached only if
        // the file vanishes in between.
        File storedFile = fetchStoredFile(fileKey);
        if (storedFile.exists()) {
            return storedFile.length();
        }
        else {
            throw new FileNotFoundException(storedFile.getPath());
        }
    }

    /**
     * Read and return the text of the specified file.
     *
     * @param fileKey the key for the stored file
     * @param fileEncoding the character encoding used when storing the file
     */
    public String getFileText(GuidKey fileKey, String fileEncoding)
        throws FileNotFoundException, IOException, UnsupportedEncodingException
    {
        // The whole file is held in memory before decoding with the given encoding.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            outputFile(fileKey, stream);
            return stream.toString(fileEncoding);
        }
        finally {
            stream.close();
        }
    }

    public String detectFileEncoding(GuidKey storageKey)
        throws IOException
    {
        String storageString = storageKey.getGuid();
        File document = fetchStoredFile(mRootDirectory, storageString);
        FileInputStream in = new FileInputStream(document);
        try {
            EncodingDetector encodingDetector = new EncodingDetector();
            return encodingDetector.detectEncoding(in);
        }
        finally {
            in.close();
        }
    }

    public byte[] read(GuidKey fileKey, long offset, int count)
        throws IOException
    {
        // The lock is the key object itself, shared with appendToTempFile. Only callers holding
        // the same GuidKey instance are serialized.
        synchronized (fileKey) {
            File file = fetchStoredFile(fileKey);
            try (FileInputStream fis = new FileInputStream(file);
                FileChannel fc = fis.getChannel()) {
                // The channel shares its position with fis, so the stream reads below start at
                // offset.
                fc.position(offset);
                long fileSize = fc.size();
                // An offset at or past the end returns null rather than an empty array.
                if (offset >= fileSize) {
                    return null;
                }
                // The count is clipped to what remains. For example, size 100, offset 90 and count
                // 50 read 10 bytes.
                if (count > fileSize - offset) {
                    count = (int) (fileSize - offset);
                    if (count == 0) {
                        return null;
                    }
                }
                byte[] bf = new byte[count];
                int amountRead = 0;
                int result;
                // A single read may return fewer bytes than asked, so reading loops until count
                // bytes arrive or the stream ends.
                while ((result = fis.read(bf, amountRead, count - amountRead)) != -1) {
                    amountRead += result;
                    if (amountRead >= count) {
                        break;
                     }
                }
                if (amountRead != count) {
                    throw new SfSystemException(
                            "Read " + amountRead + " bytes when expected to read " + count +
                            " from " + fileKey.getGuid());
                }
                return bf;
            }
        }
    }

    /**
     * Temp files get their own tree under the root. Top-level store directories are single
     * letters, so "TEMP" never clashes with one.
     */
    private File getTempRootDirectory() {
        return new File(mRootDirectory, "TEMP");
    }

    public GuidKey createTempFile()
            throws IOException
    {
        char[] prefix = generatePrefix();
        GuidKey storageKey = generateKey(prefix);
        File dir = buildDirectoryPath(getTempRootDirectory(), prefix);
        mkFileStorageDirs(dir);
        File file = new File(dir, storageKey.getGuid());
        // createNewFile returns false if the file already exists, so an existing file is never
        // reused as a new temp file.
        if (!file.createNewFile()) {
            throw new IOException("Failed to create temp file at " + file.getAbsolutePath());
        }
        return storageKey;
    }

    public void appendToTempFile(GuidKey fileKey, byte[] data)
            throws IOException
    {
        synchronized (fileKey) {
            // Appending only works on a file that already exists under the temp tree. Missing
            // files throw FileNotFoundException.
            File file = fetchStoredFile(getTempRootDirectory(), fileKey.getGuid());
            OutputStream fos = new FileOutputStream(file, true);
            try {
                fos.write(data);
            }
            finally {
                fos.close();
            }
        }
    }

    /**
     * Store the given InputStream as a temp file.
     *
     * @param inputStream stream of data to be stored
     * @return key pointing to the newly stored data
     * @throws IOException throws {@link IOException} if unable to write the file
     */
    public GuidKey storeTempInputStream(InputStream inputStream)
            throws IOException
    {
        char[] prefix = generatePrefix();
        GuidKey storageKey = generateKey(prefix);
        return storeInputStream(getTempRootDirectory(), storageKey, inputStream);
    }

    public void storeSymLink(String symLinkName, String symLinkPath, GuidKey targetKey)
    {
        try {
            // The link named symLinkName is created inside the symLinkPath directory and points at
            // the stored file's absolute path. Every IOException, including a missing target or an
            // existing link, is ignored.
            File target = fetchStoredFile(targetKey);
            Path linkPath = Paths.get(symLinkPath);
            Files.createDirectories(linkPath);
            Files.createSymbolicLink(Paths.get(symLinkPath, symLinkName), Paths.get(target.getAbsolutePath()));
        } catch (IOException e) {
        }
    }

    public void deleteSymLink(String symLinkPath)
    {
        try {
            // Ignoring IOException means a missing path or a non-empty directory is silently left
            // alone.
            Files.deleteIfExists(Paths.get(symLinkPath));
        } catch (IOException e) {
        }
    }

    /**
     * Create a secondary reference for an existing file
     *
     * @param originalFileLocation location of the file to reference
     * @param originalFileName file name of the file to reference
     * @return  String name of the new hard link created
     */
    public String createHardLink(String originalFileLocation, String originalFileName)
            throws UnsupportedOperationException
    {
        char[] prefix = generatePrefix();
        GuidKey storageKey = generateKey(prefix);
        File dir = buildDirectoryPath(mRootDirectory, prefix);
        mkFileStorageDirs(dir);
        // The link gets a fresh key in the main store. Its name, the guid, is returned so the
        // caller can refer to it.
        Path linkToCreate = Paths.get(dir.getPath() + File.separatorChar + storageKey.getGuid());
        Path originalFilePath = Paths.get(originalFileLocation + File.separatorChar + originalFileName);

        try {
            if (linkToCreate == null || originalFilePath == null){
                return null;
            }

            // A hard link shares the original's data, so removing either name leaves the content
            // reachable through the other.
            Path createdLink = Files.createLink(linkToCreate, originalFilePath);

            if (createdLink == null || createdLink.getFileName() == null){
                return null;
            }

            return createdLink.getFileName().toString();
        } catch(IOException e) {
            smLogger.error("Unable to create hard link for file " + originalFileName + " : " + e.getMessage());
            return null;
        }
    }

    public GuidKey copyTempFile(GuidKey fileKey)
            throws IOException
    {
        // The copy gets a new key in the main store, and the temp file stays until deleteTempFile
        // is called.
        File tempFile = fetchStoredFile(getTempRootDirectory(), fileKey.getGuid());
        FileInputStream fis = new FileInputStream(tempFile);
        try {
            return storeInputStream(fis);
        } finally {
            fis.close();
        }
    }

    public void deleteTempFile(GuidKey fileKey)
            throws IOException
    {
        File file = fetchStoredFile(getTempRootDirectory(), fileKey.getGuid());
        // A failed delete is only logged, but a missing file still throws FileNotFoundException.
        if (!file.delete()) {
            smLogger.warn("Unable to delete file: " + file.getAbsolutePath());
        }
    }

    public boolean fileExists(GuidKey fileId) {
        try {
            fetchStoredFile(fileId);
            return true;
        }
        catch (FileNotFoundException e) {
            return false;
        }
    }

    public boolean fileInDeletedFiles(GuidKey fileId) {
        try {
            // This checks the trash tree, not the live store.
            fetchStoredFile(mDeletedFilesDirectory, fileId.getGuid());
            return true;
        } catch (FileNotFoundException e) {
            return false;
        }
    }
}
