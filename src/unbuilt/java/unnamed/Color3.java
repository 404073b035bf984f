/*
 * Holds a packed 64-bit color and decodes its parts. The low 6 bits pick a color space from
 * ColorSpaces.BY_ID. When those bits are 0, alpha, red, green and blue are bytes at bits 56, 48,
 * 40 and 32. Otherwise red, green and blue are 16-bit half floats at bits 48, 32 and 16, and alpha
 * is a 10-bit field at bit 6. transform converts between spaces through cached connectors,
 * withAlpha rebuilds a color from the decoded parts, and describe supplies toString.
 */
package unnamed;

public final class Color3 {
    /**
     * Packed color; equals and hashCode depend on this field alone.
     */
    public final long value;

    /**
     * Reads the source space from the low 6 bits of c, gets a connector between source and
     * destination, and lets that connector convert the packed value.
     */
    public static final long transform(long c, ColorSpaceInfo destination) {
        ColorSpaceInfo source = getColorSpace(c);
        int sourceId = source.id;
        int destinationId = destination.id;
        ColorConnector connector;
        // If either id is negative, the OR of the two is negative, so the cache is skipped and a
        // new connector is built on every call.
        if ((sourceId | destinationId) < 0) {
            connector = ComposeSupport.connect(source, destination);
        } else {
            // connectors are cached by the pair of color space ids
            IntObjectCache cache = ColorConnectors.CACHE;
            // Shift binds tighter than OR, so for ids 0 to 63 the key is sourceId + destinationId
            // * 64; source 1 and destination 2 give key 129. Only the first miss builds and stores
            // a connector.
            int key = sourceId | destinationId << 6;
            Object cached = cache.get(key);
            if (cached == null) {
                cached = ComposeSupport.connect(source, destination);
                cache.set(key, cached);
            }
            connector = (ColorConnector) cached;
        }
        return connector.transform(c);
    }

    public Color3(long j) {
        this.value = j;
    }

    /**
     * Keeps the red, green, blue and color space of j and replaces alpha with f, building the
     * result through ArrowUpIcons.color.
     */
    public static long withAlpha(float f, long j) {
        return ArrowUpIcons.color(getRed(j), getGreen(j), getBlue(j), f, getColorSpace(j));
    }

    public static final float getAlpha(long j) {
        float component;
        float max;
        // In space 0 alpha is the top byte, so 128 gives 128/255, about 0.502; other spaces use 10
        // bits at bits 6 to 15, divided by 1023.
        if ((j & 63) == 0) {
            component = (float) UnsignedMath.toDouble((j >>> 56) & 255);
            max = 255.0f;
        } else {
            component = (float) UnsignedMath.toDouble((j >>> 6) & 1023);
            max = 1023.0f;
        }
        return component / max;
    }

    /**
     * In space 0 blue is the byte at bits 32 to 39 divided by 255; otherwise the half float at
     * bits 16 to 31 is widened to a float bit by bit.
     */
    public static final float getBlue(long j) {
        if ((j & 63) == 0) {
            return (float) UnsignedMath.toDouble((j >>> 32) & 255) / 255.0f;
        }
        // 16-bit half float stored in the packed value
        short half = (short) (int) ((j >>> 16) & 65535);
        // Splits the half float into sign bit 15, a 5-bit exponent and a 10-bit mantissa.
        int sign = 0x8000 & half;
        int exponent = ((0xffff & half) >>> 10) & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                // Subnormal half: adding the mantissa to the bit pattern of 0.5f and then
                // subtracting 0.5f leaves exactly mantissa × 2^-24; the sign is applied
                // afterwards.
                float f = Float.intBitsToFloat(mantissa + 1056964608) - 0.5f;
                if (sign == 0) {
                    return f;
                }
                return -f;
            }
            // A zero exponent with a zero mantissa gives a signed zero.
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            // Exponent 31 becomes float exponent 255 (infinity or NaN); a NaN also gets bit 22 set
            // so it stays a NaN after widening.
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                // Adding 112 changes the exponent bias from 15 to 127; half exponent 15 (value
                // 1.0) becomes 127.
                exponent += 112;
            }
        }
        // sign << 16 moves half sign bit 15 to float sign bit 31.
        return Float.intBitsToFloat(sign << 16 | exponent << 23 | bits);
    }

    public static final ColorSpaceInfo getColorSpace(long j) {
        float[] values = ColorSpaces.REFERENCE_VALUES;
        // The low 6 bits index BY_ID directly, so the table needs an entry for each id a packed
        // value can carry.
        return ColorSpaces.BY_ID[(int) (j & 63)];
    }

    /**
     * Same decoding as getBlue, but reads the byte at bits 40 to 47 or the half float at bits 32
     * to 47.
     */
    public static final float getGreen(long j) {
        if ((j & 63) == 0) {
            return (float) UnsignedMath.toDouble((j >>> 40) & 255) / 255.0f;
        }
        // 16-bit half float stored in the packed value
        short half = (short) (int) ((j >>> 32) & 65535);
        int sign = 0x8000 & half;
        int exponent = ((0xffff & half) >>> 10) & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float f = Float.intBitsToFloat(mantissa + 1056964608) - 0.5f;
                if (sign == 0) {
                    return f;
                }
                return -f;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(sign << 16 | exponent << 23 | bits);
    }

    public static final float getRed(long j) {
        // Shifting first puts both forms of red in the low bits: the byte from bits 48 to 55 and
        // the half float from bits 48 to 63.
        long shifted = j >>> 48;
        if ((j & 63) == 0) {
            return (float) UnsignedMath.toDouble(shifted & 255) / 255.0f;
        }
        // 16-bit half float stored in the packed value
        short half = (short) (int) (shifted & 65535);
        int sign = 0x8000 & half;
        int exponent = ((0xffff & half) >>> 10) & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float f = Float.intBitsToFloat(mantissa + 1056964608) - 0.5f;
                if (sign == 0) {
                    return f;
                }
                return -f;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(sign << 16 | exponent << 23 | bits);
    }

    /**
     * Produces Color(r, g, b, a, name) from the decoded float channels and the color space name.
     */
    public static String describe(long j) {
        return "Color(" + getRed(j) + ", " + getGreen(j) + ", " + getBlue(j) + ", " + getAlpha(j) + ", " + getColorSpace(j).name + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Color3)) {
            return false;
        }
        return this.value == ((Color3) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
