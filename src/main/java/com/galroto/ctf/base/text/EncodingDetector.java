/*
 * Detects a stream's charset with UniversalDetector and falls back to UTF-8 when the detector
 * names none.
 */
package com.galroto.ctf.base.text;

import java.io.IOException;
import java.io.InputStream;

import org.mozilla.universalchardet.UniversalDetector;

/**
 * Guesses the character set of a stream of bytes.
 */
public class EncodingDetector {

    /** Answer when the bytes do not tell. */
    public static final String DEFAULT_ENCODING = "UTF-8";

    /**
     * Reads the stream to its end (without closing it) and names its character set.
     *
     * @param in the bytes to examine
     * @return the charset name, or UTF-8 when the detector cannot tell
     * @throws IOException if the stream cannot be read
     */
    public String detectEncoding(InputStream in) throws IOException {
        String encoding = UniversalDetector.detectCharset(in);
        // A null result means the detector reached no answer; returning UTF-8 then keeps the
        // result non-null for callers.
        return encoding != null ? encoding : DEFAULT_ENCODING;
    }
}
