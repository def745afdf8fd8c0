/*
 * Carries one upload for a multipart form: in-memory bytes or a File, plus the form field name and
 * file name. The constructor sets only the bytes, so file stays null unless it is assigned to the
 * field directly.
 */
package com.welvavik.core.api.http;

import java.io.File;

public class FormFile {
    public byte[] data;
    public File file;
    public String fileName;
    public String parameterName;
    /**
     * Replaced only by a non-null constructor argument; PostFormBuilder never reads this field.
     */
    public String contentType = "application/octet-stream";

    public FormFile(String fileName, byte[] data, String parameterName, String contentType) {
        this.data = data;
        this.fileName = fileName;
        this.parameterName = parameterName;
        if (contentType != null) {
            this.contentType = contentType;
        }
    }

    public byte[] getData() {
        return this.data;
    }

    public File getFile() {
        return this.file;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getParameterName() {
        return this.parameterName;
    }

    @Override // java.lang.Object
    public String toString() {
        return "FormFile [data=" + this.data + ", file=" + this.file + ", filname=" + this.fileName + ", parameterName=" + this.parameterName + ", contentType=" + this.contentType + "]";
    }
}
