/*
 * A List that sends every operation to the public ArrayList field and keeps its element count in
 * the AtomicInteger it extends. Each mutator that can change the size writes list.size() into the
 * counter after changing the list. size() and isEmpty() read that counter, never the list. The
 * counter follows only changes made through this class's own methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A list backed by an {@link ArrayList} which keeps track of its size in an {@link AtomicInteger}.
 *
 * @param <T> the value type contained in the list
 */
public final class AtomicList<T> extends AtomicInteger implements List<T>, RandomAccess {

    /**
     * ID for serialization.
     */
    private static final long serialVersionUID = 3972397474470203923L;
    /**
     * Holds the elements; every lookup, view and mutation is passed to it.
     */
    public final ArrayList<T> list = new ArrayList<T>();

    @Override
    public boolean add(T object) {
        boolean result = list.add(object);
        // lazySet stores the new size with an ordered write that other threads may see a little
        // later; for example, adding to a two-element list stores 3.
        lazySet(list.size());
        return result;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        boolean result = list.addAll(collection);
        lazySet(list.size());
        return result;
    }

    @Override
    public void clear() {
        list.clear();
        // After clear the size is known to be zero, so the counter is set directly instead of
        // reading the list.
        lazySet(0);
    }

    @Override
    public boolean contains(Object object) {
        return list.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return list.containsAll(collection);
    }

    @Override
    public boolean equals(Object o) {
        // Two AtomicLists are compared by their backing lists, and any other object is compared
        // with the ArrayList's own equals, so a plain List holding the same elements in the same
        // order is equal.
        if (o instanceof AtomicList) {
            return list.equals(((AtomicList) o).list);
        } else {
            return list.equals(o);
        }
    }

    @Override
    public T get(int location) {
        return list.get(location);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public int indexOf(Object object) {
        return list.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        // Reads the counter, so the answer matches size() rather than the live list.
        return get() == 0;
    }

    @Override
    public Iterator<T> iterator() {
        return list.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return list.lastIndexOf(object);
    }

    @Override
    public ListIterator<T> listIterator() {
        return list.listIterator();
    }

    @Override
    public boolean remove(Object object) {
        // Removing an absent object returns false and writes back the same size.
        boolean result = list.remove(object);
        lazySet(list.size());
        return result;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean result = list.removeAll(collection);
        lazySet(list.size());
        return result;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean result = list.retainAll(collection);
        lazySet(list.size());
        return result;
    }

    @Override
    public T set(int location, T object) {
        // Replacing an element in place keeps the size, so the counter is not touched.
        return list.set(location, object);
    }

    @Override
    public int size() {
        return get();
    }

    @Override
    public List<T> subList(int start, int end) {
        // The view writes through to the backing list, and changes made through it leave the
        // counter unchanged.
        return list.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public String toString() {
        return list.toString();
    }

    @Override
    public ListIterator<T> listIterator(int location) {
        return list.listIterator(location);
    }

    @Override
    public <E> E[] toArray(E[] contents) {
        return list.toArray(contents);
    }

    @Override
    public void add(int index, T element) {
        list.add(index, element);
        lazySet(list.size());
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> elements) {
        boolean res = list.addAll(index, elements);
        lazySet(list.size());
        return res;
    }

    @Override
    public T remove(int index) {
        // A bad index throws before lazySet runs, so the counter keeps its old value.
        T res = list.remove(index);
        lazySet(list.size());
        return res;
    }

}
