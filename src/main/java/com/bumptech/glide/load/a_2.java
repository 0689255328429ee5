package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class a_2 {
    /**
     * Asks each parser in list order and returns the first result other than -1. A null stream or
     * an empty list gives -1.
     */
    public static int a(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        } else {
            // Wrapped so that the mark and reset below are available.
            if (!inputStream.markSupported()) {
                inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
            }

            // Each parser starts reading from the marked start of the stream
            inputStream.mark(5242880);
            // The read limit 5242880 is 5 × 1024 × 1024. A parser reading more than 5 MiB may make
            // reset() throw.
            int size = list.size();

            for(int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);

                try {
                    int orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
                    if (orientation != -1) {
                        return orientation;
                    }
                } finally {
                    // Runs on every path, including the early return and a throwing parser. An
                    // exception stops the loop and propagates after the rewind.
                    inputStream.reset();
                }
            }

            return -1;
        }
    }

    /**
     * Same scheme as a(), returning the first type other than UNKNOWN. A null stream or no match
     * gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            if (!inputStream.markSupported()) {
                inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
            }

            inputStream.mark(5242880);
            int size = list.size();

            for(int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);

                try {
                    ImageHeaderParser.ImageType imageType = imageHeaderParser.getType(inputStream);
                    if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                        return imageType;
                    }
                } finally {
                    inputStream.reset();
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }
}
