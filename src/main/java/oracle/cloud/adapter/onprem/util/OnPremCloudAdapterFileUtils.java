package oracle.cloud.adapter.onprem.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Utilities for the service artifacts fetched from the server.
 */
public class OnPremCloudAdapterFileUtils {

    /**
     * Unzip the endpoint's artifacts (ENDPOINT_MD_ZIP) into a new local folder, keeping their relative
     * paths so that imports between them resolve.
     * @return the path of the folder
     */
    public static String downloadAndUnzipFromMetadataResult(Map<String, Object> metadata) throws IOException {
        // A null or absent ENDPOINT_MD_ZIP fails here with a NullPointerException, after no folder
        // has been created.
        byte[] zipBytes = (byte[])metadata.get("ENDPOINT_MD_ZIP");
        Path folder = Files.createTempDirectory("onprem-endpoint-");
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipBytes))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // normalize() folds any ".." in the entry name, so an entry such as "../x" ends up
                // outside the folder and fails the startsWith check below.
                Path target = folder.resolve(entry.getName()).normalize();
                if (!target.startsWith(folder)) {
                    throw new IOException("The archive entry " + entry.getName() + " is outside the folder");
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    // Archives need not list directory entries before their files, so each file's
                    // parent folders are made here.
                    Files.createDirectories(target.getParent());
                    // Files.copy reads only up to the end of the current entry, and a repeated
                    // entry name overwrites the earlier file.
                    Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return folder.toString();
    }

    /**
     * @return the file path of the file, given relative to the folder
     */
    public static String getFullPath(String dirPath, String fileName) {
        return new File(dirPath, fileName).getPath();
    }
}
