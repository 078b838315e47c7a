/*
 * Abstract HttpRequest that also acts as an Observer2 of the same result type T.
 */
package unnamed;

public abstract class GenericRequest<T> extends HttpRequest<T>
    implements Observer2<T>
{

    public GenericRequest()
    {
    }
}
