/*
 * Serializable pair of public fields: an app name and a package name.
 */
package com.beldemex.gangqin.bean.dj;

import java.io.Serializable;

public class UploadApplicationBean implements Serializable {
    public String appName;
    public String packageName;
}
