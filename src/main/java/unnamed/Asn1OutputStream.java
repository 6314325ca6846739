/*
 * Writes tag-length-value records to the wrapped stream in one fixed order: the optional one-byte
 * tag, then the length in short or long form, then the contents. getEncodedLength counts the bytes
 * those same steps write, so a record's size is known before it is written.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes tag-length-value encodings (definite lengths). Writer, Output and OutputSink are other
 * names for it.
 */
public class Asn1OutputStream extends FilterOutputStream {

    public Asn1OutputStream(OutputStream out) {
        super(out);
    }

    // Bytes taken by a value of contentsLength bytes, with its one-byte tag when withTag.
    public static int getEncodedLength(boolean withTag, int contentsLength) {
        // Up to 127 bytes need one length byte; above that, one count byte plus one per byte of
        // the length. For example, 300 gives 300 + 1 + 2 = 303, or 304 with the tag.
        int length = contentsLength + 1;
        if (contentsLength > 127) {
            for (int n = contentsLength; n != 0; n >>>= 8) {
                length++;
            }
        }
        return (withTag ? 1 : 0) + length;
    }

    public void writeTag(boolean withTag, int tag) throws IOException {
        if (withTag) {
            write(tag);
        }
    }

    public void writeLength(int length) throws IOException {
        if (length < 128) {
            write(length);
            return;
        }
        int count = 0;
        for (int n = length; n != 0; n >>>= 8) {
            count++;
        }
        // Long form for 300: the count is 2, so 0x82 is written, then 0x01 and 0x2C; write keeps
        // only the low eight bits of each shifted value.
        write(0x80 | count);
        for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
            write(length >>> shift);
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Sends the block in one call, where FilterOutputStream's own version would write it byte
        // by byte.
        out.write(b, off, len);
    }

    public void writeEncoded(boolean withTag, int tag, byte[] contents) throws IOException {
        writeEncodedRange(withTag, tag, contents, 0, contents.length);
    }

    public void writeEncodedRange(boolean withTag, int tag, byte[] contents, int off, int len) throws IOException {
        writeTag(withTag, tag);
        writeLength(len);
        write(contents, off, len);
    }

    // The prefix byte counts as the first contents byte.
    public void writeEncodedPrefixed(boolean withTag, int tag, byte prefix, byte[] contents, int off, int len) throws IOException {
        writeTag(withTag, tag);
        writeLength(len + 1);
        write(prefix);
        write(contents, off, len);
    }
}
