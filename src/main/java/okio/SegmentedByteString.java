/*
 * Immutable byte string whose bytes stay in the arrays of the Buffer segments it was built from,
 * not in one flat array. segments holds those arrays, and directory holds the running end offsets
 * followed by each array's start position. getByte, rangeEquals, toByteArray, write and hashCode
 * walk this table directly. Text conversion, substring and lowercasing first copy everything into
 * a flat ByteString.
 */
package okio;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    public final transient byte[][] segments;
    /**
     * The length is twice segments.length: entries [0, n) are running end offsets and entries [n,
     * 2n) are start positions. Example: two segments with 5 readable bytes from pos 2 and 8 from
     * pos 0, with byteCount 10, give {5, 10, 2, 0}.
     */
    public final transient int[] directory;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        // The parent gets no array, so every member that reads bytes has to go through segments
        // and directory.
        super(null);
        Segment s;
        int i;
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);
        Segment head = buffer.head;
        int segmentCount = 0;
        int bytesCounted = 0;
        // The first pass only counts the segments needed to cover byteCount; an empty segment in
        // the chain raises an AssertionError.
        while (bytesCounted < byteCount) {
            if (head.limit != head.pos) {
                bytesCounted += head.limit - head.pos;
                segmentCount++;
                head = head.next;
            } else {
                throw new AssertionError("s.limit == s.pos");
            }
        }
        this.segments = new byte[segmentCount][];
        this.directory = new int[(segmentCount * 2)];
        s = buffer.head;
        int offset = 0;
        i = 0;
        while (offset < byteCount) {
            this.segments[i] = s.data;
            offset += s.limit - s.pos;
            // The last segment may hold more bytes than requested, so its end offset is clamped to
            // byteCount; in the example, 13 becomes 10.
            if (offset > byteCount) {
                offset = byteCount;
            }
            this.directory[i] = offset;
            this.directory[this.segments.length + i] = s.pos;
            // Marking the segment shared tells the buffer that its array is referenced elsewhere,
            // so the buffer will not write into it or recycle it.
            s.shared = true;
            i++;
            s = s.next;
        }
    }

    @Override
    public String utf8() {
        return toByteString().utf8();
    }

    @Override
    public String base64() {
        return toByteString().base64();
    }

    @Override
    public String hex() {
        return toByteString().hex();
    }

    @Override
    public ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public byte getByte(int pos) {
        // Checks the bounds against size(), then maps pos to a segment and an index in that
        // segment's array. With {5, 10, 2, 0}, pos 7 lands in segment 1 at 7 - 5 + 0 = 2, and pos
        // 4 lands in segment 0 at 4 + 2 = 6.
        Util.checkOffsetAndCount((long) this.directory[this.segments.length - 1], (long) pos, 1);
        int segment = segmentIndex(pos);
        return this.segments[segment][(pos - (segment == 0 ? 0 : this.directory[segment - 1])) + this.directory[this.segments.length + segment]];
    }

    @Override
    public int size() {
        return this.directory[this.segments.length - 1];
    }

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[this.directory[this.segments.length - 1]];
        int segmentCount = this.segments.length;
        int i = 0;
        int segmentOffset = 0;
        // Copies each segment's slice into the result in order. Each slice starts at that
        // segment's start pos and runs for its end offset minus the previous end offset.
        while (i < segmentCount) {
            int pos = this.directory[segmentCount + i];
            int limit = this.directory[i];
            System.arraycopy(this.segments[i], pos, result, segmentOffset, limit - segmentOffset);
            i++;
            segmentOffset = limit;
        }
        return result;
    }

    @Override
    public byte[] internalArray() {
        // Returns a fresh copy on each call, so callers never hold the segment arrays.
        return toByteArray();
    }

    @Override
    public void write(Buffer buffer) {
        int segmentCount = this.segments.length;
        int i = 0;
        int segmentOffset = 0;
        while (i < segmentCount) {
            int pos = this.directory[segmentCount + i];
            int limit = this.directory[i];
            // Each new segment wraps the same array without copying, from pos to pos plus that
            // segment's byte count. It is flagged shared, so the buffer will not modify it.
            Segment segment = new Segment(this.segments[i], pos, (pos + limit) - segmentOffset, true, false);
            Segment tail;
            // The buffer's segments form a circular list. An empty buffer gets one self-linked
            // segment; otherwise the new segment is pushed after the tail, head.prev.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                tail = buffer.head.prev;
                tail.push(segment);
            }
            i++;
            segmentOffset = limit;
        }
        // After the loop segmentOffset equals size(), so the buffer grows by the whole string.
        buffer.size += (long) segmentOffset;
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Returns false for a negative offset or a range past the end. Otherwise it compares
        // segment by segment, starting with the segment that holds offset.
        if (offset >= 0) {
            if (offset <= size() - byteCount) {
                for (int s = segmentIndex(offset); byteCount > 0; s++) {
                    int segmentOffset = 0;
                    if (s != 0) {
                        segmentOffset = this.directory[s - 1];
                    }
                    // Compares at most what remains in segment s, which is directory[s] - offset.
                    // For example, offset 3 with end offset 5 compares at most 2 bytes before
                    // moving to the next segment.
                    int segmentByteCount = Math.min(byteCount, (segmentOffset + (this.directory[s] - segmentOffset)) - offset);
                    if (!other.rangeEquals(otherOffset, this.segments[s], (offset - segmentOffset) + this.directory[this.segments.length + s], segmentByteCount)) {
                        return false;
                    }
                    offset += segmentByteCount;
                    otherOffset += segmentByteCount;
                    byteCount -= segmentByteCount;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset >= 0) {
            if (offset <= size() - byteCount) {
                // Unlike the ByteString overload, this one also checks otherOffset against
                // other.length before touching the array.
                if (otherOffset >= 0) {
                    if (otherOffset <= other.length - byteCount) {
                        for (int s = segmentIndex(offset); byteCount > 0; s++) {
                            int segmentOffset = 0;
                            if (s != 0) {
                                segmentOffset = this.directory[s - 1];
                            }
                            int segmentByteCount = Math.min(byteCount, (segmentOffset + (this.directory[s] - segmentOffset)) - offset);
                            if (!Util.arrayRangeEquals(this.segments[s], (offset - segmentOffset) + this.directory[this.segments.length + s], other, otherOffset, segmentByteCount)) {
                                return false;
                            }
                            offset += segmentByteCount;
                            otherOffset += segmentByteCount;
                            byteCount -= segmentByteCount;
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteString)) {
            return false;
        }
        ByteString byteString = (ByteString) o;
        // Compares size and contents, not the class, so a flat ByteString with the same bytes
        // counts as equal.
        if (byteString.size() == size() && rangeEquals(0, byteString, 0, size())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero means the hash is not yet computed, so a string whose hash is zero is recomputed on
        // every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int segmentCount = this.segments.length;
        result = 1;
        int segmentOffset = 0;
        for (int i = 0; i < segmentCount; i++) {
            byte[] segment = this.segments[i];
            int pos = this.directory[segmentCount + i];
            int limit = this.directory[i];
            int end = (limit - segmentOffset) + pos;
            for (int j = pos; j < end; j++) {
                // Starting at 1 and multiplying by 31 for each byte gives the same value as
                // Arrays.hashCode over the bytes in order.
                result = (result * 31) + segment[j];
            }
            segmentOffset = limit;
        }
        this.hashCode = result;
        return result;
    }

    public final int segmentIndex(int pos) {
        // Searches the end offsets for pos + 1, so a pos equal to an end offset falls into the
        // next segment. A miss returns -(insertion point) - 1, and XOR with -1 turns that back
        // into the insertion point. With {5, 10}, pos 5 searches for 6 and gets segment 1, while
        // pos 4 finds 5 at segment 0.
        int i = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
        return i >= 0 ? i : i ^ -1;
    }

    public final ByteString toByteString() {
        // Copies all bytes, so every method that delegates here pays for a full copy on each call.
        return new ByteString(toByteArray());
    }
}
