/*
 * Resolves the FragmentActivity behind an AspectJ join point's target, so advices can check
 * permissions or show toasts whether the intercepted method lives in a support Fragment, a
 * framework Fragment or an Activity.
 */
package fx.common.aspectj

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

import org.aspectj.lang.ProceedingJoinPoint

object Util {
    fun getFragmentActivityByJoinPoint(proceedingJoinPoint: ProceedingJoinPoint): FragmentActivity {
        return when (val target = proceedingJoinPoint.target) {
            is Fragment -> {
                target.activity!!
            }
            is android.app.Fragment -> {
                // Precondition for this branch and the next: the host must really be a
                // FragmentActivity, or the cast throws ClassCastException instead of reaching the
                // else branch.
                target.activity as FragmentActivity
            }
            is Activity -> {
                target as FragmentActivity
            }
            else -> throw  RuntimeException("no activity,you not request permission")
        }
    }
}
