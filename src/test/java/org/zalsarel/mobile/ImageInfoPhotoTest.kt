/*
 * Builds a JPEG whose EXIF block is written byte by byte, stores it beside a note and checks the
 * photo rows of the image info screen. photo lays out a little-endian TIFF structure with three
 * directories: the first holds make, model and the offsets of the other two, the second holds
 * exposure and date, and the third holds the GPS position. Values of four bytes or fewer sit
 * inside their entries, and longer ones go to a data area after the directories. The whole block
 * is then spliced into an encoded JPEG as an APP1 segment, and the test's expected strings follow
 * from those values.
 */
package org.zalsarel.mobile

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.zalsarel.stubs.NextcloudStubServer

/** From MainActivity: the image info of a photo shows its EXIF tags (camera, date taken, exposure, location) in the photo section. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageInfoPhotoTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * One directory entry: tag, TIFF value type, value count and the raw value bytes.
     */
    private class Entry(val tag: Int, val type: Int, val count: Int, val data: ByteArray)

    private fun le(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
    /**
     * The count includes the NUL terminator, so "Zal" takes 4 bytes and fits inside its entry,
     * while "Cam 5" takes 6 bytes and goes to the data area.
     */
    private fun ascii(tag: Int, text: String) = Entry(tag, 2, text.length + 1, (text + "\u0000").toByteArray())
    /**
     * A rational is a numerator then a denominator, 8 bytes in all, so it always goes to the data
     * area.
     */
    private fun rational(tag: Int, n: Int, d: Int) = Entry(tag, 5, 1, le(8).putInt(n).putInt(d).array())
    private fun short(tag: Int, value: Int) = Entry(tag, 3, 1, le(2).putShort(value.toShort()).array())

    /**
     * Each value is written over 1. For example 33, 30, 0 gives 33 + 30/60 + 0 = 33.5, the figure
     * the location row must show.
     */
    private fun rationals(tag: Int, vararg values: Int) = Entry(tag, 5, values.size, le(8 * values.size).apply { values.forEach { putInt(it).putInt(1) } }.array())

    /** A 40 x 30 JPEG with an APP1 block written by hand: IFD0 Make/Model, an Exif IFD (date, exposure) and a GPS IFD. */
    private fun photo(): ByteArray {
        val exif = listOf(
            rational(0x829A, 1, 125), rational(0x829D, 28, 10), short(0x8827, 200), ascii(0x9003, "2024:05:06 07:08:09"),
        )
        val gps = listOf(ascii(1, "S"), rationals(2, 33, 30, 0), ascii(3, "E"), rationals(4, 151, 15, 0))
        // An 8-byte header, then the first directory: a 2-byte count, four 12-byte entries and a
        // 4-byte next offset. So the second directory starts at 62.
        val exifOffset = 8 + 2 + 12 * 4 + 4
        // 62 + 2 + 48 + 4 = 116, where the GPS directory starts.
        val gpsOffset = exifOffset + 2 + 12 * exif.size + 4
        val ifd0 = listOf(
            ascii(0x010F, "Zal"), ascii(0x0110, "Cam 5"), Entry(0x8769, 4, 1, le(4).putInt(exifOffset).array()),
            Entry(0x8825, 4, 1, le(4).putInt(gpsOffset).array()),
        )
        // 116 + 2 + 48 + 4 = 170. The buffer holds exactly the header and three directories, and
        // the data area begins right after them. All offsets count from the start of the header.
        val dataOffset = gpsOffset + 2 + 12 * gps.size + 4
        // "II" marks little-endian byte order, 42 is the TIFF marker, and 8 points to the first
        // directory directly after the header.
        val tiff = le(dataOffset).put('I'.code.toByte()).put('I'.code.toByte()).putShort(42).putInt(8)
        val data = ByteArrayOutputStream()
        // The directories must be written in this order, because the offsets computed above assume
        // it.
        for (entries in listOf(ifd0, exif, gps)) {
            tiff.putShort(entries.size.toShort())
            for (e in entries) {
                tiff.putShort(e.tag.toShort()).putShort(e.type.toShort()).putInt(e.count)
                // Short values are padded to 4 bytes. A longer value's offset is computed from the
                // data written so far and stored before that value is appended.
                if (e.data.size <= 4) tiff.put(e.data.copyOf(4)) else tiff.putInt(dataOffset + data.size()).also { data.write(e.data) }
            }
            // A next-directory offset of zero ends each directory.
            tiff.putInt(0)
        }
        // The Exif identifier with its two NUL bytes comes before the TIFF data inside the
        // segment.
        val block = "Exif\u0000\u0000".toByteArray() + tiff.array() + data.toByteArray()
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // The APP1 marker, then a big-endian length that counts the block plus the two length
        // bytes themselves. toByte keeps the low 8 bits.
        val app1 = byteArrayOf(0xFF.toByte(), 0xE1.toByte(), ((block.size + 2) shr 8).toByte(), (block.size + 2).toByte())
        // The segment goes directly after the JPEG's 2-byte start marker, ahead of the rest of the
        // encoded image.
        return jpeg.copyOf(2) + app1 + block + jpeg.copyOfRange(2, jpeg.size)
    }

    @Test
    fun infoShowsThePhotosCameraDateAndExposure() {
        server.putFile(user, server.settings(user).first + "/media/photo.jpg", photo())
        server.putNote(user, "", "Photo", "![photo](media/photo.jpg)")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.tapLoadedImage(it, "Photo")
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("image-viewer-info").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("image-viewer-info").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("image-info-camera").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("image-info-camera").assertTextContains("Zal Cam 5", substring = true)
            compose.onNodeWithTag("image-info-date-taken").assertTextContains("2024", substring = true)
            // 28/10 is shown as f/2.8, 1/125 as 1/125 s and the short 200 as ISO 200.
            compose.onNodeWithTag("image-info-exposure").assertTextContains("f/2.8 · 1/125 s · ISO 200", substring = true)
            // The longitude traces the same way: 151 + 15/60 = 151.25.
            compose.onNodeWithTag("image-info-location").assertTextContains("33.5° S, 151.25° E", substring = true)
            compose.waitForIdle()
        }
    }
}
