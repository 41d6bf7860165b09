/*
 * Top-level helpers that read or set one field on Android Insets, Configuration and
 * WindowManager.LayoutParams, cast untyped values to the back-navigation callback types, do small
 * arithmetic, and build strings by appending to a StringBuilder. The JvmName annotation lets Java
 * callers reach them as static methods of CompatUtilsKt. No function keeps state. Functions that
 * take a builder change that builder and return its whole text.
 */
@file:JvmName("CompatUtilsKt")

package app.compat

import android.content.res.Configuration
import android.graphics.Insets
import android.net.Uri
import android.view.WindowManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/**
 * Small helpers for string building, inset and configuration access.
 */
fun insetsTop(insets: Insets): Int = insets.top

fun insetsRight(insets: Insets): Int = insets.right

fun insetsBottom(insets: Insets): Int = insets.bottom

/**
 * The angle is in radians. For example, angle 0 gives just offset, and angle π/2 with amplitude 3
 * and offset 1 gives 4.
 */
fun scaledSine(angle: Double, amplitude: Double, offset: Double): Double =
    Math.sin(angle) * amplitude + offset

/**
 * Maps value out of a frame that starts at origin. For example, value 5, origin 2, scale 2 and
 * offset 1 give (5-2)*2+1 = 7.
 */
fun scaleAndOffset(value: Float, origin: Float, scale: Float, offset: Float): Float =
    (value - origin) * scale + offset

/**
 * Integer division truncates toward zero before offset is added. For example, value 7, origin 2,
 * divisor 2 and offset 1 give 5/2+1 = 3. A divisor of 0 throws ArithmeticException.
 */
fun divideAndOffset(value: Int, origin: Int, divisor: Int, offset: Int): Int =
    (value - origin) / divisor + offset

fun getColorMode(configuration: Configuration): Int = configuration.colorMode

fun insetsLeft(insets: Insets): Int = insets.left

/**
 * This is a nullable cast. Null passes through as null, and a non-null value of another type
 * throws ClassCastException.
 */
fun asOnBackInvokedCallback(value: Any?): OnBackInvokedCallback? =
    value as OnBackInvokedCallback?

fun asOnBackInvokedDispatcher(value: Any?): OnBackInvokedDispatcher? =
    value as OnBackInvokedDispatcher?

// Returns the element `offset` positions from the end of the list.
fun getFromEnd(list: List<*>, offset: Int): Any? = list[list.size - offset]

/**
 * Returns everything in the builder after the append, not just c, and the builder keeps the added
 * character.
 */
fun appendCharToString(c: Char, expression: String, builder: StringBuilder): String {
    builder.append(c)
    return builder.toString()
}

fun concatIntString(value: Int, prefix: String): String =
    StringBuilder(prefix).append(value).toString()

/**
 * The result includes whatever the builder already held before value and suffix.
 */
fun appendLongAndString(value: Long, suffix: String, builder: StringBuilder): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * A null uri appends the text "null".
 */
fun concatUri(prefix: String, uri: Uri?): String =
    StringBuilder(prefix).append(uri).toString()

/**
 * Kotlin string concatenation writes a null b or c as "null".
 */
fun concatThreeStrings(a: String, b: String?, c: String?): String = a + b + c

fun appendIntAndChar(builder: StringBuilder, value: Int, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

fun appendLongAndChar(builder: StringBuilder, value: Long, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

fun appendBooleanAndString(builder: StringBuilder, value: Boolean, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun buildWithInt(value: Int, prefix: String, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

/**
 * The result holds only start, and a null start becomes the text "null".
 */
fun checkSequencesAndBuild(
    sequence: CharSequence, name: String, other: CharSequence, otherName: String,
    start: CharSequence?
): StringBuilder = StringBuilder().append(start)

fun checkFunctionAndBuild(
    sequence: CharSequence, name: String, function: Function1<*, *>, functionName: String,
    start: CharSequence?
): StringBuilder = StringBuilder().append(start)

fun checkFunction2AndBuild(
    sequence: CharSequence, name: String, function: Function2<*, *, *>, functionName: String,
    start: CharSequence?
): StringBuilder = StringBuilder().append(start)

fun concatTwoToBuilder(a: String?, b: String?): StringBuilder =
    StringBuilder().append(a).append(b)

fun concatThreeToBuilder(a: String, b: String?, c: String?): StringBuilder =
    StringBuilder(a).append(b).append(c)

/**
 * fn receives the sum and its return value is dropped. Int overflow wraps, so Int.MAX_VALUE plus 1
 * reaches fn as Int.MIN_VALUE.
 */
fun invokeWithSum(a: Int, b: Int, fn: (Int) -> Any?) {
    fn(a + b)
}

/**
 * Writes into the passed Configuration in place, so every holder of that object sees the new mode.
 */
fun setColorMode(configuration: Configuration, colorMode: Int) {
    configuration.colorMode = colorMode
}

/**
 * Changes the passed params in place. The new mode takes effect only once these params are applied
 * to a window.
 */
fun setLayoutInDisplayCutoutMode(params: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
    params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
}

/**
 * Int overflow wraps instead of throwing.
 */
fun sumFour(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d
