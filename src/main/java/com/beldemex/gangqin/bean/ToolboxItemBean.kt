/*
 * One toolbox entry: display title, image asset, and tool kind.
 */
package com.beldemex.gangqin.bean

data class ToolboxItemBean(
    val title: String,
    val imageAsset: String,
    val tool: ToolboxTool
)
