/*
 * Chain step whose process encodes the input with LogTags.encode; any throwable is printed and the
 * result becomes an empty array.
 */
package unnamed;

public final class ByteArrayTransformer extends ChainedCipher {
   public ByteArrayTransformer() {}

   @Override
   public final byte[] process(byte[] input) {
      byte[] result;
      try {
         result = LogTags.encode(input);
      } catch (Throwable e) {
         e.printStackTrace();
         result = new byte[0];
      }

      return result;
   }

   public ByteArrayTransformer(ByteTransform next) {
      super(next);
   }
}
