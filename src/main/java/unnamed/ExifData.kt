/*
 * Reading happens once, in the constructor. tiffBlock finds the TIFF bytes inside the container,
 * readTiff picks the byte order and walks IFD0, and readIfd follows the Exif and GPS pointers
 * found there, storing every named tag as text. Values set later go to pending, which getAttribute
 * checks first, so an edit shadows the read value until saveAttributes folds pending into
 * attributes. Saving builds a new big-endian TIFF block from the text tags and places it in a
 * fresh APP1 segment right after the JPEG start marker. The file's other header segments and the
 * image data are copied behind it.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.nio.ByteOrder

/**
 * The EXIF tags of a JPEG, PNG or WebP file (the reader of the first commit: its TIFF directories
 * are read through [SeekableByteOrderedDataInputStream]). Tags are named as in Android's
 * ExifInterface; only the tags of IFD0, the Exif IFD and the GPS IFD listed below are read.
 * [setAttribute] and [saveAttributes] write text tags back, into JPEG files only. The constructor
 * throws when the file cannot be read.
 */
class ExifData(private val path: String) {
    /**
     * Maps each tag name to its value as text. Numbers are comma-joined, and rationals are written
     * as numerator/denominator.
     */
    private val attributes = LinkedHashMap<String, String>()
    /**
     * Holds edits not yet saved. A key here wins over the same key in attributes.
     */
    private val pending = LinkedHashMap<String, String>()

    init {
        // The whole file is read into memory. A file with no EXIF block leaves attributes empty,
        // while a TIFF block with a bad byte-order mark makes the constructor throw.
        tiffBlock(File(path).readBytes())?.let(::readTiff)
    }

    fun getAttribute(tag: String): String? = pending[tag] ?: attributes[tag]

    /** The first value of [tag] as an integer, or [defaultValue] when it is missing or no integer. */
    fun getAttributeInt(tag: String, defaultValue: Int): Int =
        getAttribute(tag)?.substringBefore(',')?.trim()?.toIntOrNull() ?: defaultValue

    fun setAttribute(tag: String, value: String?) {
        // Null removes the tag from both maps, so saveAttributes no longer writes it. A non-null
        // value is only staged in pending.
        if (value == null) { pending.remove(tag); attributes.remove(tag) } else pending[tag] = value
    }

    /**
     * Rewrites the file's EXIF block (JPEG only) with the text tags read or set: the file's other
     * EXIF tags are not kept.
     */
    fun saveAttributes() {
        val file = File(path)
        val bytes = file.readBytes()
        if (!isJpeg(bytes)) throw IOException("EXIF tags can only be saved into JPEG files")
        // attributes + pending keeps pending's value on a duplicate key. Only names in TEXT_TAGS
        // survive, so numeric and GPS tags are dropped.
        val texts = (attributes + pending).filterKeys { it in TEXT_TAGS }
        val ifd0 = texts.filterKeys { it in IFD0_TEXT }
        val exif = texts.filterKeys { it !in IFD0_TEXT }
        val out = ByteArrayOutputStream()
        // These two bytes are the JPEG start marker that isJpeg checked.
        out.write(bytes, 0, 2)
        val tiff = buildTiff(ifd0, exif)
        out.write(0xFF); out.write(0xE1)
        // The length field counts itself and the header but not the marker. For example, a
        // 100-byte TIFF block gives 2 + 6 + 100 = 108, written high byte first as 0x00 0x6C.
        val length = 2 + EXIF_HEADER.size + tiff.size
        out.write(length shr 8); out.write(length and 0xFF)
        out.write(EXIF_HEADER); out.write(tiff)
        // Copies every other segment up to the image data, leaving out the old EXIF block.
        var pos = 2
        while (pos + 4 <= bytes.size && (bytes[pos].toInt() and 0xFF) == 0xFF) {
            val marker = bytes[pos + 1].toInt() and 0xFF
            if (marker == 0xDA || marker == 0xD9) break
            // A segment's length field counts its own two bytes but not the two marker bytes,
            // hence the added 2. A field of 16 gives a 18-byte segment.
            val size = 2 + u16(bytes, pos + 2)
            if (!(marker == 0xE1 && startsWith(bytes, pos + 4, EXIF_HEADER))) out.write(bytes, pos, size)
            pos += size
        }
        // Everything from the scan marker on, or from wherever the segment chain stops, is copied
        // unchanged.
        out.write(bytes, pos, bytes.size - pos)
        file.writeBytes(out.toByteArray())
        // The staged values become read values only after the file write has returned.
        attributes.putAll(pending)
        pending.clear()
    }

