/*
 * Exposes an integer code and a name, and looks up a T by code.
 */
package unnamed;

public interface CodeNameable<T> {

    int getCode();

    String getName();

    T getEnumByCode(int code);

}
