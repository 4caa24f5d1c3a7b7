/*
 * Maps each bottom-navigation tab to two mipmap resource IDs: one for its checked RadioButton
 * state and one for its unchecked state.
 */
package com.beldemex.gangqin.bean.lzy

import com.beldemex.gangqin.R

/**
 * 底部导航RadioButton选中和未选中图标
 * @property checked Int 选中时图标
 * @property unchecked Int 未选中时图标
 */
enum class MainTabRadioButtonDrawableInfo(val checked: Int, val unchecked: Int) {
    /**
     * Constants keep their declaration order, so ordinal runs from 0 here to 3 for
     * RADIOBUTTON_MINE.
     */
    RADIOBUTTON_INDEX(
        checked = R.mipmap.icon_tab_index_checked,
        unchecked = R.mipmap.icon_tab_index_uncheck
    ),
    RADIOBUTTON_LOCATION(
        checked = R.mipmap.icon_tab_location_checked,
        unchecked = R.mipmap.icon_tab_location_uncheck
    ),
    RADIOBUTTON_MESSAGE(
        checked = R.mipmap.icon_tab_message_checked,
        unchecked = R.mipmap.icon_tab_message_uncheck
    ),
    RADIOBUTTON_MINE(
        checked = R.mipmap.icon_tab_mine_checked_loc,
        unchecked = R.mipmap.icon_tab_mine_uncheck_loc
    )
}
