/*
 * Encodes a string as a QR code with ZXing's Encoder and scales the resulting module grid into a
 * BitMatrix of at least the requested size. encode validates its inputs, reads the
 * error-correction level and quiet-zone width from the hints, then passes the matrix to
 * renderResult. renderResult picks an integer module scale and centres the code in the output.
 */
package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.Map;

public final class QrCodeWriter {
    
    public BitMatrix encode(String contents, int format, int requestedWidth, int requestedHeight, Map hints)
            throws WriterException {
        if (contents.isEmpty())
            throw  new  IllegalArgumentException("Found empty contents");
        // Only format code 12 is accepted; codes are 1-based, so format - 1 indexes
        // BarcodeFormat.values() for the message.
        if (format != 12)
            throw  new  IllegalArgumentException("Can only encode QR_CODE, but got " + BarcodeFormat.values()[format - 1]);
        if (requestedWidth < 0 || requestedHeight < 0)
            throw  new  IllegalArgumentException("Requested dimensions are too small: " + requestedWidth + 'x' + requestedHeight);
        // Default error correction level unless a hint overrides it
        int error_correction_level = 1;
        int quietZone = 4;
        if (hints != null) {
            // The hint is matched by enum name through toString and stored as ordinal + 1 to match
            // the 1-based default. The - 1 at the Encoder call undoes this, so with no hint, 1
            // selects values()[0].
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION))
                error_correction_level = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString()).ordinal() + 1;
            if (hints.containsKey(EncodeHintType.MARGIN))
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }
        ByteMatrix code = Encoder.encode(contents, ErrorCorrectionLevel.values()[error_correction_level - 1], hints).getMatrix();
        if (code == null)
            throw  new  IllegalStateException();
        return renderResult(code, requestedWidth, requestedHeight, quietZone);
    }

    
    private static BitMatrix renderResult(ByteMatrix code, int requestedWidth, int requestedHeight, int quietZone) {
        int width = code.getWidth();
        int height = code.getHeight();
        // The quiet zone is added on both sides, so a 21-module code with margin 4 needs 29 units
        // in each direction.
        int codeWidth = width + (quietZone << 1);
        int codeHeight = height + (quietZone << 1);
        int outputWidth = Math.max(requestedWidth, codeWidth);
        int outputHeight = Math.max(requestedHeight, codeHeight);
        // This is the largest integer scale that fits both axes. Requesting 200x200 for that code
        // gives min(200/29, 200/29) = 6; a request below 29 falls back to 29 with scale 1.
        int multiple = Math.min(outputWidth / codeWidth, outputHeight / codeHeight);
        // Padding centres only the modules: (200 - 21*6) / 2 = 37 pixels per side, so the
        // remainder left by integer scaling adds to the margin.
        int leftPadding = (outputWidth - width * multiple) / 2;
        int topPadding = (outputHeight - height * multiple) / 2;
        BitMatrix matrix1 = new BitMatrix(outputWidth, outputHeight);
        int i = 0;
        while (i < height) {
            int j = 0;
            for (int left = leftPadding; j < width; j++) {
                // Each dark module fills a multiple-by-multiple block; light modules leave the
                // matrix clear.
                if (code.get(j, i) == 1)
                    matrix1.setRegion(left, topPadding, multiple, multiple);
                left += multiple;
            }
            topPadding += multiple;
            i++;
        }
        return matrix1;
    }
}
