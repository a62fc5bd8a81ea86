/*
 * Provides file helpers: checking that external storage is mounted, resolving paths on it,
 * recursively deleting or searching a tree under caller-supplied file and directory filters,
 * copying a file through channels, and reading a stream into a byte array. Deletion walks the tree
 * depth first and records successes and failures in one shared DeleteFilesResult. The caller
 * creates that result and passes it through every recursive call.
 */
package fx.common.utils

import android.os.Environment

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.channels.FileChannel

object FileUtil {


    /**
     * 判断 sd card 是否可用
     */
    fun checkSdCardState(): Boolean {
        // Storage counts as usable only when its state is exactly MEDIA_MOUNTED. Read-only mounts
        // do not count.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    }

    /**
     * sd card 中的 file
     * @param path: sd card 中的 path
     */
    fun getSDCardFile(path: String): File? {
        // Returns null when storage is not mounted. The returned File is not checked for
        // existence.
        return if (!checkSdCardState()) {
            null
        } else File(Environment.getExternalStorageDirectory(), path)
    }


    /**
     * 删除 file || file folder
     */
    @JvmOverloads
    fun deleteFileOrFolder(file: File, result: DeleteFilesResult,
                           fileFilter: (File) -> Boolean = {true},dirFilter: (File) -> Boolean = {true}) {
        if (!file.exists()) {
            return
        }
        // A file rejected by fileFilter is left in place. A directory rejected by dirFilter is
        // skipped together with everything inside it.
        if (file.isFile && fileFilter(file)) {
            if (file.delete()) {
                result.successFileSize++
            } else {
                result.failDeleteFileList.add(file)
            }
        } else if (file.isDirectory && dirFilter(file)) {

            // listFiles gives null on an I/O error. In that case the directory is neither deleted
            // nor recorded as a failure.
            val files = file.listFiles()

           if (files!=null){
               if (files.isEmpty()){
                   if (file.delete()) {
                       result.successDirSize++
                   } else {
                       result.failDeleteDirList.add(file)
                   }
               }else{
                   for (file1 in files) {
                       deleteFileOrFolder(file1,result,fileFilter,dirFilter)
                   }

                   // Children are removed first, because a directory can be deleted only when
                   // empty. If any child was filtered out or failed to delete, this call fails and
                   // the directory goes into failDeleteDirList.
                   if (file.delete()) {
                       result.successDirSize++
                   } else {
                       result.failDeleteDirList.add(file)
                   }
               }
           }
        }

    }


    /**
     * 复制 file --> file
     */
    @Throws(IOException::class)
    fun copyFileToFile(src: File, dest: File) {
        var srcChannel: FileChannel? = null
        var dstChannel: FileChannel? = null
        try {
            srcChannel = FileInputStream(src).channel
            // FileOutputStream truncates or creates dest before the copy starts.
            dstChannel = FileOutputStream(dest).channel
            // Bytes are copied from the start of dest, using the source's current size.
            dstChannel!!.transferFrom(srcChannel, 0, srcChannel!!.size())
        } finally {
            // Both channels are closed even when opening or transferring throws. The null checks
            // cover a failure before a channel was assigned.
            srcChannel?.close()
            dstChannel?.close()
        }
    }


    /**
     * 搜索当前目录符合条件的全部 file
     * @param rootFile: 当前目录
     * @param fileList: 需要填充的 list
     */
    @JvmOverloads
    fun searchFileWithFilter(rootFile: File, fileList: MutableList<File>,
                                   fileFilter: (File) -> Boolean = {true},
                             dirFilter: (File) -> Boolean = {true}) {

        // Directories rejected by dirFilter are pruned with their whole subtree. A rootFile that
        // is a plain file is added to the list directly if it passes fileFilter.
        if (rootFile.isDirectory && dirFilter(rootFile)) {


            val files = rootFile.listFiles()

            files?.run {
                if (isNotEmpty()){
                    for (file in this) {
                        searchFileWithFilter(file,fileList,fileFilter,dirFilter)
                    }
                }
            }


        }else if (rootFile.isFile && fileFilter(rootFile)) {
            fileList.add(rootFile)
        }
    }


    /**
     * Reads in 1024-byte chunks until read returns -1. It closes the caller's stream afterwards,
     * so the stream cannot be reused.
     */
    @Throws(Exception::class)
    fun readStream(inStream: InputStream): ByteArray {
        val outSteam = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len = -1
        while (true) {
            len = inStream.read(buffer)
            if (len == -1) {
                break
            }
            outSteam.write(buffer, 0, len)
        }
        outSteam.close()
        inStream.close()
        return outSteam.toByteArray()
    }

    /**
     * Counters and failure lists accumulate across the whole recursive delete, so a fresh instance
     * is needed for each separate run.
     */
    class DeleteFilesResult {
        var successDirSize = 0
        var successFileSize = 0
        val failDeleteFileList = mutableListOf<File>()
        val failDeleteDirList = mutableListOf<File>()

    }
}
