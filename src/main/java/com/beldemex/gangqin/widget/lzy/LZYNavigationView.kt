/*
 * Empty LinearLayout subclass that can only be built in code.
 */
package com.beldemex.gangqin.widget.lzy

import android.content.Context
import android.widget.LinearLayout

class LZYNavigationView : LinearLayout {

    constructor(context: Context) : super(context) {}


}
