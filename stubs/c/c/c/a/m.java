package c.c.c.a;

import java.util.AbstractList;

/** Stand-in for Guava's one-element ImmutableList. */
public final class m<E> extends AbstractList<E> {
    private final E element;

    public m(E element) {
        this.element = element;
    }

    @Override
    public E get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("index " + index);
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
