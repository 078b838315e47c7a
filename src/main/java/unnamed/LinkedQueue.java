/*
 * An unbounded linked queue. Producers append by swapping the tail atomically and then linking the
 * old tail to the new node. The consumer moves head along those links, starting from an empty
 * sentinel node. Each Node is itself the AtomicReference holding its next link. head is advanced
 * with lazySet rather than compare-and-set, so poll expects one consumer thread at a time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LinkedQueue<T> implements MessageQueue<T> {
    public final AtomicReference<Node<T>> tail = new AtomicReference<Node<T>>();
    public final AtomicReference<Node<T>> head = new AtomicReference<Node<T>>();

    public LinkedQueue() {
        // head and tail start at the same sentinel, which is how isEmpty reports an empty queue.
        Node<T> sentinel = new Node<T>();
        head.lazySet(sentinel);
        tail.getAndSet(sentinel);
    }

    @Override
    public void clear() {
        T element;
        // Keeps polling until a null comes back or the queue reports empty.
        do {
            element = poll();
        }
        while (element != null && !isEmpty());
    }

    @Override
    public boolean isEmpty() {
        return head.get() == tail.get();
    }

    @Override
    public T poll() {
        Node<T> currentHead = head.get();
        Node<T> firstNode = currentHead.get();
        if (firstNode != null) {
            T element = firstNode.value;
            // Clearing the value lets the node that becomes the new sentinel stop holding the
            // element.
            firstNode.value = null;

            head.lazySet(firstNode);
            return element;
        }
        else {
            // a producer has swapped the tail but not yet linked the node
            if (currentHead != tail.get()) {
                while ((firstNode = currentHead.get()) == null) {
                }

                T element = firstNode.value;
                firstNode.value = null;

                head.lazySet(firstNode);
                return element;
            }
            return null;
        }
    }

    @Override
    public boolean offer(T element) {
        if (element == null) {
            throw new NullPointerException("Null is not a valid element");
        }

        Node<T> node = new Node<T>(element);
        // Between the tail swap and the link below, the new node cannot yet be reached from head;
        // poll spins through that gap.
        Node<T> oldTail = tail.getAndSet(node);
        oldTail.lazySet(node);

        return true;
    }

    /**
     * The inherited reference is the next link; it stays null until a producer links the following
     * node.
     */
    public static final class Node<E> extends AtomicReference<Node<E>> {
        private static final long serialVersionUID = 2404266111789071508L;
        public E               value;

        public Node() {
        }

        public Node(E v) {
            value = v;
        }
    }
}
