/*
 * External-storage lookup plus recursive delete, copy and search over java.io.File. The recursive
 * walkers take caller predicates that decide which files and directories are acted on. They report
 * outcomes by mutating one result object passed down every level, so that object accumulates
 * totals for the whole tree. The stream copy instead returns an error message string.
 */
package fy.library.utils

import android.os.Environment

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

import kotlin.jvm.JvmOverloads
import kotlin.Throws

object FileUtil {

    private fun checkSdCardState() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * Returns null when storage is not mounted; the returned file is not checked to exist.
     */
    fun getSDCardFile(path: String): File? = if (checkSdCardState()) File(Environment.getExternalStorageDirectory(), path) else null

    /**
     * 删除文件或文件夹
     */
    @JvmOverloads
    fun deleteFileOrFolder(file: File, result: DeleteFilesResult, fileFilter: (file: File) -> Boolean = { _ -> true }, dirFilter: (file: File) -> Boolean = { _ -> true }) {
        // Missing paths and entries rejected by their filter are left alone; the default filters
        // accept everything.
        if (file.exists().not()) {
            return
        }
        if (file.isFile && fileFilter(file)) {
            if (file.delete()) {
                result.successFileSize++
            } else {
                result.failDeleteFileList.add(file)
            }
        } else if (file.isDirectory && dirFilter(file)) {
            // If listing fails, the directory is neither deleted nor recorded.
            val childFile = file.listFiles() ?: return
            //ListFiles方法有可能返回null
            val childFileSize = childFile.size
            if (childFileSize == 0) {
                if (file.delete()) {
                    result.successDirSize++
                } else {
                    result.failDeleteDirList.add(file)
                }
                return
            } else {
                // Children go first so the directory is empty before its own delete. A child that
                // was skipped or left undeleted makes that delete fail and puts this directory in
                // failDeleteDirList.
                for (f in childFile) {
                    deleteFileOrFolder(f, result, fileFilter, dirFilter)
                }
                if (file.delete()) {
                    result.successDirSize++
                } else {
                    result.failDeleteDirList.add(file)
                }
            }
        }
    }

    /**
     * 复制文件或者移动文件（低速）
     * @param oldFile 原文件
     * @param newFile 复制到的新文件
     * @param isDeleteOldFile 是否删除原文件
     */
    @JvmOverloads
    @Deprecated("lower speed")
    fun copy(oldFile: File, newFile: File, isDeleteOldFile: Boolean = false): String {
        // Problems are reported through the returned string, and an IOException is caught and
        // returned as its message.
        if (!oldFile.exists()) {
            return "拷贝文件不存在"
        }
        if (oldFile.isFile && oldFile.canRead()) {
            if (newFile.exists()) {
                newFile.delete()
            }
            return try {
                newFile.createNewFile()
                FileInputStream(oldFile).use { fileInputStream ->
                    FileOutputStream(newFile).use { fileOutputStream ->
                        val by = ByteArray(1024)
                        // Reads 1024-byte chunks until read returns -1, and use closes both
                        // streams even on error.
                        var len = fileInputStream.read(by, 0, by.size)
                        while (len != -1) {
                            fileOutputStream.write(by, 0, len)
                            len = fileInputStream.read(by, 0, by.size)
                        }
                    }
                }
                // Deleting only after both streams have closed turns the copy into a move.
                if (isDeleteOldFile) {
                    oldFile.delete()
                }
                ""
            } catch (e: IOException) {
                e.printStackTrace()
                e.message ?: "未知错误"
            }
        } else {
            return "源文件不是文件或者不可读"
        }
    }

