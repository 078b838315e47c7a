/*
 * Names the cloud map layer and the item id within it that a detail lookup targets.
 */
package unnamed;

/**
 * Looks up one item of a cloud map layer by id.
 */
public final class CloudItemQuery {
    public final String layerId;
    public final String id;

    public CloudItemQuery(String layerId, String id) {
        this.layerId = layerId;
        this.id = id;
    }
}
