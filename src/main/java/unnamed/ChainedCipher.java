/*
 * Base for byte transforms joined into a singly linked chain through next. applyChain recurses to
 * the end of the chain first, so the last link processes the input first and this link last;
 * subclasses supply only process.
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

public abstract class ChainedCipher {
	/**
	 * Null marks the end of the chain; the no-argument constructor leaves it null.
	 */
	public ChainedCipher next;

	public ChainedCipher() {
	}

	public ChainedCipher(final ChainedCipher next) {
		this.next = next;
	}

	public final byte[] applyChain(byte[] b) throws
	                                         CertificateException,
	                                         NoSuchAlgorithmException,
	                                         IOException,
	                                         BadPaddingException,
	                                         IllegalBlockSizeException,
	                                         NoSuchPaddingException,
	                                         InvalidKeyException,
	                                         InvalidKeySpecException {
		// Example: A.next=B, B.next=C; A.applyChain(x) returns A.process(B.process(C.process(x))).
		// Recursion depth equals chain length, and an exception from an inner link stops the outer
		// ones.
		ChainedCipher next = this.next;
		if (next != null) {
			b = next.applyChain(b);
		}
		b = this.process(b);
		return b;
	}

	public abstract byte[] process(byte[] b) throws
	                                          CertificateException,
	                                          NoSuchAlgorithmException,
	                                          IOException,
	                                          BadPaddingException,
	                                          IllegalBlockSizeException,
	                                          NoSuchPaddingException,
	                                          InvalidKeyException,
	                                          InvalidKeySpecException;
}
