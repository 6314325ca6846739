package unnamed;

import java.security.MessageDigest;

/**
 * A key that is one object: equal when the objects are equal, digested as its text.
 */
public final class ObjectKey implements Charsets {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && object.equals(((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(UTF_8));
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
