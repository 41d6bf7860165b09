package com.android.inputmethod.keyboard.viewGif

import java.io.File

/**
 * Object chứa các cấu hình chung cho GIF API.
 */
object GifConfig {
    // Thư mục cache lưu trữ các file GIF đã tải về.
    var cachePath: File? = null

    // Khóa API cho dịch vụ GIF.
    const val YOUR_KLIPY_KEY = "YOUR_KLIPY_API_KEY"
}