    private fun readTiff(tiff: ByteArray) {
        val stream = SeekableByteOrderedDataInputStream(tiff)
        // These two bytes set the byte order that every later multi-byte read follows.
        stream.byteOrder = when (String(tiff, 0, 2, Charsets.ISO_8859_1)) {
            "II" -> ByteOrder.LITTLE_ENDIAN
            "MM" -> ByteOrder.BIG_ENDIAN
            else -> throw IOException("Invalid TIFF byte order")
        }
        // Bytes 2 and 3 hold the TIFF magic number and are skipped. Bytes 4 to 7 hold IFD0's
        // offset, read as unsigned.
        stream.seek(4)
        val ifd0 = stream.readInt().toLong() and 0xFFFFFFFFL
        val pointers = readIfd(stream, tiff.size, ifd0, IFD0_TAGS)
        // Pointers are taken from IFD0 only, so pointers inside the Exif or GPS directory are not
        // followed.
        pointers[EXIF_POINTER]?.let { readIfd(stream, tiff.size, it, EXIF_TAGS) }
        pointers[GPS_POINTER]?.let { readIfd(stream, tiff.size, it, GPS_TAGS) }
    }

    /** Reads the named tags of the directory at [offset]; returns the sub-directory pointers it holds. */
    private fun readIfd(stream: SeekableByteOrderedDataInputStream, size: Int, offset: Long, names: Map<Int, String>): Map<Int, Long> {
        val pointers = HashMap<Int, Long>()
        // An offset below 8 would point into the TIFF header, and an offset with no room for the
        // entry count lies past the block. Both yield no tags.
        if (offset < 8 || offset + 2 > size) return pointers
        stream.seek(offset)
        val count = stream.readUnsignedShort()
        for (i in 0 until count) {
            // Each entry is 12 bytes: tag, type, value count, and then either the value itself or
            // its offset.
            val entry = offset + 2 + i * 12L
            if (entry + 12 > size) break
            stream.seek(entry)
            val tag = stream.readUnsignedShort()
            val type = stream.readUnsignedShort()
            val values = stream.readInt().toLong() and 0xFFFFFFFFL
            val unit = TYPE_SIZES.getOrElse(type) { 0 }
            if (unit == 0) continue
            val length = unit * values
            // The stream now sits on the entry's last four bytes. A value longer than four bytes
            // is stored elsewhere, and these bytes hold its offset; otherwise they hold the value.
            // For example, an ASCII count of 10 gives length 10 and an offset, while one SHORT
            // gives length 2, read in place at entry + 8.
            val at = if (length > 4) stream.readInt().toLong() and 0xFFFFFFFFL else entry + 8
            // Values that reach past the block are skipped, as are unknown types (unit 0) above.
            if (at + length > size) continue
            stream.seek(at)
            // A pointer tag is recorded in whichever directory it appears and is not kept as an
            // attribute.
            if (tag == EXIF_POINTER || tag == GPS_POINTER) {
                pointers[tag] = stream.readInt().toLong() and 0xFFFFFFFFL
                continue
            }
            val name = names[tag] ?: continue
            attributes[name] = readValue(stream, type, values.toInt())
        }
        return pointers
    }

    private fun readValue(stream: SeekableByteOrderedDataInputStream, type: Int, count: Int): String = when (type) {
        // ASCII bytes are decoded as UTF-8, with trailing NULs and surrounding spaces removed.
        2 -> ByteArray(count).also { stream.readFully(it) }.toString(Charsets.UTF_8).trimEnd('\u0000').trim()
        // Two SHORT values 1 and 2 give "1,2".
        3 -> (0 until count).joinToString(",") { stream.readUnsignedShort().toString() }
        4 -> (0 until count).joinToString(",") { (stream.readInt().toLong() and 0xFFFFFFFFL).toString() }
        9 -> (0 until count).joinToString(",") { stream.readInt().toString() }
        // An unsigned RATIONAL of 1 and 250 gives "1/250". The signed type 10 below can give
        // "-1/3".
        5 -> (0 until count).joinToString(",") {
            "${stream.readInt().toLong() and 0xFFFFFFFFL}/${stream.readInt().toLong() and 0xFFFFFFFFL}"
        }
        10 -> (0 until count).joinToString(",") { "${stream.readInt()}/${stream.readInt()}" }
        else -> (0 until count).joinToString(",") { stream.readUnsignedByte().toString() }
    }

