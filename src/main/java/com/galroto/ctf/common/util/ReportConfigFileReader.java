/*
 * Reads a classpath resource into one string, trimming each line and joining lines with no
 * separator.
 */
package com.galroto.ctf.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class ReportConfigFileReader {

	public static String getReportConfig(String filePath) {
		String configString = null;
		Scanner scanner = null;
		InputStream is = null;

		try {
			is = ReportConfigFileReader.class.getResourceAsStream(filePath);
			StringBuilder strBdr = new StringBuilder();
			scanner = new Scanner(is, StandardCharsets.UTF_8);
			while (scanner.hasNext()) {
				// Lines join directly, so "  {a" and " b}" become "{ab}".
				strBdr.append(scanner.nextLine().trim());
			}
			configString = strBdr.toString();
		} catch (Exception e) {
		} finally {
			if (scanner != null) {
				scanner.close();
			}
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
			}
		}
		// Null when the resource is absent or reading fails, because every exception is swallowed
		// before this is set.
		return configString;
	}

}
