/*
 * Wraps each NeedPermission method: if every listed permission is granted the call runs at once;
 * if some were already asked in this process and need no rationale, the OnPermissionNotRequestAsk
 * handler runs; otherwise the call is stored and the rest are requested with CODE_REQUEST. The
 * advice around FragmentActivity.onRequestPermissionsResult takes only CODE_REQUEST results,
 * running the stored call when all are granted or the OnPermissionDenied handler when not. The
 * request advice must therefore run before the result arrives, and only one pending call is held
 * per aspect instance.
 */
package fx.common.aspectj.permission

import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.app.FragmentActivity
import android.widget.Toast

import fx.common.aspectj.Util
import fx.common.aspectj.permission.annotation.NeedPermission
import fx.common.aspectj.permission.annotation.OnPermissionDenied
import fx.common.aspectj.permission.annotation.OnPermissionNotRequestAsk
import fx.common.utils.LogUtil

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.reflect.MethodSignature

/**
 * 权限管理通过aspectj进行面向切面编程
 */

@Aspect
class PermissionAspectJ {

    /**
     * Set only just before the system dialog is shown, and cleared at each new request and after
     * every result callback, so overlapping requests keep only the latest call.
     */
    private var mTempProceedingJoinPoint: ProceedingJoinPoint? = null

    /**
     * Permissions already passed to the system dialog in this process.
     */
    private val mAskedPermissions = HashSet<String>()

