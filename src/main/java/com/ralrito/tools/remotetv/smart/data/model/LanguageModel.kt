package com.ralrito.tools.remotetv.smart.data.model

/**
 * A row of the language list; equality (list.contains) compares all four fields.
 */
data class LanguageModel(
    val languageName: String = "English",
    val isoLanguage: String = "en",
    var isCheck: Boolean = false,
    val image: Int? = null
)
