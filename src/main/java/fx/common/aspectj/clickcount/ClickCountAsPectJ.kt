/*
 * Three around advices throttle clicks: one runs a ClickCount-annotated method only on the nth
 * rapid click, one drops any OnClickListener.onClick arriving within SINGLE_CLICK_DISTANCE of the
 * last passed click while SINGLE_CLICK_IS_OPEN is set, and one drops SingleClick-annotated calls
 * the same way. Timestamps and the counter live in the aspect instance, while the switch and the
 * millisecond distances are mutable companion values read on every call.
 */
package fx.common.aspectj.clickcount

import fx.common.aspectj.clickcount.annotation.ClickCount
import fx.common.utils.LogUtil

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.reflect.MethodSignature

@Aspect
class ClickCountAsPectJ {
    /**
     * One timestamp is shared by the click count and global click advices, so a click through one
     * of them shortens the window of the other.
     */
    private var mLastClickTime: Long = 0
    private var mLastSingleClickTime: Long = 0 // 注解单击事件的上次点击时间
    private var mClickCount: Int = 0 // 记录点击次数

    /**
     * 处理连击数计算
     *
     * @param proceedingJoinPoint
     */
    @Around(CLICK_COUNT_METHOD)
    fun dealingClickCount(proceedingJoinPoint: ProceedingJoinPoint) {
        val methodSignature = proceedingJoinPoint.signature as MethodSignature
        //判断该方法是否含有ClickCount注解
        if (methodSignature.method.isAnnotationPresent(ClickCount::class.java)) {
            //获取设定的连击次数
            val clickCount = methodSignature.method.getAnnotation(ClickCount::class.java).value
            // The window is measured from the click that started the series, not from the previous
            // click; with ONE_EVENT_DISTANCE 1000 and value 3, clicks at 0, 300 and 600 run the
            // method, but clicks at 0, 600 and 1200 reset the count to 1 on the third.
            val currentTime = System.currentTimeMillis()
            //如果当前时间距离上次点击时间>设定的一个事件间隔时间
            if (currentTime - mLastClickTime > ONE_EVENT_DISTANCE) {       //这里是以毫秒来计算的
                //将数量置1
                mClickCount = 1
                mLastClickTime = currentTime
            } else {
                //否则设置mClickCount数量++
                mClickCount++
            }
            //只有在完成设定的点击次数后，才真正执行方法。
            if (mClickCount == clickCount) {
                proceedingJoinPoint.proceed()
                // Restamping here means a fourth quick click raises the count to 4, which never
                // equals 3, so nothing runs again until a gap longer than ONE_EVENT_DISTANCE
                // resets the count.
                mLastClickTime = currentTime;

            }
        } else {
            proceedingJoinPoint.proceed()
        }

    }

    /**
     * 处理所有的点击事件，再不开启 SINGLE_CLICK_IS_OPEN 的情况可处理指定的其他类型点击事件
     *
     * @param proceedingJoinPoint
     */
    @Around(CLICK_METHOD)
    fun dealingClick(proceedingJoinPoint: ProceedingJoinPoint) {
        // With the switch off, every onClick runs and the shared timestamp is left unchanged.
        if (!SINGLE_CLICK_IS_OPEN) {
            proceedingJoinPoint.proceed()
        } else {

            val currentTime = System.currentTimeMillis()
            // Uses >= where the click count advice uses >, so a click exactly 1000 ms after the
            // last passed one goes through here.
            if (currentTime - mLastClickTime >= SINGLE_CLICK_DISTANCE) {
                mLastClickTime = currentTime
                proceedingJoinPoint.proceed()
            } else {
                logUtil.printDebug("屏蔽点击")
            }
        }

    }

    /**
     * 处理注解过的点击事件
     *
     * @param proceedingJoinPoint
     */
    @Around(SINGLE_CLICK_METHOD)
    fun dealingSingleClick(proceedingJoinPoint: ProceedingJoinPoint) {
        val currentTime = System.currentTimeMillis()
        // mLastSingleClickTime is touched only here, so annotated single clicks are timed
        // independently of the onClick throttle.
        if (currentTime - mLastSingleClickTime >= SINGLE_CLICK_DISTANCE) {
            mLastSingleClickTime = currentTime
            proceedingJoinPoint.proceed()
        } else {
            logUtil.printDebug("屏蔽点击")
        }

    }

    companion object {
        const val CLICK_COUNT_METHOD = "execution(@fx.common.aspectj.clickcount.annotation.ClickCount * *(..))"
        const val CLICK_METHOD = "execution(* android.view.View.OnClickListener.onClick(..))"
        const val SINGLE_CLICK_METHOD = "execution(@fx.common.aspectj.clickcount.annotation.SingleClick * *(..))"
        /**
         * The distances below are milliseconds, compared against differences of
         * System.currentTimeMillis().
         */
        val logUtil = LogUtil.getInstance(LogUtil.Level.Error, "ClickCountAsPectJ")

        /**
         * 是否开启单次点击事件
         */
        var SINGLE_CLICK_IS_OPEN = false
        /**
         * 点击间隔时间为1s
         */
        var SINGLE_CLICK_DISTANCE = 1000
        /**
         * 连击中单次事件的间隔时间
         */
        var ONE_EVENT_DISTANCE = 1000

    }


}
