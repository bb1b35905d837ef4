package com.example.bujoandroid.core.util.Font

/**
 * 텍스트 크기를 조절할 수 있도록 FontManager 구현에 있는 기본 폰트를 정의해둡니다.
 */
object FontSize {
    /** headline */
    const val bulletInfoBodyDize = 15.3f
    /**
     * Same value as FontManager's title default. oldBody 14f matches its body default.
     */
    const val oldTitle = 15.3f
    /** title2 */
    const val title2 = 22f
    /** title3 */
    const val title3 = 18f
    /** subheadline */
    const val subheadline = 16f
    /** body */
    const val oldBody = 14f
    /** footnote */
    const val footnote = 12f
    /** caption2 */
    const val caption2 = 11f
    /** calendar number */
    const val calendarSize = 15

    /**
     * This is a Double, unlike the Float sizes above.
     */
    const val sideMenuText = 15.5

    // -------------------- 위젯에 대한 것 ------------------------
    const val icon = 18
}
