/*
 * Function annotation kept at runtime, with no values.
 */
package fx.common.aspectj.permission.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class OnPermissionDenied
