/*
 * Checks that a buffer snapshot spanning several segments behaves like a plain ByteString of the
 * same 21,000 ASCII bytes ("Ab" plus a digit, 7,000 times). It compares equality, hash, text, hex,
 * base64, lowercase, substring, byte access and ranges, and checks that the snapshot leaves the
 * buffer readable.
 */
package okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SegmentedByteStringTest {

    @Test
    public void aMultiSegmentSnapshotActsLikeAPlainByteString() {
        StringBuilder text = new StringBuilder();
        for (int n = 0; n < 7000; n++) {
            text.append("Ab").append(n % 10);
        }
        ByteString plain = ByteString.encodeUtf8(text.toString());
        Buffer buffer = new Buffer().writeUtf8(text.substring(0, 5000)).writeUtf8(text.substring(5000));
        ByteString segmented = buffer.snapshot();
        assertTrue(segmented instanceof SegmentedByteString);

        assertEquals(plain, segmented);
        assertEquals(plain.hashCode(), segmented.hashCode());
        assertEquals(text.toString(), segmented.utf8());
        assertEquals(plain.hex(), segmented.hex());
        assertEquals(plain.base64(), segmented.base64());
        assertEquals(plain.toAsciiLowercase(), segmented.toAsciiLowercase());
        // This range crosses the first 8,192-byte segment boundary, as does byte 8193 below.
        assertEquals(plain.substring(8000, 9000), segmented.substring(8000, 9000));
        assertEquals(plain.getByte(8193), segmented.getByte(8193));
        assertTrue(segmented.rangeEquals(8100, plain, 8100, 200));
        assertFalse(segmented.rangeEquals(8100, plain, 8101, 200));
        // 20,990 plus 20 runs past the 21,000-byte end, so this range cannot match.
        assertFalse(segmented.rangeEquals(20990, plain, 0, 20));

        Buffer copy = new Buffer().write(segmented);
        assertEquals(text.toString(), copy.readUtf8());
        assertEquals(text.toString(), buffer.readUtf8());
    }
}
