/*
 * Passes the RoomDetailPresenter to BasePresenter2 and adds nothing of its own.
 */
package unnamed;

/**
 * Model of the room detail presenter; the presenter makes its requests itself.
 */
public final class RoomAdapterImpl extends BasePresenter2<RoomDetailPresenter, Object> {
    public RoomAdapterImpl(RoomDetailPresenter presenter) {
        super(presenter);
    }
}