    /**
     * 处理申请权限相关事项
     *
     * @param joinPoint
     */
    @Around(PERMISSION_REQUEST_METHOD)
    fun dealingRequestPermissions(joinPoint: ProceedingJoinPoint) {
        logUtil.printDebug("正在处理权限请求")
        //每次对requestPermission的调用重置临时变量
        mTempProceedingJoinPoint = null
        //通过ProceedingJoinPoint获取方法签名接口MethodSignature，用于获取请求的权限参数
        val methodSignature = joinPoint.signature as MethodSignature
        //获取权限参数
        val permissions = methodSignature.method.getAnnotation(NeedPermission::class.java).permissions
        //获得发起请求的activity，该获取由于需要判断应用是否有"不再询问"权限时
        //有用
        val permissionActivity = Util.getFragmentActivityByJoinPoint(joinPoint)
        //未授权但可以再次询问的权限集合
        val noPermissions = ArrayList<String>()
        //未授权且不可以再次询问的权限集合
        val notAskPermissions = ArrayList<String>()
        /**
         * 遍历所有需申请的权限
         */
        for (permission in permissions) {
            //首先检查被遍历的权限是否已被授权
            if (ActivityCompat.checkSelfPermission(permissionActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                //如果未授权，那么检查权限是否允许进行提示。如shouldRequest返回的为ture，那么
                //当前权限可以进行再次询问
                if (ActivityCompat.shouldShowRequestPermissionRationale(permissionActivity, permission)
                    || !mAskedPermissions.contains(permission)) {
                    //没有授权且可以继续提示用户的权限
                    noPermissions.add(permission);
                } else {
                    //授权被拒绝且不可以进行提示的权限
                    notAskPermissions.add(permission);
                }
            }
        }
        logUtil.printDebug("noPermissions的长度为" + noPermissions.size)
        logUtil.printDebug("notAskPermissions的长度为" + notAskPermissions.size)
        /**
         * 需要注意的是两者之间是冲突的，所以判断无授权但又不能请求权限的集合notAskPermissions，进行优先处理。
         */
        if (notAskPermissions.size != 0) {
            //调用该提示用户的方法
            callableNotAskAgain(
                permissionActivity,
                notAskPermissions,
                OnPermissionNotRequestAsk::class.java
            )
        } else if (noPermissions.size == 0) {
            //当可申请和不可申请的权限集合都为空的情况下说明没有权限需要重新申请。
            joinPoint.proceed()
        } else {
            //如进行到该层判断，那么就说明被请求的权限集合中含有需要申请的权限，那么保存当前点击
            //以在请求结束后进行运行。
            mTempProceedingJoinPoint = joinPoint
            // Recording the names before the dialog makes a later denial with a false rationale
            // count as not-ask-again; for example, a permission denied with "don't ask again" goes
            // to notAskPermissions on the next call, but after a process restart the set is empty
            // and it is requested again.
            mAskedPermissions.addAll(noPermissions)
            //将没有授权的权限进行申请。
            ActivityCompat.requestPermissions(
                permissionActivity,
                noPermissions.toTypedArray(),
                CODE_REQUEST
            )
        }


    }

    /**
     * 处理权限授权结果
     *
     * @param joinPoint
     */
    @Around(ON_PERMISSION_RESULT)
    fun dealingOnPermissionReqestResult(joinPoint: ProceedingJoinPoint) {

        val parameterValues = joinPoint.args
        // args[0] is the request code; results for other codes pass through to the activity's own
        // handler, while CODE_REQUEST results never run that handler's body.
        if (parameterValues[0] != CODE_REQUEST) {

            joinPoint.proceed()
        } else {
            val hasDeniedPermission = ArrayList<String>()
            val permissions = parameterValues[1] as Array<*>
            val grantResult = parameterValues[2] as IntArray
            /**
             * 对授权数组判断
             */
            var count = 0
            for (result in grantResult) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    // permissions and grantResults are parallel arrays indexed by count; for [A,
                    // B] with results [granted, denied], only B is collected.
                    hasDeniedPermission.add(permissions[count] as String)
                }
                count++
            }
            // An empty result array means the request was interrupted, so neither the stored call
            // nor a handler runs.
            if (grantResult.isEmpty()) {
                // The request was interrupted; the saved call does not run.
            } else if (hasDeniedPermission.size == 0){
                // Relies on the request advice having stored the join point for this CODE_REQUEST;
                // the !! throws if it was already cleared.
                mTempProceedingJoinPoint!!.proceed()
            } else{
                callableNotAskAgain(
                    Util.getFragmentActivityByJoinPoint(joinPoint),
                    hasDeniedPermission,
                    OnPermissionDenied::class.java)
            }
        }
        // Runs for every request code, so any result callback also drops the pending call.
        mTempProceedingJoinPoint = null
    }

    /**
     * 当出现应用拒绝了权限时，调用被指定注解标注的方法，没有则进行默认提示
     *
     * @param context
     * @param permission
     * @param clazz
     */
    private fun callableNotAskAgain(
        context: FragmentActivity,
        permission: ArrayList<String>,
        clazz: Class<out Annotation>
    ) {
        //利用反射去获取"不再提示"方法并调用。
        for (method in context.javaClass.methods) {
            // Searches only public methods, including inherited ones, and invokes the first match
            // with the list, so the handler must take a single list parameter or invoke throws.
            if (method.isAnnotationPresent(clazz)) {
                method.invoke(context, permission)
                return
            }
        }
        //当没有定义"不再提示"标注的函数时进行默认提示。
        if (clazz == OnPermissionDenied::class.java) {
            // The default toasts appear only when the activity declares no method carrying the
            // annotation.
            Toast.makeText(context, "权限请求已被拒绝", Toast.LENGTH_LONG).show()
        }
        else if(clazz ==OnPermissionNotRequestAsk::class.java){
            Toast.makeText(context, "权限请求已被禁止,请前往设置界面设置", Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        /**
         * 申请请求码
         */
        private const val CODE_REQUEST = 1009

        /**
         * 申请权限的切点
         */
        private const val PERMISSION_REQUEST_METHOD =
            "execution(@fx.common.aspectj.permission.annotation.NeedPermission * *(..))"

        /**
         * 用户对申请权限结果处理的切点
         */
        private const val ON_PERMISSION_RESULT =
            "execution(* android.support.v4.app.FragmentActivity.onRequestPermissionsResult(..))"


        val logUtil = LogUtil.getInstance(LogUtil.Level.Error, "PermissionAspectJ")
    }


}
