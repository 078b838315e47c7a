/*
 * Cache key for a URL given either as a URL or as a non-empty string, always with
 * DefaultKeyConfig.DEFAULT as its signature. Equality, hashing, digests and toString all use the
 * string form, so a key built from a URL equals one built from that URL's toString text.
 */
package unnamed;

import java.util.Objects;
import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public final class UrlCacheKey
    implements Key
{
  public final URL url;
  public final String stringUrl;
  public final DefaultKeyConfig signature;
  public String encodedPath;
  public URL parsedUrl;
  public volatile byte[] bytes;
  public int cachedHash;

  public UrlCacheKey(URL url)
  {
    DefaultKeyConfig defaultConfig = DefaultKeyConfig.DEFAULT;
    Objects.requireNonNull(url);
    this.url = url;
    stringUrl = null;
    Objects.requireNonNull(defaultConfig);
    this.signature = defaultConfig;
  }

  public UrlCacheKey(String url)
  {
    DefaultKeyConfig defaultConfig = DefaultKeyConfig.DEFAULT;
    this.url = null;
    if (TextUtils.isEmpty(url)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    stringUrl = url;
    Objects.requireNonNull(defaultConfig);
    this.signature = defaultConfig;
  }

  /**
   * The string's bytes are computed once and reused for every later digest.
   */
  @Override
  public void updateDigest(MessageDigest messageDigest) {
    if (bytes == null) {
      bytes = getUrlString().getBytes(Key.CHARSET);
    }
    messageDigest.update(bytes);
  }

  public String getUrlString() {
    String urlString = stringUrl;
    if (urlString == null) {
      Objects.requireNonNull(url);
      urlString = url.toString();
    }
    return urlString;
  }

  /**
   * Percent-encodes the string form, keeping alphanumerics and the listed characters, so a space
   * becomes %20 while existing % escapes stay. Both the encoded text and the parsed URL are
   * cached.
   */
  public URL toUrl()
      throws MalformedURLException
  {
    if (parsedUrl == null)
    {
      if (TextUtils.isEmpty(encodedPath)) {
        String encodedPath = stringUrl;
        if (TextUtils.isEmpty(encodedPath)) {
          Objects.requireNonNull(url);
          encodedPath = url.toString();
        }
        encodedPath = Uri.encode(encodedPath, "@#&=*+-_.,:!?()/~'%;$");

        this.encodedPath = encodedPath;
      }
      parsedUrl = new URL(encodedPath);
    }
    return parsedUrl;
  }

  @Override
  public boolean equals(Object o) {
    if ((o instanceof UrlCacheKey))
    {
      UrlCacheKey other = (UrlCacheKey)o;
      return (getUrlString().equals(other.getUrlString())) && (signature.equals(other.signature));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // 0 doubles as "not computed", so a key whose hash really is 0 recomputes it on each call.
    if (cachedHash == 0) {
      cachedHash = getUrlString().hashCode();
      cachedHash = (cachedHash * 31 + signature.hashCode());
    }
    return cachedHash;
  }
  @Override
  public String toString() {
    return getUrlString();
  }
}
