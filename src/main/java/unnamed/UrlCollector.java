/*
 * Consumer that appends each H5Page's URL and a comma to a shared StringBuilder, e.g. two pages
 * give "a,b," with a trailing comma.
 */
package unnamed;

import java.util.function.Consumer;

public final class UrlCollector implements Consumer {
    @Override
    public final void accept(Object obj) {
        this.urls.append(((H5Page) obj).getUrl() + ",");
    }
    public final StringBuilder urls;

    public UrlCollector(StringBuilder builder) {
        this.urls = builder;
    }
}
