package unnamed;

/**
 * The Flutter page fragment FlutterBaseActivity hosts.
 */
public class FlutterPageFragment extends FlutterRouteFragment {
}
