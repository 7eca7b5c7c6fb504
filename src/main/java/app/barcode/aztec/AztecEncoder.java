/*
 * Turns a text string into an Aztec barcode bitmap through ZXing. The public encode methods read
 * optional hints for charset, error-correction percentage and layer count. buildAztec checks the
 * format and encodes the bytes. renderMatrix then scales the resulting module grid into a pixel
 * matrix at least as large as requested. The class keeps no state, so one instance can be reused
 * across calls.
 */
package app.barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * This object renders a Aztec code as a {@link BitMatrix}. 
 */
public final class AztecEncoder implements Writer {

  /** Without hints: the defaults below. */
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    // Passing null makes the five-argument overload keep its defaults: ISO-8859-1, 33 percent
    // error correction and zero layers.
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                                  BarcodeFormat format,
                                  int width,
                                  int height,
                                  Map<EncodeHintType,?> hints) {
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = 33;
    int layers = 0;
    // Hint values are read through toString, so a String or an Integer both work. Charset.forName
    // throws for an unknown name and Integer.parseInt throws NumberFormatException for non-numeric
    // text, both before the format is checked.
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return buildAztec(contents, format, width, height, charset, eccPercent, layers);
  }

  private static BitMatrix buildAztec(String contents,
                                             BarcodeFormat format,
                                             int width,
                                             int height,
                                             Charset charset,
                                             int eccPercent,
                                             int layers) {
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    // Text becomes bytes in the chosen charset before ZXing sees it; a layer count of zero leaves
    // ZXing to pick the symbol size.
    AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
    return renderMatrix(aztec, width, height);
  }

  // Scales the code by a whole factor into the requested size and centers it
  private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
    BitMatrix matrix = code.getMatrix();
    if (matrix == null) {
      throw new IllegalStateException();
    }
    
    int inputWidth = matrix.getWidth();
    int inputHeight = matrix.getHeight();
    // Worked: a 15-module code requested at 100 by 80 gives multiple min(6, 5) = 5, left (100 -
    // 75) / 2 = 12 and top (80 - 75) / 2 = 2. A request smaller than the code, such as 0 by 0,
    // grows to 15 by 15 with multiple 1 and no margin.
    int ourWidth = Math.max(width, inputWidth);
    int ourHeight = Math.max(height, inputHeight);
    int multiple = Math.min(ourWidth / inputWidth, ourHeight / inputHeight);
    
    int left = (ourWidth - inputWidth * multiple) / 2;
    int top = (ourHeight - inputHeight * multiple) / 2;

    BitMatrix output = new BitMatrix(ourWidth, ourHeight);
    
    for (int inputY = 0, outputY = top; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = left; inputX < inputWidth; inputX++, outputX += multiple) {
        if (matrix.get(inputX, inputY)) {
          // Each dark module becomes a multiple-by-multiple square; light modules and the margin
          // stay unset.
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }     
    }
    return output;   
  }
}
