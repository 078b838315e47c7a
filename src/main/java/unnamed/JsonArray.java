/*
 * Java List of Objects in which every List operation forwards to one backing list, so a JSON array
 * can be used anywhere a List is expected. The backing list is either created here, with a default
 * capacity of 10 or a given one, or taken from the caller and shared. Two transient fields hold
 * extra data alongside the elements; Java serialization skips them, and clone does not carry them
 * over. equals and hashCode forward to the backing list, so a JsonArray compares by its elements
 * in order.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 *
 * An implementation for a {@link java.util.List JSON Array}.
 *
 */
public final class JsonArray extends JsonBase implements List<Object>, Cloneable, RandomAccess, Serializable {

    /**
     * Holds all elements; every List method reads or changes this list.
     */
    public final List<Object> list;

    /**
     * Transient, so it is not written by Java serialization and not copied by clone.
     */
    public transient Object value;

    /**
     * Transient like value, and likewise absent from clones.
     */
    public transient Type valueType;

    /**
     * Constructs a JsonArray
     *
     */
    public JsonArray() {
        list = new ArrayList<Object>(10);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes through either reference are
     * seen by both.
     */
    public JsonArray(ArrayList list) {
        this.list = list;
    }

    /**
     * Constructs a JsonArray
     *
     * @param initialCapacity initial start size
     */
    public JsonArray(int initialCapacity) {
        list = new ArrayList<Object>(initialCapacity);
    }

    @Override
    public boolean add(Object e) {
        return list.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends Object> c) {
        return list.addAll(c);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public Object clone() {
        // Shallow copy: the new array gets its own ArrayList, but the element objects are shared,
        // and value and valueType stay null.
        return new JsonArray(new ArrayList(list));
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return list.containsAll(c);
    }

    @Override
    public boolean equals(Object o) {
        // Delegates to the backing list, which accepts any List with equal elements in the same
        // order.
        return list.equals(o);
    }

    @Override
    public Object get(int i) {
        return list.get(i);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public Iterator<Object> iterator() {
        return list.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @Override
    public ListIterator<Object> listIterator() {
        return list.listIterator();
    }

    @Override
    public boolean remove(Object o) {
        return list.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return list.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return list.retainAll(c);
    }

    @Override
    public Object set(int i, Object e) {
        return list.set(i, e);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public List<Object> subList(int i, int j) {
        // Returns a view onto the backing list, not a copy, so changes through it affect this
        // array.
        return list.subList(i, j);
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public void add(int i, Object e) {
        list.add(i, e);
    }

    @Override
    public boolean addAll(int i, Collection<? extends Object> c) {
        return list.addAll(i, c);
    }

    @Override
    public ListIterator<Object> listIterator(int i) {
        return list.listIterator(i);
    }

    @Override
    public Object remove(int i) {
        return list.remove(i);
    }

    @Override
    public <T> T[] toArray(T[] ts) {
        return list.toArray(ts);
    }
}