    /** A big-endian TIFF block holding [ifd0] and, behind a pointer, [exif] as text tags. */
    private fun buildTiff(ifd0: Map<String, String>, exif: Map<String, String>): ByteArray {
        // Each name resolves to its tag number. first never fails here, because every IFD0 text
        // name is in IFD0_TAGS and every other text name is in EXIF_TAGS.
        val first = ifd0.map { (name, value) -> IFD0_TAGS.entries.first { it.value == name }.key to value }.toMutableList()
        val second = exif.map { (name, value) -> EXIF_TAGS.entries.first { it.value == name }.key to value }.sortedBy { it.first }
        // IFD0 gets one extra entry, the pointer to the Exif directory, when that directory has
        // tags.
        val firstCount = first.size + if (second.isEmpty()) 0 else 1
        // A directory is a 2-byte count, 12 bytes per entry and a 4-byte next-directory offset.
        // With 2 IFD0 tags and 3 Exif tags, firstCount is 3, firstSize is 42, secondOffset is 50,
        // secondSize is 42, and text data starts at offset 92.
        val firstSize = 2 + 12 * firstCount + 4
        val secondOffset = 8 + firstSize
        val secondSize = if (second.isEmpty()) 0 else 2 + 12 * second.size + 4
        var dataOffset = secondOffset + secondSize
        val data = ByteArrayOutputStream()
        val out = ByteArrayOutputStream()
        val tiff = DataOutputStream(out)
        // The header is the big-endian mark, magic 42, and IFD0's offset 8, right after these
        // eight bytes.
        tiff.writeBytes("MM"); tiff.writeShort(42); tiff.writeInt(8)
        fun writeDirectory(entries: List<Pair<Int, String>>, pointer: Boolean) {
            tiff.writeShort(entries.size + if (pointer) 1 else 0)
            val all = entries.map { Triple(it.first, 2, it.second) } + if (pointer) listOf(Triple(EXIF_POINTER, 4, "")) else emptyList()
            // Entries are written in ascending tag order, as TIFF directories require.
            for ((tag, type, value) in all.sortedBy { it.first }) {
                tiff.writeShort(tag); tiff.writeShort(type)
                if (type == 4) {
                    // The pointer entry is one LONG holding the Exif directory's offset.
                    tiff.writeInt(1); tiff.writeInt(secondOffset)
                    continue
                }
                // The text gets a terminating NUL. Text of four bytes or fewer including the NUL
                // fits inline, zero-padded, so "abc" stays in the entry and "abcd" goes to the
                // data area.
                val text = value.toByteArray(Charsets.UTF_8) + 0
                tiff.writeInt(text.size)
                if (text.size <= 4) {
                    tiff.write(text.copyOf(4))
                } else {
                    tiff.writeInt(dataOffset + data.size())
                    data.write(text)
                    // Padding makes each data item start on an even offset.
                    if (data.size() % 2 == 1) data.write(0)
                }
            }
            // A zero next-directory offset ends the directory chain.
            tiff.writeInt(0)
        }
        dataOffset = secondOffset + secondSize
        writeDirectory(first, second.isNotEmpty())
        if (second.isNotEmpty()) writeDirectory(second, false)
        // The data area follows both directories, matching the offsets computed from dataOffset.
        tiff.write(data.toByteArray())
        return out.toByteArray()
    }

