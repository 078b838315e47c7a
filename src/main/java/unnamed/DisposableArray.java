/*
 * Two-slot atomic container that disposes its Disposables together. Once it is disposed, each slot
 * holds the DISPOSED marker, and any later replacement is disposed as soon as it arrives.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {
	private static final long serialVersionUID = 2746389416410565408L;

	public DisposableArray() {
		super(2);
	}

	/**
	 * A compare-and-set loop swaps d in and disposes the previous occupant. If the slot is already
	 * DISPOSED, it disposes d and returns false.
	 */
	public boolean replaceAt(int index, Disposable d) {
		Disposable current;
		do {
			current = get(index);
			if (current == DisposableHelper.DISPOSED) {
				d.dispose();
				return false;
			}
		} while (!compareAndSet(index, current, d));
		if (current != null)
			current.dispose();
		return true;
	}

	@Override
	public void dispose() {
		if (get(0) == DisposableHelper.DISPOSED)
			return;
		for (int i = 0, len = length(); i < len; ++i) {
			Disposable current = get(i);
			if (current != DisposableHelper.DISPOSED) {
				current = getAndSet(i, DisposableHelper.DISPOSED);
				if (current != null && current != DisposableHelper.DISPOSED)
					current.dispose();
			}
		}
	}
}
