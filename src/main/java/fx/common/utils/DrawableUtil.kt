/*
 * Loads a bitmap scaled down to fit a target width and height, taking its data from a resource, an
 * input stream or a file, and reports how many bytes a bitmap occupies. Loading takes two passes:
 * the first reads only the image size, and the second decodes the pixels with a sample size worked
 * out from that size.
 */
package fx.common.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import java.io.File
import java.io.InputStream

object DrawableUtil {

    /**
     * Returns the bitmap's memory size in bytes. From API 19 it uses allocationByteCount, which
     * can be larger than byteCount when the bitmap reuses a bigger buffer.
     */
    fun getBitmapSize(bitmap: Bitmap): Int {
        return if (Build.VERSION.SDK_INT >= 19) {
            bitmap.allocationByteCount
        } else bitmap.byteCount
    }

    /**
     * Only one source is used, checked in the order resId, inputStream, file. Returns null when
     * the bounds pass finds no positive width and height.
     */
    fun getScaleBitmap(resId: Int = -1,res: Resources? = null,inputStream: InputStream? = null,file: File? = null,
                       aliveWidth: Float,aliveHeight: Float): Bitmap? {
        val op = BitmapFactory.Options()
        // With inJustDecodeBounds set, this pass fills in outWidth and outHeight but allocates no
        // pixels.
        op.inJustDecodeBounds = true
        var view: Bitmap?
        var bytes: ByteArray? = null
        if (resId != -1) {
            view = BitmapFactory.decodeResource(res, resId, op)
        } else if (inputStream != null) {
            // readStream consumes and closes the stream, so its bytes are kept here and decoded
            // again in the second pass.
            bytes = FileUtil.readStream(inputStream)
            view = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size, op)
        } else if (file != null) {
            view = BitmapFactory.decodeFile(file.absolutePath, op)
        }
        op.inJustDecodeBounds = false
        val w = op.outWidth
        val h = op.outHeight
        view = null

        if (w > 0 && h > 0) {
            if (w > aliveWidth || h > aliveHeight) {
                // Each ratio is rounded, and the larger one wins. For example, a 4000x3000 image
                // with a 1000x1000 target gives max(4, 3) = 4. Images already inside the target
                // keep the default sample size.
                op.inSampleSize = Math.max(Math.round(w / aliveWidth), Math.round(h / aliveHeight))
            }
            if (resId != -1) {
                view = BitmapFactory.decodeResource(res, resId, op)
            } else if (inputStream != null) {
                if (bytes == null) {
                    throw NullPointerException()
                } else {
                    view = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, op)
                }
            } else if (file != null) {
                view = BitmapFactory.decodeFile(file.absolutePath, op)
            } else {
                throw RuntimeException("error")
            }
        }
        return view
    }

}
