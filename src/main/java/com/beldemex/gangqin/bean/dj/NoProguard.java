package com.beldemex.gangqin.bean.dj;

/**
 * 标记接口
 */
public interface NoProguard {
}
