/*
 * Reads a font-family XML resource into one of two results. If the root tag sets provider
 * authority, package and query, it returns a FontRequestResult for a downloadable font. Otherwise
 * it returns a FontFamilyResult listing each font child. parseFontFamily drives the pull parser
 * and uses skipElement for every subtree it does not read. readCertificates turns the provider's
 * certificate resource into lists of decoded bytes for the FontRequest.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.Xml;

import androidx.core.provider.FontRequest;

import com.garvono.shop.share.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class FontResourceParser {
    /**
     * Marker type for the two result kinds, which callers tell apart by their class.
     */
    public interface FontParseResult {
    }

    public static final class FontFamilyResult implements FontParseResult {
        /**
         * Entries appear in the same order as the font tags in the XML.
         */
        public final FontFileEntry[] fonts;

        public FontFamilyResult(FontFileEntry[] fonts) {
            this.fonts = fonts;
        }
    }

    public static final class FontFileEntry {
        public final String fileName;
        public final int weight;
        public final boolean italic;
        public final String variationSettings;
        public final int ttcIndex;
        public final int resourceId;

        /**
         * The parameter order differs from the field order: weight, ttcIndex, resourceId,
         * fileName, variationSettings, italic.
         */
        public FontFileEntry(int weight, int ttcIndex, int resourceId, String fileName, String variationSettings, boolean italic) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceId;
        }
    }

    public static final class FontRequestResult implements FontParseResult {
        public final FontRequest request;
        public final int style;
        public final int timeout;
        public final String variationSettings;

        public FontRequestResult(FontRequest request, int style, int timeout, String variationSettings) {
            super();
            this.request = request;
            this.style = style;
            this.timeout = timeout;
            this.variationSettings = variationSettings;
        }
    }

    public static FontParseResult parseFontFamily(XmlResourceParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        // Advances to the first START_TAG. Reaching END_DOCUMENT first means there is no
        // root element, and the method throws.
        int next;
        do {
            next = parser.next();
        } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT);
        if (next == XmlPullParser.START_TAG) {
            // This throws XmlPullParserException if the root element is not named font-family.
            parser.require(XmlPullParser.START_TAG, null, "font-family");
            if (parser.getName().equals("font-family")) {
                TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamily);
                String authority = array.getString(R.styleable.FontFamily_fontProviderAuthority);
                String providerPackage = array.getString(R.styleable.FontFamily_fontProviderPackage);
                String query = array.getString(R.styleable.FontFamily_fontProviderQuery);
                // A resource id of 0 means no certificate array, which readCertificates turns into
                // an empty list. The fetch strategy defaults to 1 and the timeout to 500.
                int resourceId = array.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0);
                int strategy = array.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy, 1);
                int timeout = array.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout, 500);
                String variationSettings = array.getString(R.styleable.FontFamily_fontProviderSystemFontFamily);
                // Recycled once all root attributes are read, since the TypedArray is not used
                // after this.
                array.recycle();
                // All three provider attributes must be non-null. If any is missing, the family is
                // parsed as a list of local font files instead.
                if (authority != null && providerPackage != null && query != null) {
                    // The children of a provider family are not read. They are skipped until the
                    // loop sees the family's end tag.
                    while (parser.next() != XmlPullParser.END_TAG) {
                        skipElement(parser);
                    }
                    // The style argument receives the fetch strategy, and variationSettings
                    // receives the fontProviderSystemFontFamily string.
                    return (FontParseResult) new FontRequestResult(new FontRequest(authority, providerPackage, query, readCertificates(resources, resourceId)), strategy, timeout, variationSettings);
                }
                List<FontFileEntry> arrayList = new ArrayList();
                // The loop stops at the font-family end tag. Text and other events that are not
                // START_TAG are ignored by the check below.
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        if (parser.getName().equals("font")) {
                            int variationSettingsIndex;
                            TypedArray fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamilyFont);
                            // each attribute is read from its first index if set, else from the fallback index
                            int i2 = fontArray.hasValue(R.styleable.FontFamilyFont_fontWeight) ? R.styleable.FontFamilyFont_fontWeight : R.styleable.FontFamilyFont_android_fontWeight;
                            // Weight defaults to 400. Italic is true only when the style value
                            // equals 1, so the default 0 gives upright.
                            int weight = fontArray.getInt(i2, 400);
                            i2 = fontArray.hasValue(R.styleable.FontFamilyFont_fontStyle) ? R.styleable.FontFamilyFont_fontStyle : R.styleable.FontFamilyFont_android_fontStyle;
                            boolean italic = 1 == fontArray.getInt(i2, 0);
                            i2 = fontArray.hasValue(R.styleable.FontFamilyFont_ttcIndex) ? R.styleable.FontFamilyFont_ttcIndex : R.styleable.FontFamilyFont_android_ttcIndex;
                            if (fontArray.hasValue(R.styleable.FontFamilyFont_fontVariationSettings)) {
                                variationSettingsIndex = R.styleable.FontFamilyFont_fontVariationSettings;
                            } else {
                                variationSettingsIndex = R.styleable.FontFamilyFont_android_fontVariationSettings;
                            }
                            String fontVariationSettings = fontArray.getString(variationSettingsIndex);
                            int ttcIndex = fontArray.getInt(i2, 0);
                            int fontIndex = fontArray.hasValue(R.styleable.FontFamilyFont_font) ? R.styleable.FontFamilyFont_font : R.styleable.FontFamilyFont_android_font;
                            // i2 is reused to hold the font's resource id, which is 0 when the
                            // attribute is not a reference.
                            i2 = fontArray.getResourceId(fontIndex, 0);
                            // fileName is the string form of the same font attribute that supplied
                            // the resource id.
                            String fileName = fontArray.getString(fontIndex);
                            fontArray.recycle();
                            // Any nested content of a font tag is skipped until its end tag, so
                            // the outer loop resumes at the next sibling.
                            while (parser.next() != XmlPullParser.END_TAG) {
                                skipElement(parser);
                            }
                            arrayList.add(new FontFileEntry(weight, ttcIndex, i2, fileName, fontVariationSettings, italic));
                        } else {
                            // Child elements other than font are skipped whole, including their
                            // children.
                            skipElement(parser);
                        }
                    }
                }
                // If no font tags were found, the result is null rather than an empty family. This
                // happens, for example, when the family has only other child elements.
                if (!arrayList.isEmpty()) {
                    return (FontParseResult) new FontFamilyResult(arrayList.toArray(new FontFileEntry[arrayList.size()]));
                }
                return null;
            }
            skipElement(parser);
            return null;
        }
        // Reached when the document ends before any element starts.
        throw new XmlPullParserException("No start tag found");
    }

    /**
     * Returns one list of decoded certificates per certificate set. A cert id of 0, or an empty
     * array, gives an empty list.
     */
    public static List<List<byte[]>> readCertificates(Resources resources, int cert) {
        if (cert == 0) {
            return Collections.emptyList();
        }
        TypedArray array = resources.obtainTypedArray(cert);
        try {
            if (array.length() == 0) {
                return Collections.emptyList();
            }
            List<List<byte[]>> arrayList = new ArrayList();
            // Type 1 is TypedValue.TYPE_REFERENCE. If the first item is a reference, every item is
            // treated as a reference to a string array, and each array becomes one set. Otherwise
            // the resource itself is read as a single string array forming one set. Only the type
            // of the first item is checked.
            if (array.getType(0) == 1) {
                for (int index = 0; index < array.length(); index = index + 1) {
                    int resourceId = array.getResourceId(index, 0);
                    // Items that do not resolve to a resource id are skipped, so they produce no
                    // set.
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        List<byte[]> certs = new ArrayList();
                        for (String encodedCert : stringArray) {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // and the exception propagates out of this method.
                            certs.add(Base64.decode(encodedCert, Base64.DEFAULT));
                        }
                        arrayList.add(certs);
                    }
                }
            } else {
                String[] stringArray = resources.getStringArray(cert);
                List<byte[]> certs = new ArrayList();
                for (String encodedCert : stringArray) {
                    certs.add(Base64.decode(encodedCert, Base64.DEFAULT));
                }
                arrayList.add(certs);
            }
            return arrayList;
        } finally {
            // The finally block recycles the array on every path, including the early return when
            // the array is empty.
            array.recycle();
        }
    }

    // skips the current element with all its children
    public static void skipElement(XmlResourceParser parser) throws XmlPullParserException, IOException {
        // Depth starts at 1 because the caller is on the element's start tag. For example, with a
        // parent containing one empty child, the child's start raises depth to 2, its end lowers
        // it to 1 and the parent's end lowers it to 0, which stops the loop.
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                default:
                    break;
            }
        }
    }
}
