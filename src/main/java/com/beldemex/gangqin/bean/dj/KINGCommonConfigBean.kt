/*
 * Config entry holding a key, a value, a name and a remark.
 */
package com.beldemex.gangqin.bean.dj

class KINGCommonConfigBean(
        var configKey : String,
        var configValue : String,
        var name : String ,
        var remark : String,
)
