/*
 * Stand-in for the JPEG codec that the JDK no longer ships: only the member that this
 * project calls, handing the work on to javax.imageio.ImageIO.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

    private JPEGCodec() {
    }

    /** Returns an encoder that writes JPEG images to the given stream. */
    public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
        return new JPEGImageEncoder(out);
    }
}
