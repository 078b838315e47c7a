/*
 * Link in a ByteTransformChain whose transform hands the bytes to its own ByteTransform and
 * returns that result. The next link is only passed to the superclass.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class DelegatingByteCodec extends ByteTransformChain {
   /**
    * A new ByteTransform is created for each instance. The next link given to the constructor
    * plays no part in transform.
    */
   public final ByteTransform delegate = new ByteTransform();

   public DelegatingByteCodec(ByteTransformChain next) {
      super(next);
   }

   @Override
   public final byte[] transform(byte[] input) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
      return this.delegate.process(input);
   }
}
