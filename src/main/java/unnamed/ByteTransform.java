/*
 * Plugs one byte transformation into a ChainedCipher chain: process hands the content to
 * CertCipher.transform and returns its result as is. The wide throws clause lets that call's
 * failures propagate to the caller. The one-argument constructor passes the next link to the
 * superclass.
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

public final class ByteTransform extends ChainedCipher {

	public ByteTransform() {}

	@Override
	public final byte[] process(byte[] content) throws CertificateException,
			NoSuchAlgorithmException, IOException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
		byte[] transformedContent = CertCipher.transform(content);
		return transformedContent;
	}

	public ByteTransform(ChainedCipher link) {
		super(link);
	}

}
