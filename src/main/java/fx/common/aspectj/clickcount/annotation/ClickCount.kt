/*
 * Function annotation kept at runtime, carrying a single Int value.
 */
package fx.common.aspectj.clickcount.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ClickCount(val value: Int)
