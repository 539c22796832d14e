/*
 * Decompression helpers on a companion object: inflate expands zlib-wrapped deflate data into a
 * byte array, decompressToString decodes that result with a named charset, and gunzipToString
 * reads a gzip stream into a string. Errors during decompression are printed, not thrown. In those
 * cases inflate returns an empty array and gunzipToString returns null, and closeQuietly closes
 * the streams afterwards.
 */
package com.renbezo.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CompressUtils {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final byte[] inflate(byte[] bytesToDecompress) {
            // Returned unchanged when a DataFormatException occurs, so corrupt data gives an empty
            // array rather than partial output.
            byte[] decompressedData = new byte[0];
            Inflater mInflater = new Inflater();
            int byteArrayLength = bytesToDecompress.length;
            mInflater.setInput(bytesToDecompress, 0, byteArrayLength);
            List<Byte> byteList = new ArrayList<>();
            try {
                // Runs until the stream ends or no further progress is possible. Each pass uses a
                // buffer the size of the input, so larger output arrives over several passes.
                while (!mInflater.finished()) {
                    // For example, 100 input bytes that inflate to 250 arrive as 100, 100 and then
                    // 50.
                    byte[] buffer = new byte[byteArrayLength];
                    int inflated = mInflater.inflate(buffer);
                    // Truncated input, or a stream that needs a preset dictionary, stops here and
                    // the bytes gathered so far are still returned. Empty input ends here at once
                    // with an empty result.
                    if (inflated == 0 && (mInflater.needsInput() || mInflater.needsDictionary())) {
                        break;
                    }
                    for (int index = 0; index < inflated; index++) {
                        byteList.add(Byte.valueOf(buffer[index]));
                    }
                }
                byte[] collected = new byte[byteList.size()];
                int i = 0;
                for (Byte next : byteList) {
                    int nextIndex = i + 1;
                    collected[i] = next.byteValue();
                    i = nextIndex;
                }
                decompressedData = collected;
            } catch (DataFormatException dfe) {
                dfe.printStackTrace();
            }
            // Frees the inflater's native memory on both the success path and the exception path.
            mInflater.end();
            return decompressedData;
        }

        public final String decompressToString(byte[] bytesToDecompress, String charsetName) {
            byte[] output = inflate(bytesToDecompress);
            try {
                // Charset.forName never throws this checked exception; this keeps the catch below legal
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                // An unknown or illegal charset name makes Charset.forName throw an unchecked
                // exception, which this catch does not stop.
                return new String(output, 0, output.length, Charset.forName(charsetName));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }

        public final void closeQuietly(Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }

        public final String gunzipToString(byte[] compressed, String charsetName) {
            // GZIPInputStream rejects a buffer size of 0 or less, so empty input still gets a
            // buffer of 1.
            int compressedLength = Math.max(compressed.length, 1);
            ByteArrayInputStream byteArrayInStream = null;
            GZIPInputStream gzipInStream = null;
            try {
                byteArrayInStream = new ByteArrayInputStream(compressed);
                // The constructor reads the gzip header, so empty or non-gzip input throws an
                // IOException here and the method returns null.
                gzipInStream = new GZIPInputStream(byteArrayInStream, compressedLength);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] byteData = new byte[compressedLength];
                int readLength;
                while (true) {
                    readLength = gzipInStream.read(byteData);
                    if (readLength == -1) {
                        break;
                    }
                    out.write(byteData, 0, readLength);
                }
                // Decode once so multi-byte characters split across reads stay intact
                return out.size() == 0 ? "" : new String(out.toByteArray(), Charset.forName(charsetName));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                // Closes the gzip stream first, then the byte source; either may still be null if
                // construction failed.
                closeQuietly(gzipInStream);
                closeQuietly(byteArrayInStream);
            }
        }
    }
}
