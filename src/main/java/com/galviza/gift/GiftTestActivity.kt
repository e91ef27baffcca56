/*
 * Test screen for gifts: two buttons open TestActivity and GiftPlayerActivity, one unzips a fixed
 * archive from the cache folder into its zzz subfolder, one does nothing, and an image is loaded
 * into giftImage with Glide. The companion holds the click handlers the listeners call, with the
 * activity passed in.
 */
package com.galviza.gift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.NameHolder
import com.galviza.gift.databinding.ActivityGiftTestBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

private const val ARG_PARAM1 = "param1"

class GiftTestActivity : BaseActivity() {
    /**
     * Read from the launch intent in onCreate; null if the extra is absent.
     */
    private var param1: String? = null

    private val binding by lazy { ActivityGiftTestBinding.inflate(layoutInflater) }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The only extra set is ARG_PARAM1, with an empty value.
            val intent = Intent(context, GiftTestActivity::class.java).putExtra(ARG_PARAM1, "")
            context.startActivity(intent)
        }

        @JvmStatic
        fun createBinding(a: GiftTestActivity): ActivityGiftTestBinding = ActivityGiftTestBinding.inflate(a.layoutInflater)

        /** Opens the gift list test screen. */
        @JvmStatic
        fun onOpenTestClick(a: GiftTestActivity, v: View?) {
            a.startActivity(Intent(a, TestActivity::class.java))
        }

        /** Opens the gift player test screen. */
        @JvmStatic
        fun handleClick(a: GiftTestActivity, v: View?) {
            a.startActivity(Intent(a, GiftPlayerActivity::class.java))
        }

        /** The spare test button does nothing. */
        @JvmStatic
        fun onEmptyClick(v: View?) {
        }

        /** Unzips the test archive of the cache folder. */
        @JvmStatic
        fun onUnzipClick(a: GiftTestActivity, v: View?) = a.unzipTestArchive()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        intent?.let {
            param1 = it.getStringExtra(ARG_PARAM1)
        }

        binding.button2.setOnClickListener { onOpenTestClick(this, it) }
        binding.button3.setOnClickListener { handleClick(this, it) }

        // Unzips a test archive from the cache directory into its "zzz" subfolder
        binding.button6.setOnClickListener { unzipTestArchive() }

        binding.button5.setOnClickListener { onEmptyClick(it) }

        // Glide ties this request to the activity's lifecycle, so it is cleared when the activity
        // is destroyed.
        Glide.with(this)
            .asBitmap()
            .load(NameHolder("http://apitest.example/api/info.png"))
            .into(binding.giftImage)
    }

    private fun unzipTestArchive() {
        val context = this

        val cachePath = context.cacheDir.getAbsolutePath()
        val zip = File(cachePath + "/15900305005ec5f0a4d9666.zip")
        val dir = cachePath + "/zzz"

        val startTime = System.currentTimeMillis()
        // A missing archive throws before the try, so it is not wrapped in the unzip error.
        if (!zip.exists()) {
            throw RuntimeException(zip.getPath() + "所指文件不存在")
        }
        var zfile: ZipFile? = null
        try {
            zfile = ZipFile(zip)
            val zList: Enumeration<*> = zfile.entries()
            var ze: ZipEntry? = null
            while (zList.hasMoreElements()) {
                ze = zList.nextElement() as ZipEntry
                // Directory entries only create folders; for example, entry "img/" becomes
                // cache/zzz/img/.
                if (ze.isDirectory()) {
                    val dirstr = dir + "/" + ze.getName()
                    File(dirstr).mkdirs()
                    continue
                }
                val f = File(dir + "/" + ze.getName())
                // Parent folders are made here too, since a file entry may come without a matching
                // directory entry.
                if (!f.getParentFile().exists()) f.getParentFile().mkdirs()
                // If the file already exists, the FileOutputStream below truncates it, so the
                // entry overwrites old content.
                f.createNewFile()
                // use closes both streams even when copying throws.
                zfile.getInputStream(ze).use { `is` ->
                    FileOutputStream(f).use { os ->
                        val buf = ByteArray(2048)
                        var readLen: Int
                        // Copies in 2048-byte chunks until read returns -1; a 5000-byte entry is
                        // read as 2048, 2048 and 904.
                        while (`is`.read(buf).also { readLen = it } != -1) {
                            os.write(buf, 0, readLen)
                        }
                    }
                }
            }
            val endTime = System.currentTimeMillis()
            val spendTime = endTime - startTime
        } catch (e: Exception) {
            // Any failure inside, from opening the zip to writing a file, is rethrown wrapped in
            // one RuntimeException.
            throw RuntimeException("unzip error from ZipUtils", e)
        } finally {
            if (zfile != null) {
                // Closing errors are only printed, so they never replace an exception already
                // thrown.
                try {
                    zfile.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    
    }

    /**
     * 1024*1024*4 = 4,194,304 bytes, that is 4 MiB.
     */
    private val DEFAULT_SIZE = 1024*1024*4;
}