    /**
     * When a target file already exists, fileFilterOnFileExists decides: true overwrites and
     * counts copyCoverSize, false skips and counts copyTakesSize, and the default skips. Newly
     * created files count successCopySize, and directories are never counted.
     */
    @Throws(IOException::class)
    fun copyFilesToDir(source: File, dest: File, copyFilesResult: CopyFilesResult, fileFilterOnFileExists: (src: File, dest: File) -> Boolean = { _, _ -> false }) {
        if (!source.exists()) return
        if (source.isFile) {
            if (dest.exists()) {
                if (dest.isFile) {//文件 file to file
                    if (fileFilterOnFileExists(source, dest)) {
                        dest.delete()
                        dest.createNewFile()
                        copyFileToFile(source, dest)
                        copyFilesResult.copyCoverSize++
                    } else {//跳过
                        copyFilesResult.copyTakesSize++
                    }
                } else if (dest.isDirectory) {//文件 file to dir
                    val newFile = File(dest, source.name)
                    if (newFile.exists() && newFile.isFile) {//copy的目标已存在(无论是否被过滤)
                        if (fileFilterOnFileExists(source, newFile)) {//覆盖copy
                            newFile.delete()
                            newFile.createNewFile()
                            copyFileToFile(source, newFile)
                            copyFilesResult.copyCoverSize++
                        } else {//跳过
                            copyFilesResult.copyTakesSize++
                        }
                    } else {//直接copy
                        newFile.createNewFile()
                        copyFileToFile(source, newFile)
                        copyFilesResult.successCopySize++
                    }
                }
            } else {
                // With dest missing, a source file is written to dest itself, not into it.
                dest.createNewFile()
                copyFileToFile(source, dest)
                copyFilesResult.successCopySize++
            }
        } else if (source.isDirectory) {
            if (dest.exists()) {
                if (dest.isDirectory) {//文件夹 dir to dir
                    val newFolder = File(dest, source.name)
                    if (newFolder.exists()) {
                        // A file holding the folder's name stops this subtree, while an existing
                        // folder is merged into.
                        if (newFolder.isFile) {//目标抢劫文件被占用的情况
                            return
                        }
                    } else {
                        newFolder.mkdir()
                    }
                    // An empty or unlistable source leaves just the empty folder behind.
                    val files = source.listFiles()?.takeIf { it.isNotEmpty() } ?: return
                    for (file1 in files) {
                        copyFilesToDir(file1, newFolder, copyFilesResult, fileFilterOnFileExists)
                    }
                }
            } else {//文件夹 文件 不存在 直接copy all
                // mkdir creates one level only, so a missing parent ends the copy silently. The
                // recursion then nests the source inside: source /a/pics with missing dest /b/out
                // gives /b/out/pics.
                if (!dest.mkdir()) return
                copyFilesToDir(source, dest, copyFilesResult, fileFilterOnFileExists)
            }
        }
    }

    /**
     * Performs one transferFrom of the source's size into the truncated dest. Any channels that
     * opened are closed before an IOException propagates.
     */
    @Throws(IOException::class)
    private fun copyFileToFile(src: File, dest: File) {
        var inChannel: FileChannel? = null
        var outChannel: FileChannel? = null
        try {
            inChannel = FileInputStream(src).channel
            outChannel = FileOutputStream(dest).channel
            outChannel.transferFrom(inChannel, 0, inChannel.size())
        } finally {
            // 任一通道可能未能打开
            inChannel?.close()
            outChannel?.close()
        }
    }

    /**
     * Appends matches to the caller's list. A directory failing dirFilter is not entered, and
     * rootFile may itself be a file tested by fileFilter.
     */
    fun searchFileWithFilter(rootFile: File, fileList: MutableList<File>, fileFilter: (file: File) -> Boolean, dirFilter: (dir: File) -> Boolean) {
        if (rootFile.isDirectory && dirFilter(rootFile)) {
            val files = rootFile.listFiles()?.takeIf { it.isNotEmpty() } ?: return
            for (file in files) {
                searchFileWithFilter(file, fileList, fileFilter, dirFilter)
            }
        } else if (rootFile.isFile && fileFilter(rootFile)) fileList.add(rootFile)
    }

    /**
     * Holds tallies from deleteFileOrFolder that are never reset, so use a fresh instance per call
     * for per-call totals.
     */
    class DeleteFilesResult {
        var successDirSize = 0
        var successFileSize = 0
        val failDeleteFileList: MutableList<File> = ArrayList()
        val failDeleteDirList: MutableList<File> = ArrayList()
    }

    /**
     * Counts overwritten, skipped and newly copied files.
     */
    class CopyFilesResult {
        var copyCoverSize = 0
        var copyTakesSize = 0
        var successCopySize = 0
    }

}
