/*
 * One shared instance with public, mutable fields. By default both limits are on, with a keyword
 * length of 100, page numbers up to 100 and 50 items per page.
 */
package unnamed;

/**
 * Limits the search service puts on a query: keyword length, page number and page size.
 */
public final class SearchSettings {
    private static final SearchSettings INSTANCE = new SearchSettings();

    public boolean keywordLimitEnabled = true;
    public int maxKeywordLength = 100;
    public boolean pageLimitEnabled = true;
    public int maxPageNum = 100;
    public int maxPageSize = 50;

    public static SearchSettings getInstance() {
        return INSTANCE;
    }
}
