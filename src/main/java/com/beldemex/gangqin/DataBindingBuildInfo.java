/*
 * Empty class that only carries the @BindingBuildInfo data binding annotation.
 */
package com.beldemex.gangqin;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingBuildInfo {
}
