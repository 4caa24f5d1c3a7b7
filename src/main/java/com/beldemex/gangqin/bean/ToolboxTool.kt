package com.beldemex.gangqin.bean

/**
 * Constant order fixes ordinal values, so reordering changes ordinal() and compareTo results.
 */
enum class ToolboxTool {
    RECOGNIZE_OBJECTS, //识物答案
    PHOTO_COUNT,
    IMAGE_TO_PDF, //图片转PDF
    SMART_SCAN,
    TEXT_RECOGNITION, //文字识别
    HEIGHT_MEASUREMENT, //尺子测量
    PHOTO_TRANSLATION, //拍照翻译
    CERTIFICATE_SCAN, //证件/票据扫描
    IMAGE_TO_WORD, //图片转Word
    IMAGE_TO_EXCEL, //图片转Excel
    PDF_TO_WORD, //PDF转WORD
    PDF_TO_EXCEL, //PDF转Excel
    AR_DISTANCE, //AR测距
    AR_AREA, //AR测面积
    WATERMARK, //照片加水印
    PICTURE_PUZZLE, //图片拼接
}
