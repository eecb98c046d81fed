package app.util

/**
 * 字符串判空（Java 与 Kotlin 调用方共用的静态形式）。
 */
object StringChecks {
    /** null 或长度为 0 */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** null 或长度为 0 */
    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** null 或只有空白字符 */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
