/*
 * Carries the state of one serialization. write picks a serializer by the object's runtime class
 * and passes this context along, so serializers can write nested values back through write, lay
 * out pretty output with indent and newline, and track references. A serializer records an object
 * with pushReference, and a later visit to the same instance can be written with writeReference as
 * a "$ref" to the recorded context.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * One serialization run: the writer, the serializers to use, the indent for pretty output and the
 * objects already written, so a repeated object is written as a "$ref".
 */
public final class JsonSerializeContext {
    public final JsonWriter writer;
    public final SerializerRegistry serializers;
    /**
     * The context most recently pushed.
     */
    public ReferenceContext referenceContext;
    /**
     * Keyed by identity, so two equal but distinct objects are never treated as the same
     * reference. Created on the first push.
     */
    public IdentityHashMap<Object, ReferenceContext> references;
    /**
     * Tab depth for newline.
     */
    public int indent;
    public ArrayList<PropertyPreFilter> propertyPreFilters;
    public ArrayList<PropertyFilter> propertyFilters;
    public ArrayList<NameFilter> nameFilters;
    public ArrayList<ValueFilter> valueFilters;

    public JsonSerializeContext(JsonWriter writer, SerializerRegistry serializers) {
        this.writer = writer;
        this.serializers = serializers;
    }

    public final void write(Object object) {
        if (object == null) {
            writer.writeNull();
            return;
        }
        try {
            // Top-level objects are written with no field name and no declared type.
            serializers.getSerializer(object.getClass()).write(this, object, null, null);
        } catch (IOException e) {
            // IOException is rethrown unchecked, with the same message and the cause kept.
            throw new ShopRuntimeException(e.getMessage(), e);
        }
    }

    public final void write(String text) {
        writer.writeString(text);
    }

    public final void newline() {
        // With indent 2 this writes a newline followed by two tabs.
        writer.write('\n');
        for (int i = 0; i < indent; i++) {
            writer.write('\t');
        }
    }

    /**
     * Records object under a new context below parent, unless circular-reference detection is off.
     */
    public final void pushReference(ReferenceContext parent, Object object, Object fieldName) {
        // With detection off, nothing is recorded and references may stay null, so writeReference
        // must not be used then.
        if ((writer.features & SerializerFeature.DisableCircularReferenceDetect.mask) != 0) {
            return;
        }
        referenceContext = new ReferenceContext(parent, object, fieldName, 0);
        if (references == null) {
            references = new IdentityHashMap<>();
        }
        // Pushing the same instance again replaces its earlier context.
        references.put(object, referenceContext);
    }

    public final void writeReference(Object object) {
        // The object must have been pushed before; otherwise context is null and
        // context.toString() throws.
        ReferenceContext context = references.get(object);
        writer.writeRaw("{\"$ref\":\"");
        writer.writeRaw(context.toString());
        writer.writeRaw("\"}");
    }
}
