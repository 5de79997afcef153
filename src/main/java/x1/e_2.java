package x1;

/** A function of two arguments. */
public interface e_2 {
    Object d(Object first, Object second);
}