    private companion object {
        const val EXIF_POINTER = 0x8769
        const val GPS_POINTER = 0x8825
        /**
         * This six-byte header precedes the TIFF block in a JPEG APP1 segment and, optionally, in
         * a WebP EXIF chunk.
         */
        val EXIF_HEADER = byteArrayOf(0x45, 0x78, 0x69, 0x66, 0, 0)
        /** Bytes per value of each TIFF type (1 BYTE, 2 ASCII, 3 SHORT, 4 LONG, 5 RATIONAL, 7 UNDEFINED, 9 SLONG, 10 SRATIONAL). */
        val TYPE_SIZES = mapOf(1 to 1, 2 to 1, 3 to 2, 4 to 4, 5 to 8, 7 to 1, 9 to 4, 10 to 8)
        val IFD0_TAGS = mapOf(0x010F to "Make", 0x0110 to "Model", 0x0112 to "Orientation", 0x0131 to "Software", 0x0132 to "DateTime")
        val EXIF_TAGS = mapOf(
            0x829A to "ExposureTime", 0x829D to "FNumber", 0x8827 to "PhotographicSensitivity",
            0x9003 to "DateTimeOriginal", 0x9004 to "DateTimeDigitized", 0x9010 to "OffsetTime",
            0x9011 to "OffsetTimeOriginal", 0x9012 to "OffsetTimeDigitized", 0x9209 to "Flash", 0x920A to "FocalLength",
            0xA433 to "LensMake", 0xA434 to "LensModel",
        )
        val GPS_TAGS = mapOf(1 to "GPSLatitudeRef", 2 to "GPSLatitude", 3 to "GPSLongitudeRef", 4 to "GPSLongitude")
        /**
         * IFD0_TEXT names are written into IFD0, and the other TEXT_TAGS go to the Exif directory.
         */
        val IFD0_TEXT = setOf("Make", "Model", "Software", "DateTime")
        val TEXT_TAGS = IFD0_TEXT + setOf(
            "DateTimeOriginal", "DateTimeDigitized", "OffsetTime", "OffsetTimeOriginal", "OffsetTimeDigitized", "LensMake", "LensModel",
        )

        fun isJpeg(bytes: ByteArray) = bytes.size > 2 && (bytes[0].toInt() and 0xFF) == 0xFF && (bytes[1].toInt() and 0xFF) == 0xD8

        /**
         * Reads a big-endian 16-bit value, the form in which JPEG segment lengths are stored.
         */
        fun u16(bytes: ByteArray, at: Int) = ((bytes[at].toInt() and 0xFF) shl 8) or (bytes[at + 1].toInt() and 0xFF)

        /**
         * Returns a signed Int, so a length with the top bit set comes out negative, and the PNG
         * and WebP loops stop on that.
         */
        fun u32(bytes: ByteArray, at: Int, little: Boolean): Int = if (little) {
            (bytes[at].toInt() and 0xFF) or ((bytes[at + 1].toInt() and 0xFF) shl 8) or
                ((bytes[at + 2].toInt() and 0xFF) shl 16) or ((bytes[at + 3].toInt() and 0xFF) shl 24)
        } else {
            ((bytes[at].toInt() and 0xFF) shl 24) or ((bytes[at + 1].toInt() and 0xFF) shl 16) or
                ((bytes[at + 2].toInt() and 0xFF) shl 8) or (bytes[at + 3].toInt() and 0xFF)
        }

        fun startsWith(bytes: ByteArray, at: Int, prefix: ByteArray) =
            at + prefix.size <= bytes.size && prefix.indices.all { bytes[at + it] == prefix[it] }

        fun fourCc(bytes: ByteArray, at: Int) = String(bytes, at, 4, Charsets.ISO_8859_1)

        /** The TIFF block of a JPEG (APP1 "Exif"), PNG (eXIf chunk) or WebP (EXIF chunk) file, or null. */
        fun tiffBlock(bytes: ByteArray): ByteArray? {
            if (isJpeg(bytes)) {
                var pos = 2
                while (pos + 4 <= bytes.size && (bytes[pos].toInt() and 0xFF) == 0xFF) {
                    val marker = bytes[pos + 1].toInt() and 0xFF
                    if (marker == 0xDA || marker == 0xD9) break
                    val size = 2 + u16(bytes, pos + 2)
                    if (marker == 0xE1 && startsWith(bytes, pos + 4, EXIF_HEADER)) {
                        // The block runs from just after the header to the segment end, clipped to
                        // the file size.
                        return bytes.copyOfRange(pos + 4 + EXIF_HEADER.size, minOf(pos + size, bytes.size))
                    }
                    pos += size
                }
            } else if (startsWith(bytes, 0, byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47))) {
                // Scanning begins after the 8-byte PNG signature.
                var pos = 8
                while (pos + 8 <= bytes.size) {
                    // A PNG chunk is a 4-byte length, a 4-byte type, the data and a 4-byte CRC,
                    // hence 12 + length.
                    val length = u32(bytes, pos, false)
                    val type = fourCc(bytes, pos + 4)
                    if (type == "eXIf") return bytes.copyOfRange(pos + 8, minOf(pos + 8 + length, bytes.size))
                    if (type == "IEND" || length < 0) break
                    pos += 12 + length
                }
            } else if (bytes.size >= 12 && fourCc(bytes, 0) == "RIFF" && fourCc(bytes, 8) == "WEBP") {
                // After the 12-byte RIFF header, each chunk is an 8-byte header plus its data,
                // padded to an even length. For example, a 13-byte chunk advances 8 + 13 + 1 = 22.
                var pos = 12
                while (pos + 8 <= bytes.size) {
                    val length = u32(bytes, pos + 4, true)
                    if (fourCc(bytes, pos) == "EXIF") {
                        // The header is optional in this chunk and is skipped only when present.
                        val start = pos + 8 + if (startsWith(bytes, pos + 8, EXIF_HEADER)) EXIF_HEADER.size else 0
                        return bytes.copyOfRange(start, minOf(pos + 8 + length, bytes.size))
                    }
                    if (length < 0) break
                    pos += 8 + length + (length and 1)
                }
            }
            // Reached when no EXIF block is found or the format is not JPEG, PNG or WebP.
            return null
        }
    }
}
