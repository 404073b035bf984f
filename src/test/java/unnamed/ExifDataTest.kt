/*
 * Builds a minimal JPEG in memory and checks the EXIF reader against it. It then writes date tags
 * into a JPEG that has none and reads them back. photo assembles a little-endian TIFF block inside
 * an APP1 segment. Each test writes its bytes to a file in a temporary folder and opens that file
 * by path.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Image info: the EXIF reader reads a photo's tags and carries date tags over to a shrunk JPEG. */
class ExifDataTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** A JPEG whose APP1 holds a little-endian TIFF: Make "Cam", Orientation 6, an Exif IFD with FNumber 28/10. */
    private fun photo(): ByteArray {
        val tiff = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN)
        // The byte order mark, the TIFF magic 42, and offset 8 for the first IFD, which starts
        // right after this 8-byte header.
        tiff.put('I'.code.toByte()).put('I'.code.toByte()).putShort(42).putInt(8)
        // The entry count. Each 12-byte entry is tag, type, count, then a 4-byte value or offset.
        tiff.putShort(3)
        // Type 2 is ASCII. Cam plus its terminating zero is 4 bytes, so it fits inline in the
        // value field.
        tiff.putShort(0x010F).putShort(2).putInt(4).put("Cam\u0000".toByteArray())
        // Type 3 is SHORT. The value 6 is followed by a zero short to fill the 4-byte field.
        tiff.putShort(0x0112).putShort(3).putInt(1).putShort(6).putShort(0)
        // Type 4 is LONG. Its value, 50, is the offset of the Exif IFD within the TIFF block.
        tiff.putShort(0x8769.toShort()).putShort(4).putInt(1).putInt(50)
        // A zero next-IFD offset ends the chain after the first IFD.
        tiff.putInt(0)
        // The Exif IFD at 50 (2 + 12 + 4 bytes) holds one RATIONAL entry; its value follows at 68.
        val exif = ByteBuffer.allocate(26).order(ByteOrder.LITTLE_ENDIAN)
        // The RATIONAL's numerator 28 and denominator 10 are two 32-bit values, which the reader
        // reports as 28/10.
        exif.putShort(1).putShort(0x829D.toShort()).putShort(5).putInt(1).putInt(68).putInt(0).putInt(28).putInt(10)
        // Taking 50 bytes ends exactly after the first IFD: 8 header, 2 count, 36 entries and 4
        // next-offset bytes. The Exif IFD then starts at offset 50.
        val block = tiff.array().copyOf(50) + exif.array()
        val out = ByteArrayOutputStream()
        // The SOI marker, then the APP1 marker.
        out.write(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE1.toByte()))
        // The segment length counts its own 2 length bytes, the 6-byte Exif header and the 76-byte
        // block: 2 + 6 + 76 = 84.
        val length = 2 + 6 + block.size
        out.write(length shr 8); out.write(length and 0xFF)
        out.write("Exif\u0000\u0000".toByteArray()); out.write(block)
        // A minimal scan segment and the EOI marker end the file.
        out.write(byteArrayOf(0xFF.toByte(), 0xDA.toByte(), 0, 4, 1, 2, 0xFF.toByte(), 0xD9.toByte()))
        return out.toByteArray()
    }

    @Test
    fun readsThePhotosTags() {
        val file = File(folder.root, "photo.jpg").apply { writeBytes(photo()) }
        val exif = ExifData(file.path)
        assertEquals("Cam", exif.getAttribute("Make"))
        // The stored 6 is returned; the default 1 is used only when the tag is absent.
        assertEquals(6, exif.getAttributeInt("Orientation", 1))
        assertEquals("28/10", exif.getAttribute("FNumber"))
        // The photo carries no DateTimeOriginal entry, so the reader returns null.
        assertNull(exif.getAttribute("DateTimeOriginal"))
    }

    @Test
    fun carriesDateTagsOverToAShrunkJpeg() {
        val shrunk = File(folder.root, "shrunk.jpg").apply {
            // This JPEG has no APP1 segment, so saveAttributes has to add the EXIF block before
            // the dates can be read back.
            writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xDA.toByte(), 0, 4, 1, 2, 0xFF.toByte(), 0xD9.toByte()))
        }
        ExifData(shrunk.path).apply {
            setAttribute("DateTimeOriginal", "2024:05:06 07:08:09")
            setAttribute("OffsetTimeOriginal", "+02:00")
            saveAttributes()
        }
        val read = ExifData(shrunk.path)
        assertEquals("2024:05:06 07:08:09", read.getAttribute("DateTimeOriginal"))
        assertEquals("+02:00", read.getAttribute("OffsetTimeOriginal"))
        // No orientation was written, so the read falls back to the default 1.
        assertEquals(1, read.getAttributeInt("Orientation", 1))
    }
}
