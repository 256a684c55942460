/*
 * Carries an export result as a MIME type plus raw content bytes. Both start as null with the
 * no-argument constructor. The byte array is stored and returned as the same reference, so changes
 * made by either side are shared.
 */
package com.jalvinex.sf.server.services.applicationexport;

import java.io.Serializable;

public class ExportDO implements Serializable {

    private static final long   serialVersionUID = -5005166347972429182L;

    private String              mMimeType;

    private byte[]              mContent;

    public ExportDO() {
        mMimeType = null;
        mContent = null;
    }

    public ExportDO(String mimetype, byte[] content) {
        mMimeType = mimetype;
        mContent = content;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public void setMimeType(String mimetype) {
        this.mMimeType = mimetype;
    }

    public byte[] getContent() {
        return mContent;
    }

    public void setContent(byte[] content) {
        this.mContent = content;
    }

}
