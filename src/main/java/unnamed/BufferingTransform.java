/*
 * Collects every chunk passed to onOutput and returns the accumulated bytes on the next transform
 * call.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BufferingTransform extends ByteTransformChain {
	public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	public BufferingTransform(ByteTransformChain target) {
		super(target);
	}

	@Override
	public final byte[] transform(byte[] data) {
		// The argument is ignored; the result is all bytes written since the previous call, or an
		// empty array, and a fresh buffer starts the next batch.
		byte[] result = this.buffer.toByteArray();
		try {
			this.buffer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.buffer = new ByteArrayOutputStream();
		return result;
	}

	@Override
	public final void onOutput(byte[] bytes) {
		try {
			this.buffer.write(bytes);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
}
